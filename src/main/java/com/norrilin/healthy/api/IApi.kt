/*
 * Declares the Retrofit endpoint that fetches version-update data as a suspend call.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.VersionUpdate
import retrofit2.http.GET

interface IApi {

    @GET("v1/version")
    suspend fun versionUpdate(): ResponseResult<VersionUpdate>
}
