/*
 * Exercises the address screens of SelectAddressActivity, which switches between list, new and
 * edit fragments in one navigation host. Each test opens the list for user 1, whose two stored
 * addresses must load before it goes on. The order-facing result travels over the
 * "update_selected_address" LiveEventBus channel, so the tests observe that channel. The new and
 * edit tests submit the form repeatedly, and each toast names the first field that still fails.
 * The backend store is then read to check what was saved or deleted.
 */
package com.norrilin.healthy.ui.mall

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrilin.healthy.R
import com.norrilin.healthy.model.AddressItem
import com.norrilin.healthy.widget.SwipeDeleteLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressTest : MallTestBase() {

    /**
     * Navigation host that holds the list, new and edit address fragments.
     */
    private val host = R.id.nav_host_fragment_activity_select_address

    /**
     * curAddressId marks the address already chosen for the order; its row gets the visible check
     * mark.
     */
    private fun openList(curAddressId: Int?): SelectAddressActivity {
        loginAs(1)
        val intent = Intent(context(), SelectAddressActivity::class.java).putExtra("curAddressId", curAddressId)
        val activity = launch(SelectAddressActivity::class.java, intent).get()
        // Two rows are user 1's stored addresses; other helpers rely on that count.
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_address).adapter!!.itemCount == 2 }
        return activity
    }

    private fun rowTexts(rv: RecyclerView, position: Int): List<String> {
        // RecyclerView binds rows lazily, so the holder is awaited before its texts are read.
        waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return texts(rv.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    @Test
    fun pickingAnAddressHandsItToTheOrder() {
        val activity = openList(1)
        val rv = activity.findViewById<RecyclerView>(R.id.rv_address)
        assertEquals(listOf("张伟  13800000001", "默认", "北京市北京市朝阳区建国路88号院3号楼1201", "删除"), rowTexts(rv, 0))
        // Row 0 is address 1, which matches curAddressId, so only it is checked; row 1 stays
        // INVISIBLE.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_check).visibility)
        assertEquals(View.INVISIBLE, rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_check).visibility)

        var picked: AddressItem? = null
        // observeForever needs no lifecycle owner, so the posted address is caught even as the
        // activity finishes.
        LiveEventBus.get<AddressItem>("update_selected_address").observeForever { picked = it }
        clickRow(rv, 1, R.id.rel_content)
        assertEquals(2, picked!!.id)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newAddressIsCheckedAndSaved() {
        val activity = openList(1)
        click(activity, R.id.btn_new_address)
        settle()
        assertEquals(R.id.newAddressFragment, nav(activity, host).currentDestination!!.id)
        // Each failed save shows one toast, so the messages below give the order in which fields
        // are checked.
        fun saveShows(message: Int) {
            click(activity, R.id.btn_confirm)
            assertEquals(activity.getString(message), latestToast())
        }
        saveShows(R.string.hint_input_address_username)
        activity.findViewById<EditText>(R.id.edt_name).setText("王芳")
        saveShows(R.string.hint_input_receiver_mobile_number)
        // Seven digits fails the format check, while the eleven-digit number later passes it.
        activity.findViewById<EditText>(R.id.edt_mobile_num).setText("1380000")
        saveShows(R.string.input_validate_mobile_number)
        activity.findViewById<EditText>(R.id.edt_mobile_num).setText("13800000004")
        saveShows(R.string.choose_province_city_district)

        click(activity, R.id.rel_location)
        val picker = latestDialog()!!
        // Confirming the picker with its initial selection is enough to fill a location.
        viewWithText(picker.window!!.decorView, "确定")!!.performClick()
        val location = text(activity, R.id.tv_location)
        assertTrue(location.isNotEmpty())
        saveShows(R.string.hint_input_address_detail)
        activity.findViewById<EditText>(R.id.edt_address_detail).setText("人民路1号")
        activity.findViewById<SwitchCompat>(R.id.switch_default_address).isChecked = true
        click(activity, R.id.btn_confirm)
        // Saving goes through the backend, so the toast arrives later and is awaited.
        waitUntil { latestToast() == activity.getString(R.string.address_added) }
        settle()
        assertEquals(R.id.addressListFragment, nav(activity, host).currentDestination!!.id)

        // The newest stored row is the address just added.
        val saved = backend.store.all("addresses").last()
        assertEquals(listOf("王芳", "13800000004", location, "人民路1号"), listOf("name", "phone", "location", "address").map { saved[it].asString })
        // The location shown is province, city and district joined with no separator.
        assertEquals(location, saved["province"].asString + saved["city"].asString + saved["district"].asString)
        // The new default address replaces the old one, and the list shows it first.
        assertEquals(listOf(4), backend.store.all("addresses").filter { it["isDefault"].asInt == 1 && it["userId"].asInt == 1 }.map { it["id"].asInt })
        val rv = activity.findViewById<RecyclerView>(R.id.rv_address)
        waitUntil { rv.adapter!!.itemCount == 3 }
        // Three rows now, and the new default is first.
        assertEquals("王芳  13800000004", rowTexts(rv, 0).first())
    }

    @Test
    fun editingAnAddressKeepsItsChecksAndSavesIt() {
        val activity = openList(1)
        val rv = activity.findViewById<RecyclerView>(R.id.rv_address)
        // The edit icon on row 1 opens the form for 李秀英, address 2.
        clickRow(rv, 1, R.id.iv_edit)
        settle()
        assertEquals(R.id.editAddressFragment, nav(activity, host).currentDestination!!.id)
        assertEquals("李秀英", activity.findViewById<EditText>(R.id.edt_name).text.toString())
        assertEquals("上海市上海市浦东新区", text(activity, R.id.tv_location))

        // "123" fails the same mobile check the new-address form uses.
        activity.findViewById<EditText>(R.id.edt_mobile_num).setText("123")
        click(activity, R.id.btn_confirm)
        assertEquals(activity.getString(R.string.input_validate_mobile_number), latestToast())
        activity.findViewById<EditText>(R.id.edt_mobile_num).setText("13900000002")
        activity.findViewById<EditText>(R.id.edt_address_detail).setText("世纪大道200号")
        click(activity, R.id.btn_confirm)
        waitUntil { latestToast() == activity.getString(R.string.edit_success) }
        val edited = backend.store.byId("addresses", 2)!!
        assertEquals(listOf("13900000002", "世纪大道200号", "上海市"), listOf("phone", "address", "province").map { edited[it].asString })
        // Editing keeps the non-default flag as it was.
        assertEquals(0, edited["isDefault"].asInt)
    }

    @Test
    fun swipingAnAddressDeletesIt() {
        val activity = openList(1)
        // Starts non-null so that the null asserted later proves the deletion posted null on the
        // channel.
        var picked: AddressItem? = AddressItem(0, null, null, null, null, null, null, null, 0)
        LiveEventBus.get<AddressItem>("update_selected_address").observeForever { picked = it }
        val rv = activity.findViewById<RecyclerView>(R.id.rv_address)
        // Only waits for row 0 to be laid out, so its swipe layout has a size.
        rowTexts(rv, 0)
        val swipe = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SwipeDeleteLayout>(R.id.swipe)
        swipeLeft(swipe)
        assertTrue(swipe.isOpen)
        // The delete button is reachable only after the swipe has opened.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_item_del).performClick()
        waitUntil { rv.adapter!!.itemCount == 1 }
        // Address 1 was the order's current one, so deleting it also clears the order's pick.
        assertEquals(null, backend.store.byId("addresses", 1))
        // The deleted address was the order's: the order loses it.
        assertEquals(null, picked)
        // 李秀英's address moves up to row 0.
        assertEquals("李秀英  13800000002", rowTexts(rv, 0).first())
    }

    /**
     * Presses 10px in from the right edge at mid height, then drags left in ten 40px steps 10ms
     * apart, 400px in all, and lifts at 120ms.
     */
    private fun swipeLeft(view: View) {
        val time = SystemClock.uptimeMillis()
        val y = view.height / 2f
        val x = view.width - 10f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x - step * 40f, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x - 400f, y, 0))
    }
}
