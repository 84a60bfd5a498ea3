/*
 * Holds splash state that outlives the activity: the remaining ad countdown in milliseconds,
 * starting at 5000. It also offers a suspend call that fetches the launch advertisement from the
 * banner repository.
 */
package com.norrilin.healthy.ui.splash

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.norrilin.healthy.model.Advertisement
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.repository.BannerRepository

class SplashViewModel(application: Application) : AndroidViewModel(application) {

    private val bannerRepository: BannerRepository by lazy {
        BannerRepository()
    }

    var advertisingMillisTime = 5000L

    suspend fun getAdvertisement(): ResponseResult<Advertisement> {
        return bannerRepository.getAdvertisement()
    }
}
