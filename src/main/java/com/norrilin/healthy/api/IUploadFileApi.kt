/*
 * Requests an upload token with a GET whose query parameters come from the map, returning the
 * token data in ResponseResult.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.GetUploadToken
import com.norrilin.healthy.model.ResponseResult
import retrofit2.http.GET
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface IUploadFileApi {

    @GET("v1/upload/getToken")
    suspend fun getUploadToken(@QueryMap map: Map<String, Any>): ResponseResult<GetUploadToken>

}
