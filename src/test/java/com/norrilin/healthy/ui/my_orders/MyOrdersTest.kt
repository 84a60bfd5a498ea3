/*
 * Checks the order list and the order detail screens. User 1 has three orders, listed newest
 * first, and tapping a card navigates inside the activity's navigation host to the detail
 * fragment.
 */
package com.norrilin.healthy.ui.my_orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrilin.healthy.R
import com.norrilin.healthy.ui.mall.MallTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MyOrdersTest : MallTestBase() {

    private val host = R.id.nav_host_fragment_activity_my_orders

    /**
     * Waits for all three orders, so positions 0 to 2 exist before a test uses them.
     */
    private fun openOrders(): MyOrdersActivity {
        loginAs(1)
        val activity = launch(MyOrdersActivity::class.java).get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_orders).adapter!!.itemCount == 3 }
        return activity
    }

    private fun row(rv: RecyclerView, position: Int): List<String> {
        // RecyclerView binds only rows in view, so the loop scrolls to the row and retries until
        // its holder exists.
        waitUntil {
            rv.scrollToPosition(position)
            rv.findViewHolderForAdapterPosition(position) != null
        }
        return texts(rv.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun ordersListTheirProductOrServiceNewestFirst() {
        val activity = openOrders()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_orders)
        // Position 0 is the newest order; a product row gives its spec and quantity, a service row
        // gives its recipient instead, and row 2 is the oldest.
        assertEquals(listOf("订单号：NRL202406150003", "硅胶替换表带", "黑色", "x2", "2024-06-15 20:12:00", "￥78.00"), row(rv, 0))
        assertEquals(listOf("订单号：NRL202406020002", "疾病风险评估", "服务对象：张伟", "2024-06-02 10:00:00", "￥199.00"), row(rv, 1))
        assertEquals("订单号：NRL202405100001", row(rv, 2).first())
    }

    @Test
    fun aCompletedProductOrderOffersAfterSale() {
        val activity = openOrders()
        clickRow(activity.findViewById(R.id.rv_orders), 2, R.id.card_item)
        settle()
        assertEquals(R.id.orderDetailFragment, nav(activity, host).currentDestination!!.id)
        waitUntil { text(activity, R.id.tv_state).isNotEmpty() }
        assertEquals(listOf("已完成", "诺瑞林智能健康手表", "曜石黑", "x1", "￥999.00", "NRL202405100001", "微信支付", "顺丰速运  SF1234567890"),
            listOf(R.id.tv_state, R.id.tv_name, R.id.tv_sub_title, R.id.tv_quantity, R.id.tv_actual_payment, R.id.tv_order_no,
                R.id.tv_payment_method, R.id.tv_logistics_information).map { text(activity, it) })

        // The confirm dialog's OK submits the request; a toast follows, and order 1's stored state
        // becomes after_sale.
        click(activity, R.id.btn_apply_after_sales)
        latestDialog()!!.findViewById<View>(R.id.dialog_ok).performClick()
        waitUntil { latestToast() == activity.getString(R.string.application_submitted) }
        assertEquals("after_sale", backend.store.byId("orders", 1)!!["state"].asString)
    }

    @Test
    fun anOrderOnItsWayHasNoAfterSaleAndMayHaveNoLogisticsYet() {
        val activity = openOrders()
        clickRow(activity.findViewById(R.id.rv_orders), 0, R.id.card_item)
        waitUntil { text(activity, R.id.tv_state).isNotEmpty() }
        assertEquals("已发货", text(activity, R.id.tv_state))
        // A shipped order with no tracking yet shows the placeholder text and keeps the logistics
        // block visible, but it has no after-sale button.
        assertEquals(activity.getString(R.string.no_logistics_yet), text(activity, R.id.tv_logistics_information))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_apply_after_sales).visibility)
        assertTrue(activity.findViewById<View>(R.id.rel_logistics_information).isShown)
    }
}
