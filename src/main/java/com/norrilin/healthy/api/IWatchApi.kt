/*
 * Declares Retrofit calls for the user's watch. They look up device info by IMEI or by user, read
 * battery and signal state, check binding by either key, and bind or unbind the watch.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.CheckWatchIsBind
import com.norrilin.healthy.model.DevicePowerSignal
import com.norrilin.healthy.model.GetDeviceInfo
import com.norrilin.healthy.model.ResponseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface IWatchApi {

    /**
     * This lookup POSTs the IMEI in a body, while getDeviceInfoByUserId uses query parameters.
     * Both decode into the same GetDeviceInfo type.
     */
    @POST("v1/watch/device-by-imei")
    suspend fun getDeviceInfoByIMEI(@Body map: Map<String, Any>): ResponseResult<GetDeviceInfo>

    @GET("v1/watch/device")
    suspend fun getDeviceInfoByUserId(@QueryMap map: Map<String, Any>): ResponseResult<GetDeviceInfo>

    @GET("v1/watch/device-power-network")
    suspend fun getDevicePowerAndSignal(@QueryMap map: Map<String, Any>): ResponseResult<DevicePowerSignal>

    @POST("v1/watch/is-bind")
    suspend fun checkWatchIsBindByImei(@Body map: Map<String, Any>): ResponseResult<CheckWatchIsBind>

    @GET("v1/watch/is-bind-by-user-id")
    suspend fun checkWatchIsBindByUserId(@QueryMap map: Map<String, Any>): ResponseResult<CheckWatchIsBind>

    @POST("v1/watch/bind-watch")
    suspend fun bindWatch(@Body map: Map<String, Any>): ResponseResult<Boolean>

    /**
     * Takes no parameters, so the request itself does not name which watch to unbind.
     */
    @POST("v1/watch/unbind")
    suspend fun unBindWatch(): BaseResult

}
