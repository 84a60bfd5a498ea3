/*
 * Sends a message through the watch endpoint, with the message fields in a POST body map, and
 * returns a Boolean result.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.ResponseResult
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface IMessageApi {

    @POST("v1/watch/send-message")
    suspend fun sendMessage(@Body map: Map<String, Any>): ResponseResult<Boolean>

}
