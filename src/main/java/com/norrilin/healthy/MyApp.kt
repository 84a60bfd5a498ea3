package com.norrilin.healthy

import android.app.Application
import android.content.Context

import cn.jpush.android.api.JPushInterface

import com.norrilin.healthy.helper.MMKVHelper
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

class MyApp : Application() {

    companion object {
        /**
         * The application context, set when the app starts.
         */
        var mInstant: Context? = null

        /**
         * WeChat's API, registered with the app id when the app starts.
         */
        var wxApi: IWXAPI? = null

        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    }

    override fun onCreate() {
        super.onCreate()
        mInstant = applicationContext
        MMKV.initialize(this)
        Logger.addLogAdapter(AndroidLogAdapter())
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true)
        wxApi?.registerApp(WECHAT_APP_ID)
        // Push starts only once the privacy agreement is recorded; the splash starts it right after.
        if (MMKVHelper.getBool("is_agree_privacy", false) == true) {
            JPushInterface.setDebugMode(false)
            JPushInterface.init(this)
        }
    }
}
