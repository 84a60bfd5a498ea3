/*
 * Uploads a local file to an Alibaba Cloud OSS bucket with temporary STS credentials. Success,
 * failure and percentage progress are reported through an optional callback. The constructor, or
 * build(), which only calls it, creates the client once with fixed timeout, concurrency and retry
 * settings. beginUpload() then starts one asynchronous put per call. The callback field is read
 * only when an event fires, so it should be set before beginUpload().
 */
package com.norrilin.healthy.helper

import android.content.Context
import android.util.Log

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.orhanobut.logger.Logger

class OssUploadHelper(
        context: Context,
        accessKeyId: String,
        secretKeyId: String,
        securityToken: String,
        endPoint: String
) {
    private var oss: OSS? = null
    var ossUploadCallback: OssUploadCallback? = null

    companion object {
        fun build(
                context: Context,
                accessKeyId: String,
                secretKeyId: String,
                securityToken: String,
                endPoint: String
        ): OssUploadHelper {
            return OssUploadHelper(context, accessKeyId, secretKeyId, securityToken, endPoint)
        }
    }

    init {
        // The key pair and security token are fixed for the life of this client. Once the token is
        // no longer accepted, a new helper must be built with fresh values.
        val credentialProvider: OSSCredentialProvider =
            OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken)
        val conf = ClientConfiguration()
        //设置连接超时
        conf.connectionTimeout = 15 * 1000
        //设置读写超时
        conf.socketTimeout = 15 * 1000
        //设置最大并发请求数
        conf.maxConcurrentRequest = 8
        //设置失败请求重试次数
        conf.maxErrorRetry = 2
        oss = OSSClient(context, endPoint, credentialProvider, conf)
        OSSLog.enableLog()
    }

    fun beginUpload(bucketName: String, objectKey: String, path: String) {
        // oss is assigned in init and never cleared, so this block always runs. It only turns the
        // nullable field into a non-null local.
        oss?.let { oss ->
            val put = PutObjectRequest(bucketName, objectKey, path)
            Logger.d("正在上传中....")
            // Progress is a percentage from 0 to 100: 256 KB sent of 1024 KB gives 25.0. Because
            // the division is in Double, a totalSize of 0 yields NaN or infinity instead of
            // throwing.
            put.progressCallback =
                OSSProgressCallback { _, currentSize, totalSize ->
                    val progress = currentSize * 1.0 / totalSize * 100
                    ossUploadCallback?.onUploadProgress(progress)
                }
            // The call returns at once. The outcome arrives later through onSuccess or onFailure
            // below, each of which forwards it to ossUploadCallback.
            oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                        Logger.d("----->UploadSuccess")
                        ossUploadCallback?.onUploadSuccess()
                    }

                    override fun onFailure(
                        request: PutObjectRequest,
                        clientException: ClientException,
                        serviceException: ServiceException
                    ) {
                        // The listener hears of the failure first. After that, the client-side
                        // stack trace and the server's error code, request id, host id and raw
                        // message are logged.
                        Logger.d("----->UploadFailure")
                        ossUploadCallback?.onUploadFail()
                        // 请求异常
                        clientException.printStackTrace()
                        Log.e("ErrorCode", serviceException.errorCode)
                        Log.e("RequestId", serviceException.requestId)
                        Log.e("HostId", serviceException.hostId)
                        Log.e("RawMessage", serviceException.rawMessage)
                    }
                })
        }
    }

    /**
     * Has the same effect as assigning ossUploadCallback directly. Despite the name, the one
     * callback receives success and failure as well as progress.
     */
    fun setProgressCallback(uploadCallback: OssUploadCallback?) {
        ossUploadCallback = uploadCallback
    }

    /**
     * Implementers may get onUploadProgress several times during a put, and then onUploadSuccess
     * or onUploadFail for that put.
     */
    interface OssUploadCallback {
        fun onUploadSuccess()
        fun onUploadFail()
        fun onUploadProgress(progress: Double)
    }
}
