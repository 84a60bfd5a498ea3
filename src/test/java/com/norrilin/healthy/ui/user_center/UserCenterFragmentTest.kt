/*
 * Opens MainActivity, switches its bottom navigation to the mine tab and checks
 * UserCenterFragment. It checks that the fragment shows the stored user, that a pull refresh
 * fetches the user again and saves it to UserHelper, and that each row starts its own screen.
 */
package com.norrilin.healthy.ui.user_center

import android.view.View
import com.norrilin.healthy.R
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.ui.feedback.FeedbackActivity
import com.norrilin.healthy.ui.healthy_file.HealthyFileActivity
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.ui.main.MainScreenTest
import com.norrilin.healthy.ui.mall.MallActivity
import com.norrilin.healthy.ui.my_family.MyFamilyActivity
import com.norrilin.healthy.ui.my_guardian.MyGuardianActivity
import com.norrilin.healthy.ui.my_orders.MyOrdersActivity
import com.norrilin.healthy.ui.my_qrcode.MyQRCodeActivity
import com.norrilin.healthy.ui.settings.SettingsActivity
import com.norrilin.healthy.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class UserCenterFragmentTest : MainScreenTest() {

    /**
     * Selecting the tab item switches fragments; settle(100) gives the switch time before the
     * cast, which throws if another fragment is showing.
     */
    private fun userCenter(main: MainActivity): UserCenterFragment {
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_mine
        settle(100)
        return shownFragment(main) as UserCenterFragment
    }

    @Test
    fun showsTheStoredUserAndAPullRefreshesIt() {
        viewAs(1)
        val center = userCenter(launchMain())
        assertEquals("张伟", center.binding.tvUsername.text.toString())
        assertEquals("13800000001", center.binding.tvMobileNum.text.toString())

        // Only the store's nickname changes, so the new name appearing after the pull shows the
        // refresh reads the backend. The saved User then also holds an age of 35.
        backend.store.byId("users", 1)!!.addProperty("nickname", "张大伟")
        pullToRefresh(center.binding.swipeRefresh)
        waitUntil { center.binding.tvUsername.text.toString() == "张大伟" }
        // The refresh indicator is turned off once the data has arrived.
        assertFalse(center.binding.swipeRefresh.isRefreshing)
        assertEquals("张大伟", UserHelper.getUser()!!.nickname)
        assertEquals(35, UserHelper.getUser()!!.age)
    }

    @Test
    fun itsRowsOpenTheirScreens() {
        viewAs(1)
        val main = launchMain()
        val binding = userCenter(main).binding
        val rows = listOf(
            binding.relMall to MallActivity::class.java,
            binding.btnEnterMall to MallActivity::class.java,
            binding.relHealthyFile to HealthyFileActivity::class.java,
            binding.llQrCode to MyQRCodeActivity::class.java,
            binding.relMyFamily to MyFamilyActivity::class.java,
            binding.relMyGuardian to MyGuardianActivity::class.java,
            binding.relMyOrders to MyOrdersActivity::class.java,
            binding.relFeedback to FeedbackActivity::class.java,
            binding.relSettings to SettingsActivity::class.java,
        )
        // Each row is clicked and checked in turn, so every row must start its own screen; the
        // mall has two entries leading to the same activity.
        rows.forEach { (row: View, screen) ->
            row.performClick()
            assertEquals(screen.name, nextStarted(main)!!.component!!.className)
        }

        // Help center has no activity of its own: it opens WebViewActivity with the help_center
        // title and a fixed page address.
        binding.relHelpCenter.performClick()
        val help = nextStarted(main)!!
        assertEquals(WebViewActivity::class.java.name, help.component!!.className)
        assertEquals(main.getString(R.string.help_center), help.getStringExtra("title"))
        assertEquals("https://app.example/h5/static/HelpCenter.html", help.getStringExtra("url"))
    }
}
