/*
 * Builds the Retrofit instance behind every service interface obtained through get, on an OkHttp
 * client whose interceptors run in the order added. RequestInterceptor stamps the common headers
 * and the login token. ParamsInterceptor then signs the parameters, the query for GET and the JSON
 * body for POST, through ParamHelper.getSign. ResponseInterceptor reads each reply as a
 * ResponseResult envelope to show error toasts, log out on 401 or 403, or post an event. The
 * logging interceptor is added last, so it sees the request after headers and signing, with
 * Authorization redacted.
 */
package com.norrilin.healthy.api

import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.MyApp
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.utils.DeviceUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object Api {

    // The backend's URL: the JVM system property healthy.api.baseUrl, else the app's server.
    private val baseUrl: String = System.getProperty("healthy.api.baseUrl", "https://backend.example/api/")

    //语言
    private const val LANGUAGE = "zh_CN"

    //来源 1、android
    private const val SOURCE = "1"

    private const val APP_KEY = "t_android"

    private const val TAG = "Api"

    /**
     * Created on first use, which is when the client getter below is read for it.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    fun <T> get(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * Each read builds a new client with new interceptor instances; within this object it is read
     * only when retrofit is first created.
     */
    internal val client: OkHttpClient
        get() {
                val builder = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(RequestInterceptor())
                    .addInterceptor(ParamsInterceptor())
                    .addInterceptor(ResponseInterceptor())

                //日志显示级别
                val level = HttpLoggingInterceptor.Level.BODY
                //新建log拦截器
                val loggingInterceptor = HttpLoggingInterceptor {
                    Log.i(TAG, "---->Api Log: $it")
                }
                loggingInterceptor.level = level
                // RequestInterceptor puts the token in this header, which BODY-level logging would
                // otherwise print.
                loggingInterceptor.redactHeader("Authorization")
                builder.addInterceptor(loggingInterceptor)

                return builder.build()
        }

    //请求拦截器
    class RequestInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Null when MyApp.mInstant is null, and the headers then carry empty strings.
            val versionName = MyApp.mInstant?.let { DeviceUtils.getAppVersionName(it) }
            val deviceId = MyApp.mInstant?.let { DeviceUtils.getDeviceId(it) }
            // Whole seconds since the epoch; for example, 1234567 ms gives "1234".
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val token = UserHelper.getLoginToken()
            //添加公共请求头
            val requestBuilder = chain.request().newBuilder()
                .header("Content-Type", "application/json;charset=UTF-8")
                .header("X-Version", versionName ?: "")
                .header("X-Source", SOURCE)
                .header("X-Device-Id", deviceId ?: "")
                .header("X-Timestamp", timestamp)
                .header("X-App-Key", APP_KEY)
                .header("X-Language", LANGUAGE)

            // Both checks must pass; the value is tokenHead and token joined by a space.
            if (UserHelper.isLogin() && token != null) {
                requestBuilder.header("Authorization", "${token.tokenHead} ${token.token}")
            }

            return chain.proceed(requestBuilder.build())
        }
    }

    //参数处理拦截器
    class ParamsInterceptor : Interceptor {

        companion object {
            private const val METHOD_GET = "GET"
            private const val METHOD_POST = "POST"
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val builder = originalRequest.newBuilder()
            val urlBuilder = originalRequest.url.newBuilder()

            // Only GET and POST are signed; any other method passes through unchanged.
            if (METHOD_GET == originalRequest.method) {
                // get请求
                val httpUrl = urlBuilder.build()
                val queryParameterNames = httpUrl.queryParameterNames
                val params = mutableMapOf<String, String?>()
                // A repeated name is collapsed by setQueryParameter to its first value, and only
                // that value is signed.
                for (name in queryParameterNames) {
                    val queryParameter = httpUrl.queryParameter(name)
                    urlBuilder.setQueryParameter(name, queryParameter)
                    params[name] = queryParameter
                }
                // Sorting by name fixes the key order, so the same parameters always give the same
                // string; b=2&a=1 serializes as {"a":"1","b":"2"}.
                val sort = params.toList().sortedBy {
                    it.first
                }.toMap()

                // With HTML escaping off, characters such as <, > and = stay literal in the signed
                // text.
                val json: String = GsonBuilder().disableHtmlEscaping().create().toJson(sort)
                //生成sign
                val sign = ParamHelper.getSign(json)
                // sign is appended after the existing parameters and is not part of the signed
                // text.
                urlBuilder.addEncodedQueryParameter(
                    "sign", sign
                )
                val url = urlBuilder.build()
                builder.url(url)
            } else if (METHOD_POST == originalRequest.method) {
                // post请求
                val requestBody = originalRequest.body
                val params = mutableMapOf<String, Any?>()
                if (requestBody != null) {
                    // The body is copied into a buffer to read its JSON. It must be a JSON object,
                    // or the JSONObject constructor throws out of intercept.
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    // An empty body leaves the map empty, so the new body holds only sign.
                    val oldJson = buffer.readUtf8()
                    // 解析原始参数
                    if (oldJson.isNotEmpty()) {
                        val jsonObject =
                            JSONObject(oldJson)
                        val iterator = jsonObject.keys()

                        while (iterator.hasNext()) {
                            val key = iterator.next();
                            val value = jsonObject.get(key)
                            // Nested objects and arrays become Gson JsonElements, so Gson writes
                            // them back as JSON rather than reflecting over org.json classes.
                            // Scalars stay as parsed.
                            params[key] = if (value is JSONObject || value is JSONArray) {
                                Gson().fromJson(value.toString(), JsonElement::class.java)
                            } else {
                                value
                            }
                        }
                    }
                    val sortParams = params.toList().sortedBy {
                        it.first
                    }.toMap()

                    //这里是生成sign
                    val json: String = GsonBuilder().disableHtmlEscaping().create().toJson(sortParams)
                    val sign = ParamHelper.getSign(json)

                    // sign is computed over the other parameters only, then merged in, and the map
                    // is re-sorted for the new body.
                    params["sign"] = sign
                    val sortParams2 = params.toList().sortedBy {
                        it.first
                    }.toMap()

                    val json2 = GsonBuilder().disableHtmlEscaping().create().toJson(sortParams2)
                    // The rebuilt body replaces the original, always as application/json, and the
                    // request stays a POST.
                    builder.post(json2.toRequestBody("application/json".toMediaTypeOrNull()))
                }
            }

            return chain.proceed(builder.build())
        }
    }

    //响应处理拦截器
    class ResponseInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest: Request = chain.request()
            // When offline, nothing is parsed and the request is handed on.
            if (NetworkUtils.isConnected()) {
                var originalResponse: Response? = null
                var responseString: String? = null
                try {
                    //返回的数据
                    originalResponse = chain.proceed(originalRequest)
                    val mediaType = originalResponse.body?.contentType()
                    // string() consumes the body, which is why the response is rebuilt below with
                    // the same text and media type.
                    responseString = originalResponse.body?.string()
                    // An empty body makes fromJson return null, so reading response.code throws
                    // and the catch returns the rebuilt response.
                    val response = Gson().fromJson(responseString, ResponseResult::class.java)
                    Logger.e("---->Api Response: $responseString  >>>END from Url : ${originalRequest.url}")

                    // With a login, 401 or 403 shows the message, clears the login and opens
                    // LoginActivity; any other non-200 code only shows the message.
                    if (UserHelper.isLogin()) {
                        when (response.code) {
                            401, 403 -> {
                                ToastUtils.showShort(response.message)
                                UserHelper.logout()
                                joinLogin()
                            }
                            else -> {
                                if (response.code != 200) {
                                    ToastUtils.showShort(response.message)
                                }
                            }
                        }
                    } else {
                        // Without a login, code 2015 posts an event on "mobile_number_not_bing"
                        // instead of showing a message.
                        when (response.code) {
                            2015 -> {
                                //手机号未绑定
                                LiveEventBus.get<Any>("mobile_number_not_bing").post(null)
                            }
                            else -> {
                                if (response.code != 200) {
                                    ToastUtils.showShort(response.message)
                                }
                            }
                        }
                    }

                    //响应体已被读取，重新构建
                    val body = responseString?.toResponseBody(mediaType)
                    return originalResponse.newBuilder().body(body).build()
                } catch (e:Exception){
                    e.printStackTrace()
                    Logger.e("---->Api Exception: $e")
                    // If a response arrived and its text was read, that text is still returned; if
                    // the text is null, the exception is rethrown.
                    val received = originalResponse
                    if (received != null) {
                        val text = responseString ?: throw e
                        return received.newBuilder()
                            .body(text.toResponseBody(received.body?.contentType())).build()
                    }
                }
            } else {
                Logger.e("---->Api No Network")
            }

            // If offline or if the call itself failed, the request is passed on once more without
            // any response handling.
            return chain.proceed(originalRequest)
        }
    }

    /**
     * Started with MyApp.mInstant as context. NEW_TASK lets the start work from a context that is
     * not an activity, and CLEAR_TASK removes the existing activities so login opens in a fresh
     * task.
     */
    private fun joinLogin() {
        try {
            val intent = Intent(MyApp.mInstant, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            MyApp.mInstant?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
