/*
 * Fetches health warning notifications with a GET whose query parameters come entirely from the
 * supplied map.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.NotificationList
import com.norrilin.healthy.model.ResponseResult
import retrofit2.http.GET
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface INotificationApi {

    @GET("v1/health/warning")
    suspend fun getNotificationList(@QueryMap map: Map<String, Any>): ResponseResult<NotificationList>

}
