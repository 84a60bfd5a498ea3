/*
 * Checks the family screen, a navigation host whose list shows the own row, labelled as the main
 * account, and then the associated members. Tapping a row opens the master or sub account page.
 * Those pages unbind a watch or disassociate a member. Each action asks for confirmation and shows
 * a success dialog, and that dialog's OK returns to the reloaded list.
 */
package com.norrilin.healthy.ui.my_family

import android.Manifest
import android.view.View
import androidx.navigation.Navigation
import com.norrilin.healthy.R
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.ui.bind_device.BindDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MyFamilyActivityTest : FamilyAppTest() {

    /**
     * Waits for the last row's name, so the whole list has loaded before a test reads or clicks
     * it.
     */
    private fun launchFamily() = launch(MyFamilyActivity::class.java).get().also { activity ->
        waitUntil { shows(activity, "张建国") }
    }

    private fun navController(activity: MyFamilyActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment_activity_my_family)

    @Test
    fun listShowsMeAndMyWardsAndOpensTheirPages() {
        loginAs(1)
        val activity = launchFamily()
        val rows = texts(activity.findViewById(R.id.rv_my_family))
        // The first two rows each give a name, role, wearing state and percentage; the last row
        // has only a name and role.
        assertEquals(listOf("张伟", "主账号", "佩戴中", "85%", "李秀英", "子账号", "佩戴中", "30%", "张建国", "子账号"), rows)

        clickRow(activity, "张伟")
        assertEquals(R.id.masterAccountFragment, navController(activity).currentDestination!!.id)
        // The own row passes userId 1 to the master account page, which then shows its watch's
        // device number and phone.
        assertEquals(1, navController(activity).currentBackStackEntry!!.arguments!!.getInt("userId"))
        waitUntil { shows(activity, "860000000000001") && shows(activity, "13800000001") }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_unbind).visibility)

        clickUp(activity)
        waitUntil { shows(activity, "李秀英") }
        clickRow(activity, "李秀英")
        assertEquals(R.id.subAccountFragment, navController(activity).currentDestination!!.id)
        waitUntil { shows(activity, "860000000000002") && shows(activity, "13800000002") }
    }

    @Test
    fun unbindingMyWatchShowsItUnboundAndBindOpensTheBindScreen() {
        loginAs(1)
        val activity = launchFamily()
        clickRow(activity, "张伟")
        waitUntil { activity.findViewById<View>(R.id.btn_unbind).visibility == View.VISIBLE && shows(activity, "张伟") }
        click(activity, R.id.btn_unbind)
        clickDialogOk()
        waitUntil { dialogTitle() == activity.getString(R.string.unbind_success) }
        // Unbinding sets the watch record's userId to JSON null rather than removing the record.
        assertTrue(backend.store.byId("watches", 1)!!["userId"].isJsonNull)

        // The second OK closes the success dialog and returns to the list, where the own row has
        // lost its percentage.
        clickDialogOk()
        assertEquals(R.id.myFamilyFragment, navController(activity).currentDestination!!.id)
        waitUntil { shows(activity, "张建国") }
        assertFalse(shows(activity, "85%"))

        clickRow(activity, "张伟")
        waitUntil { activity.findViewById<View>(R.id.btn_bind).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_unbind).visibility)
        // Camera permission is granted first, so pressing bind leads straight to starting the bind
        // screen.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        click(activity, R.id.btn_bind)
        assertEquals(BindDeviceActivity::class.java.name, nextStarted(activity)!!.component!!.className)
    }

    @Test
    fun disassociatingTheViewedMemberDropsThemAndViewsMeAgain() {
        loginAs(1)
        // Makes member 2 the viewed user, so the test can check where viewing falls back after
        // disassociation.
        MMKVHelper.setInt("current_viewing_user_id", 2)
        MMKVHelper.setString("current_viewing_username", "李秀英")
        val activity = launchFamily()
        clickRow(activity, "李秀英")
        waitUntil { shows(activity, "13800000002") }
        click(activity, R.id.btn_disassociate)
        clickDialogOk()
        waitUntil { dialogTitle() == activity.getString(R.string.disassociate_success) }
        assertNull(backend.store.find("associations") { it["guardianId"].asInt == 1 && it["wardId"].asInt == 2 })
        // Disassociating the viewed member removes the association and resets the viewed user to
        // the own id 1 and the own name.
        assertEquals(1, MMKVHelper.getInt("current_viewing_user_id"))
        assertEquals("张伟", MMKVHelper.getString("current_viewing_username"))

        clickDialogOk()
        waitUntil { shows(activity, "张建国") }
        assertFalse(shows(activity, "李秀英"))
    }
}
