/*
 * Places mall orders end to end: product orders paid with Alipay or WeChat, and a service order.
 * Each buy goes from a detail page to a confirmation page, whose buy button checks the pay method
 * first and the address next. Orders are written to the backend store, and they stay "pending"
 * unless a payment answer says otherwise. WeChat's answer is simulated by launching
 * WXPayEntryActivity with an intent built by wechatPayAnswer. The result dialogs shown afterwards
 * decide where navigation goes.
 */
package com.norrilin.healthy.ui.mall

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrilin.healthy.R
import com.norrilin.healthy.model.AddressItem
import com.norrilin.healthy.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MallOrderTest : MallTestBase() {

    /**
     * Opens the product's detail page, waits for it to load, and moves on to the order
     * confirmation.
     */
    private fun confirmProduct(productId: Int): MallActivity {
        val mall = launch(MallActivity::class.java, Intent(context(), MallActivity::class.java).putExtra("productId", productId)).get()
        waitUntil { text(mall, R.id.tv_name).isNotEmpty() }
        click(mall, R.id.btn_buy_now)
        settle()
        return mall
    }

    @Test
    fun productOrderNeedsAPayMethodAndAnAddressAndEndsUnpaid() {
        // User 5 has no address yet.
        loginAs(5)
        val mall = confirmProduct(2)
        assertEquals(R.id.confirmGoodsOrderFragment, nav(mall).currentDestination!!.id)
        // Product 2 costs ￥59.00 with quantity 1.
        assertEquals("￥59.00", text(mall, R.id.tv_total))
        // With neither chosen, the pay-method check fires before the address check.
        click(mall, R.id.btn_buy_now)
        assertEquals(mall.getString(R.string.please_select_pay_method), latestToast())
        click(mall, R.id.rel_ali_pay)
        click(mall, R.id.btn_buy_now)
        assertEquals(mall.getString(R.string.delivery_address_cannot_empty), latestToast())

        click(mall, R.id.ll_add_address_before)
        // Adding an address opens SelectAddressActivity; its result is given by the post below
        // instead.
        val select = nextStarted(mall)!!
        assertEquals(SelectAddressActivity::class.java.name, select.component!!.className)
        // The address list answers with the address the user picks there.
        val address = backend.store.insert("addresses", com.google.gson.JsonParser.parseString(
            """{"userId": 5, "name": "赵磊", "phone": "13800000005", "location": "北京市北京市海淀区", "province": "北京市", "city": "北京市", "district": "海淀区", "address": "中关村大街1号", "isDefault": 0}"""
        ).asJsonObject)
        // Posting on the channel stands in for the list's pick; the confirmation page fills its
        // address from it.
        LiveEventBus.get<AddressItem>("update_selected_address")
            .post(AddressItem(address["id"].asInt, "赵磊", "13800000005", "北京市北京市海淀区", "北京市", "北京市", "海淀区", "中关村大街1号", 0))
        settle()
        assertEquals("赵磊  13800000005", text(mall, R.id.tv_username_phone))

        click(mall, R.id.btn_buy_now)
        // Alipay gives no success here, so the order ends with the failure dialog but is still
        // stored.
        waitUntil { latestDialog()?.isShowing == true }
        assertEquals(mall.getString(R.string.pay_fail), dialogText(latestDialog()!!))
        val order = orders(5).single()
        assertEquals("pending", order["state"].asString)
        assertEquals("alipay", order["payType"].asString)
        // Product 2's specification 21 and the posted address are recorded on the order.
        assertEquals(21, order["mallProductSpecificationId"].asInt)
        assertEquals(address["id"].asInt, order["mallUserAddressId"].asInt)
        assertEquals(59.0, order["payPrice"].asDouble, 0.0)
    }

    /** The intent WeChat starts WXPayEntryActivity with when it answers a payment. */
    private fun wechatPayAnswer(errCode: Int): Intent {
        // PayResp writes its errCode into the bundle that WXPayEntryActivity reads its response
        // from.
        val bundle = Bundle()
        PayResp().apply { this.errCode = errCode }.toBundle(bundle)
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val version = 0x28000000
        // Targets WXPayEntryActivity explicitly, with the response bundle and the message extras
        // alongside it.
        return Intent(context(), WXPayEntryActivity::class.java).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", version)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, version, "com.tencent.mm"))
    }

    @Test
    fun wechatPayEndsUnpaidAndItsAnswerShowsTheResult() {
        loginAs(1)
        val mall = confirmProduct(1)
        waitUntil { text(mall, R.id.tv_username_phone).isNotEmpty() }
        click(mall, R.id.rel_wechat_pay)
        click(mall, R.id.btn_buy_now)
        // User 1's order count reaching four means the new order has been stored.
        waitUntil { orders(1).size == 4 }
        settle()
        // No WeChat here: the request goes nowhere and nothing is shown.
        assertEquals(null, latestDialog())
        val order = orders(1).last()
        assertEquals("wechat", order["payType"].asString)
        assertEquals(1, order["mallUserAddressId"].asInt)

        // WeChat answers a cancelled payment.
        val entry = launch(WXPayEntryActivity::class.java, wechatPayAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).get()
        settle()
        assertTrue(entry.isFinishing)
        assertEquals(mall.getString(R.string.pay_fail), dialogText(latestDialog()!!))
        assertEquals("pending", orders(1).last()["state"].asString)

        // Only a test makes a payment succeed.
        latestDialog()!!.dismiss()
        // An ERR_OK answer shows the success dialog.
        launch(WXPayEntryActivity::class.java, wechatPayAnswer(BaseResp.ErrCode.ERR_OK))
        settle()
        assertEquals(mall.getString(R.string.pay_success), dialogText(latestDialog()!!))
        // The success dialog's OK returns to the goods detail page.
        latestDialog()!!.findViewById<View>(R.id.dialog_ok).performClick()
        settle()
        assertEquals(R.id.goodsDetailFragment, nav(mall).currentDestination!!.id)
    }

    @Test
    fun serviceOrderNeedsAPayMethodAndEndsUnpaid() {
        loginAs(1)
        // A serviceId extra opens the service detail page; "from" names the screen it came from.
        val mall = launch(MallActivity::class.java, Intent(context(), MallActivity::class.java)
            .putExtra("from", "HomeFragment").putExtra("serviceId", 1)).get()
        waitUntil { text(mall, R.id.tv_name).isNotEmpty() }
        click(mall, R.id.btn_buy_now)
        settle()
        assertEquals(R.id.confirmServiceOrderFragment, nav(mall).currentDestination!!.id)
        // Contact and mobile come from user 1, service 1 costs ￥99.00, and no address is asked
        // for.
        assertEquals(listOf("张伟", "13800000001", "每日健康分析", "￥99.00"),
            listOf(R.id.tv_contact, R.id.tv_mobile_num, R.id.tv_service_name, R.id.tv_total).map { text(mall, it) })
        click(mall, R.id.btn_buy_now)
        assertEquals(mall.getString(R.string.please_select_pay_method), latestToast())

        click(mall, R.id.rel_ali_pay)
        click(mall, R.id.btn_buy_now)
        waitUntil { latestDialog()?.isShowing == true }
        assertEquals(mall.getString(R.string.pay_fail), dialogText(latestDialog()!!))
        val order = orders(1).last()
        assertEquals(listOf("service", "pending", "alipay"), listOf("orderType", "state", "payType").map { order[it].asString })
        // Service orders store the service id and the user it is for, here both 1.
        assertEquals(listOf(1, 1), listOf("mallServiceId", "serviceUserId").map { order[it].asInt })
    }
}
