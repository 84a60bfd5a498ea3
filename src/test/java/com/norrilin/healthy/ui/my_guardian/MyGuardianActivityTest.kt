/*
 * Checks the guardian list for two users: user 1 has one guardian row showing a name, phone and a
 * disassociate button, and user 5 has no guardians and gets the empty state.
 */
package com.norrilin.healthy.ui.my_guardian

import android.view.View
import com.norrilin.healthy.R
import com.norrilin.healthy.ui.my_family.FamilyAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MyGuardianActivityTest : FamilyAppTest() {

    @Test
    fun disassociatingAGuardianDropsThemFromTheList() {
        loginAs(1)
        val activity = launch(MyGuardianActivity::class.java).get()
        waitUntil { shows(activity, "王芳") }
        assertEquals(listOf("王芳", "13800000004", "解除关联"), texts(activity.findViewById(R.id.rv_my_guardian)))

        clickText(activity, "解除关联")
        clickDialogOk()
        waitUntil { dialogTitle() == activity.getString(R.string.disassociate_success) }
        // Confirming removes the association of guardian 4 with ward 1; the success dialog's OK
        // then reloads the list without that row.
        assertNull(backend.store.find("associations") { it["guardianId"].asInt == 4 && it["wardId"].asInt == 1 })

        clickDialogOk()
        waitUntil { !shows(activity, "王芳") }
    }

    @Test
    fun withoutGuardiansTheListShowsItsEmptyImage() {
        loginAs(5)
        val activity = launch(MyGuardianActivity::class.java).get()
        // With no guardians, the empty image shows and the list is hidden.
        waitUntil { activity.findViewById<View>(R.id.iv_no_data).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rv_my_guardian).visibility)
    }
}
