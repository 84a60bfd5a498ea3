/*
 * Tests the service detail page and its two ways to obtain a service: buying it, or exchanging a
 * code. openService opens MallActivity straight on a service and waits for its name to load. The
 * detail page shows either the activated or the not-activated block, depending on the user's
 * stored activation. Exchanging goes to a separate page that reports backend errors as toasts, and
 * it stores an activation once a code is accepted.
 */
package com.norrilin.healthy.ui.mall

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.norrilin.healthy.R
import com.norrilin.healthy.model.ServiceDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MallServiceTest : MallTestBase() {

    private fun openService(serviceId: Int): MallActivity {
        val mall = launch(MallActivity::class.java, Intent(context(), MallActivity::class.java)
            .putExtra("from", "HomeFragment").putExtra("serviceId", serviceId)).get()
        waitUntil { text(mall, R.id.tv_name).isNotEmpty() }
        return mall
    }

    @Test
    fun serviceDetailShowsItsStateAndOffersBuyingOrExchanging() {
        loginAs(1)
        // Service 2 is activated for user 1 already.
        val activated = openService(2)
        assertEquals(View.VISIBLE, activated.findViewById<View>(R.id.ll_activate).visibility)
        assertEquals(View.GONE, activated.findViewById<View>(R.id.ll_not_activate).visibility)

        val mall = openService(1)
        assertEquals(listOf("每日健康分析", "￥99.00", "￥199.00"),
            listOf(R.id.tv_name, R.id.tv_price, R.id.tv_original_price).map { text(mall, it) })
        assertEquals("服务期一年，自开通之日起计算。", text(mall, R.id.tv_service_notice))
        assertEquals(View.VISIBLE, mall.findViewById<View>(R.id.ll_not_activate).visibility)
        // The detail page's exchange button only navigates to the exchange page.
        click(mall, R.id.btn_exchange)
        settle()
        assertEquals(R.id.exchangeServiceFragment, nav(mall).currentDestination!!.id)
        assertEquals(1, shown(mall).requireArguments().getInt("serviceId"))
        nav(mall).navigateUp()
        settle()
        // Returning reloads the detail page, so its name is awaited before buying.
        waitUntil { text(mall, R.id.tv_name).isNotEmpty() }
        click(mall, R.id.btn_buy_now)
        settle()
        assertEquals(R.id.confirmServiceOrderFragment, nav(mall).currentDestination!!.id)
        // The confirmation page receives the whole ServiceDetail, not just its id.
        assertEquals(1, shown(mall).requireArguments().getParcelable<ServiceDetail>("serviceDetail")!!.id)
    }

    @Test
    fun exchangingACodeActivatesTheService() {
        loginAs(1)
        val mall = openService(1)
        click(mall, R.id.btn_exchange)
        settle()
        // The exchange page has its own exchange button; with an empty code it only asks for one.
        click(mall, R.id.btn_exchange)
        assertEquals(mall.getString(R.string.hint_input_exchange_code), latestToast())

        val code = mall.findViewById<EditText>(R.id.edt_code)
        code.setText("NRL2024A000")
        click(mall, R.id.btn_exchange)
        // The used-code and invalid-code messages are the backend's own texts, shown as they
        // arrive.
        waitUntil { latestToast() == "兑换码已被使用" }
        code.setText("NRL2024B001")
        click(mall, R.id.btn_exchange)
        waitUntil { latestToast() == "兑换码无效" }

        code.setText("NRL2024A001")
        click(mall, R.id.btn_exchange)
        waitUntil { latestDialog()?.isShowing == true }
        assertEquals(mall.getString(R.string.exchange_success), dialogText(latestDialog()!!))
        // An accepted code stores an activation of service 1 for user 1.
        assertTrue(backend.store.find("activatedServices") { it["userId"].asInt == 1 && it["serviceId"].asInt == 1 } != null)
        latestDialog()!!.findViewById<View>(R.id.dialog_ok).performClick()
        settle()
        assertEquals(R.id.serviceDetailFragment, nav(mall).currentDestination!!.id)
        // After OK, the detail page reloads and now shows the activated block.
        waitUntil { mall.findViewById<View>(R.id.ll_activate).visibility == View.VISIBLE }
    }
}
