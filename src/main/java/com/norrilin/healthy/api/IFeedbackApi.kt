/*
 * Sends user feedback to the server as a POST whose body is built from a string-keyed map.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface IFeedbackApi {

    @POST("v1/feedback")
    suspend fun feedback(@Body map: Map<String, Any>): BaseResult

}
