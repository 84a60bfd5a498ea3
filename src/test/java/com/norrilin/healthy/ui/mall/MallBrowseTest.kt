/*
 * Tests the mall's browsing screens in MallActivity: the paged goods list, the banners, product
 * detail and the back path from a splash entry. Screens are reached through the activity's
 * navigation host, and each test checks the current destination and its arguments. The list test
 * inserts extra products so paging has to fetch several pages, then checks that no item appears
 * twice. It also checks that products and services open their own detail pages. The detail test
 * follows a specification choice and a quantity through to the order confirmation's arguments and
 * totals.
 */
package com.norrilin.healthy.ui.mall

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.GoodsPagingDataAdapter
import com.norrilin.healthy.model.Specification
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.ui.webview.WebViewActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MallBrowseTest : MallTestBase() {

    @Test
    fun goodsListShowsEveryItemOnceAndOpensItsDetail() {
        // More goods than the first load's default size, so the list takes several pages.
        repeat(30) { i ->
            backend.store.insert("mallProducts", JsonParser.parseString(
                """{"name": "商品$i", "cover": "", "introduction": "", "merchantId": 1, "salesVolume": 0,
                   "specifications": [{"id": ${100 + i}, "name": "标准", "banners": [], "originalPrice": 10.0, "price": 10.0, "stock": 5}]}"""
            ).asJsonObject)
        }
        loginAs(1)
        val mall = launch(MallActivity::class.java).get()
        val rv = mall.findViewById<RecyclerView>(R.id.rv_goods)
        // Scrolls until at least 38 rows are loaded, which forces the later pages to be fetched.
        loadAll(rv, 38)
        val items = (rv.adapter as GoodsPagingDataAdapter).snapshot().items
        // 39 items: the 30 inserted products plus nine others already in the store.
        assertEquals(39, items.size)
        // Keyed by type and id together, so a product and a service sharing an id still count once
        // each, while a row repeated across pages would shrink the set.
        assertEquals(39, items.map { it.type to it.id }.distinct().size)

        // The watch: its price and its struck original price.
        waitUntil {
            // Scrolling back to the top is retried inside the wait until row 0 is bound again.
            rv.scrollToPosition(0)
            rv.findViewHolderForAdapterPosition(0) != null
        }
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("诺瑞林智能健康手表", "￥999.00", "￥1299.00"), texts(row))
        // The original price is drawn struck through by its paint flag.
        assertTrue(row.findViewById<android.widget.TextView>(R.id.tv_original_price).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)

        clickRow(rv, 0, R.id.ll_item)
        assertEquals(R.id.goodsDetailFragment, nav(mall).currentDestination!!.id)
        // The watch is product 1, passed to the detail page as productId.
        assertEquals(1, shown(mall).requireArguments().getInt("productId"))
        nav(mall).navigateUp()
        settle()

        // Index of the first service row in the loaded snapshot.
        val service = items.indexOfFirst { it.type == "service" }
        // The list is looked up again after navigating back, and all of its pages are loaded again
        // before the click.
        val rv2 = mall.findViewById<RecyclerView>(R.id.rv_goods)
        loadAll(rv2, 38)
        clickRow(rv2, service, R.id.ll_item)
        assertEquals(R.id.serviceDetailFragment, nav(mall).currentDestination!!.id)
        assertEquals(items[service].id, shown(mall).requireArguments().getInt("serviceId"))
    }

    @Test
    fun bannersOpenTheirProductOrPage() {
        loginAs(1)
        val mall = launch(MallActivity::class.java).get()
        val banner = mall.findViewById<Banner<*, *>>(R.id.banner)
        // The banner must be shown and hold a clickable image before it is tapped.
        waitUntil { banner.visibility == View.VISIBLE && clickableImage(banner) != null }
        clickableImage(banner)!!.performClick()
        settle()
        assertEquals(R.id.goodsDetailFragment, nav(mall).currentDestination!!.id)
        assertEquals(1, shown(mall).requireArguments().getInt("productId"))

        nav(mall).navigateUp()
        settle()
        val banner2 = mall.findViewById<Banner<*, *>>(R.id.banner)
        waitUntil { clickableImage(banner2) != null }
        // Jumps straight to page 2 without animating; that banner leads to a web page rather than
        // a product.
        banner2.setCurrentItem(2, false)
        settle()
        clickableImage(banner2)!!.performClick()
        val web = nextStarted(mall)!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://app.example/h5/static/HealthService.html", web.getStringExtra("url"))
    }

    /**
     * Depth-first search for the first shown ImageView that has a click listener; it returns null
     * when none is found.
     */
    private fun clickableImage(view: View): View? = when (view) {
        is ImageView -> view.takeIf { it.hasOnClickListeners() && it.isShown }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickableImage(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun productDetailBuysTheChosenSpecificationAndQuantity() {
        loginAs(1)
        // A productId extra opens the product detail directly.
        val mall = launch(MallActivity::class.java, Intent(context(), MallActivity::class.java).putExtra("productId", 1)).get()
        waitUntil { text(mall, R.id.tv_name).isNotEmpty() }
        assertEquals("￥999.00", text(mall, R.id.tv_price))
        assertEquals("￥1299.00", text(mall, R.id.tv_original_price))
        assertEquals("诺瑞林官方旗舰店", text(mall, R.id.tv_merchant))
        val specs = mall.findViewById<RecyclerView>(R.id.rv_specification)
        settle()
        // Three specifications; the third is sold out and says so in its label.
        assertEquals(listOf("曜石黑", "星光银", "玫瑰金(已售罄)"), (0 until 3).map { texts(specs.findViewHolderForAdapterPosition(it)!!.itemView).single() })

        // 星光银 has 3 in stock: the quantity stops there.
        clickRow(specs, 1, R.id.ll_item)
        assertEquals("￥1099.00", text(mall, R.id.tv_price))
        // Four taps stop at 3, the stock of 星光银.
        repeat(4) { mall.findViewById<View>(R.id.btn_add).performClick() }
        assertEquals("3", text(mall, R.id.tv_count))
        mall.findViewById<View>(R.id.btn_minus).performClick()
        assertEquals("2", text(mall, R.id.tv_count))

        mall.findViewById<View>(R.id.btn_buy_now).performClick()
        settle()
        assertEquals(R.id.confirmGoodsOrderFragment, nav(mall).currentDestination!!.id)
        val args = shown(mall).requireArguments()
        assertEquals(1, args.getInt("productId"))
        assertEquals(2, args.getInt("quantity"))
        // Specification 12 is 星光银; its merchantId travels as a String.
        assertEquals(12, (args.getParcelable("specification") as Specification?)!!.id)
        assertEquals("1", args.getString("merchantId"))
        waitUntil { text(mall, R.id.tv_username_phone).isNotEmpty() }
        assertEquals("x2", text(mall, R.id.tv_quantity))
        // 2 × ￥1099.00 = ￥2198.00; the address shown is user 1's default.
        assertEquals("￥2198.00", text(mall, R.id.tv_total))
        assertEquals("张伟  13800000001", text(mall, R.id.tv_username_phone))
    }

    @Test
    fun backFromASplashEntryGoesToMain() {
        loginAs(1)
        val intent = Intent(context(), MallActivity::class.java).putExtra("from", "SplashActivity").putExtra("productId", 1)
        val mall = launch(MallActivity::class.java, intent).get()
        waitUntil { text(mall, R.id.tv_name).isNotEmpty() }
        mall.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, nextStarted(mall)!!.component!!.className)
        assertTrue(mall.isFinishing)
    }
}
