/*
 * Collects upload-token results, logging each one at error level and then handing it to the
 * activity's handler.
 */
package com.norrilin.healthy.ui.healthy_file

import com.orhanobut.logger.Logger
import com.norrilin.healthy.model.GetUploadToken
import com.norrilin.healthy.model.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class UploadAvatarTokenCollector(private val activity: HealthyFileActivity) :
    FlowCollector<ResponseResult<GetUploadToken>> {
    /**
     * Runs once for each value emitted upstream, in the collecting coroutine.
     */
    override suspend fun emit(value: ResponseResult<GetUploadToken>) {
        Logger.e("=====获取阿里云OSS服务，获取单个上传Token请求成功>>>")
        activity.handleGetUploadAvatarToken(value)
    }
}
