/*
 * Sends and checks verification codes, with a separate call for codes used when changing account
 * details. All three calls use GET query parameters and return only a BaseResult.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.BaseResult
import retrofit2.http.GET
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface IVerifyCodeApi {

    @GET("v1/send-code")
    suspend fun sendCode(@QueryMap map: Map<String, Any>): BaseResult

    @GET("v1/check-code")
    suspend fun checkCode(@QueryMap map: Map<String, Any>): BaseResult

    @GET("v1/user/send-change-code")
    suspend fun sendChangeCode(@QueryMap map: Map<String, Any>): BaseResult

}
