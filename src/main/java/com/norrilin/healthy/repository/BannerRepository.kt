/*
 * Fetches advertisement data by calling getAdvertisement on the IBannerApi object from Api.get and
 * returns the response as it arrives.
 */
package com.norrilin.healthy.repository

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IBannerApi
import com.norrilin.healthy.model.Advertisement
import com.norrilin.healthy.model.ResponseResult

class BannerRepository {
    suspend fun getAdvertisement(): ResponseResult<Advertisement> = Api.get(IBannerApi::class.java).getAdvertisement()
}
