/*
 * Declares one suspending Retrofit GET call that fetches the advertisement data.
 */
package com.norrilin.healthy.api

import com.norrilin.healthy.model.Advertisement
import com.norrilin.healthy.model.ResponseResult
import retrofit2.http.GET

interface IBannerApi {

    @GET("v1/advertisement")
    suspend fun getAdvertisement(): ResponseResult<Advertisement>

}
