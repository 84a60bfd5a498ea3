/*
 * Receives WeChat's payment callback, lets the SDK parse the intent, and turns a pay response into
 * a success or fail event on the event bus for the order screen. The activity only relays and
 * finishes; it shows nothing.
 */
package com.norrilin.healthy.wxapi

import android.app.Activity
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrilin.healthy.MyApp
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信支付结果回调：微信带着支付结果启动本页面，结果通过 wechat_pay_success / wechat_pay_fail 发给确认订单页面。
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApp.wxApi?.handleIntent(intent, this)
        // Finishes straight after handing the intent over, whether or not the SDK recognised it.
        finish()
    }

    /**
     * Requests from WeChat are ignored; only responses matter here.
     */
    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        Logger.e("---->微信支付结果：${resp?.errCode}")
        // Responses of other types post nothing; among pay responses, every code other than
        // ERR_OK, cancel included, posts fail.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 成功；-1 错误；-2 用户取消
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                LiveEventBus.get<String>("wechat_pay_success").post("SUCCESS")
            } else {
                LiveEventBus.get<String>("wechat_pay_fail").post("FAIL")
            }
        }
    }
}
