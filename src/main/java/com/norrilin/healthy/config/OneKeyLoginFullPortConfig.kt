/*
 * Gives the PhoneNumberAuthHelper a single AuthUIConfig for its login page: navigation bar hidden,
 * status bar in the azure colour, portrait orientation, and the privacy state set to false.
 * configAuthPage only hands this config to the helper; showing the page is left to the caller.
 */
package com.norrilin.healthy.config

import android.app.Activity
import android.content.pm.ActivityInfo

import androidx.core.content.ContextCompat

import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.norrilin.healthy.R

/**
 * 一键登录授权页：全屏、竖屏
 */
class OneKeyLoginFullPortConfig(private val activity: Activity, private val authHelper: PhoneNumberAuthHelper) {

    fun configAuthPage() {
        authHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setNavHidden(true)
                .setStatusBarColor(ContextCompat.getColor(activity, R.color.azure))
                .setPrivacyState(false)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .create()
        )
    }
}
