/*
 * Registers the device for push notifications by POSTing the given map and returning only a
 * BaseResult.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface IPushApi {

    @POST("v1/push/registration")
    suspend fun pushRegistration(@Body map: Map<String, Any>): BaseResult

}
