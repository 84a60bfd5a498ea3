/*
 * Drives the main screen's family drawer through MainScreenTest's helpers. The first test opens
 * the drawer from the family icon, checks the rows it lists and picks a member, then checks that
 * the stored viewing user and the home screen follow the pick. The second test opens the drawer
 * directly and follows its add-family row to the binding screen once the camera permission is
 * granted. Each open or close is followed by settleDrawer, because the slide only ends after
 * frames are run.
 */
package com.norrilin.healthy.ui.main

import android.view.View
import androidx.core.view.GravityCompat
import com.norrilin.healthy.R
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.ui.bind_device.BindDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UsersDrawerFragmentTest : MainScreenTest() {

    @Test
    fun pickingAFamilyMemberShowsTheirHome() {
        viewAs(1)
        val main = launchMain()
        val home = home(main)
        // Waits for home's first load, so a later change of its state text can only come from the
        // pick.
        waitUntil { home.binding.tvHealthyState.text.isNotEmpty() }
        main.findViewById<View>(R.id.iv_family).performClick()
        settleDrawer(main)
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        val list = drawer(main).binding.rvMyFamily
        // Three rows. take(11) below keeps only the first two members' texts: 张伟 with the
        // main-account tag, and 李秀英.
        waitUntil { list.childCount == 3 }
        assertEquals(
            listOf("张伟", "主账号", "男", "35岁", "175cm", "70kg", "李秀英", "女", "62岁", "158cm", "55kg"),
            texts(list).take(11)
        )

        // Row 1 is 李秀英, who is stored below as viewing user 2.
        list.getChildAt(1).performClick()
        settleDrawer(main)
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals(2, MMKVHelper.getInt("current_viewing_user_id"))
        assertEquals("李秀英", MMKVHelper.getString("current_viewing_username"))
        waitUntil { home.binding.tvHealthyState.text.toString() == main.getString(R.string.healthy) }
        assertEquals("李秀英", home.binding.tvUsername.text.toString())
        assertEquals(View.VISIBLE, home.binding.llSendMsg.visibility)
    }

    @Test
    fun addFamilyOpensBindingOnceTheCameraIsAllowed() {
        viewAs(1)
        grantCamera()
        val main = launchMain()
        main.showDrawerLayout()
        settleDrawer(main)
        drawer(main).binding.relAddFamily.performClick()
        settleDrawer(main)
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // The drawer closes first, then the binding screen is the next activity started.
        assertEquals(BindDeviceActivity::class.java.name, nextStarted(main)!!.component!!.className)
    }
}
