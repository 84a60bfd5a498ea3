/*
 * Tests the health-file screen reached while binding a watch. Each test logs in as a user, opens
 * the screen with an imei extra, and waits until the personal-habit list has a tick, which marks
 * the form as loaded. Saving is checked against the fake backend's store, both the watch's userId
 * and the health_records rows, and against the dialog or toast shown. The form helpers come from
 * HealthFileTest.
 */
package com.norrilin.healthy.ui.healthy_file

import android.content.Intent
import android.widget.TextView
import com.norrilin.healthy.R
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.widget.dialog.SuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CreateHealthyFileActivityTest : HealthFileTest() {

    /** Opens the screen as the bind flow does, for the watch [imei]. */
    private fun open(userId: Int, imei: String): CreateHealthyFileActivity {
        loginAs(userId)
        val intent = Intent(context(), CreateHealthyFileActivity::class.java).putExtra("imei", imei)
        val activity = launch(CreateHealthyFileActivity::class.java, intent).get()
        // A non-empty tick list is the sign the option lists are drawn, since a list always shows
        // at least its none tick.
        waitUntil { ticked(activity, R.id.rv_personal_habit).isNotEmpty() }
        return activity
    }

    /**
     * Throws through !! when no watch in the store has that imei.
     */
    private fun watch(imei: String) = backend.store.find("watches") { it["imei"].asString == imei }!!

    @Test
    fun creatingTheFileBindsTheWatchAndOpensMain() {
        val activity = open(5, "860000000000003")
        fillForm(activity)
        // Ticking option 1 of drug allergy shows up as drugAllergyHistory "2" below, while the
        // untouched past-history list saves as "1".
        tick(activity, R.id.rv_drug_allergy, 1)
        click(activity, R.id.btn_submit)
        waitUntil { latestDialog() is SuccessDialog }
        val dialog = latestDialog()!!
        assertEquals(activity.getString(R.string.bind_success), dialog.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        assertEquals(5, watch("860000000000003")["userId"].asInt)
        val record = backend.store.find("health_records") { it["userId"].asInt == 5 }!!
        assertEquals(listOf("赵磊", "2", "1"), listOf("name", "drugAllergyHistory", "pastMedicalHistory").map { record[it].asString })

        dialog.findViewById<TextView>(R.id.dialog_ok).performClick()
        val main = nextStarted(activity)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
    }

    @Test
    fun aSaveTheBackendRefusesShowsItsMessageAndBindsNothing() {
        val activity = open(5, "860000000000001")
        fillForm(activity)
        click(activity, R.id.btn_submit)
        waitUntil { latestToast() == "设备已被他人绑定" }
        // This watch already belongs to user 1, so the refused save keeps that binding and writes
        // no record for user 5.
        assertEquals(1, watch("860000000000001")["userId"].asInt)
        assertNull(backend.store.find("health_records") { it["userId"].asInt == 5 })
    }

    @Test
    fun aSavedRecordsTicksStayTicked() {
        val activity = open(1, "860000000000003")
        // User 1 has a stored record; the test waits for its name before the ticks are read.
        waitUntil { text(activity, R.id.edt_name) == "张伟" }
        assertEquals(listOf(listOf("冠心病", "哮喘"), listOf("高血压"), listOf("无"), listOf("海鲜", "牛奶"), listOf("饮酒")),
            lists.map { ticked(activity, it) })
    }

    @Test
    fun theChecksRunInTheFormsOrder() {
        checkTheInputChecks(open(5, "860000000000003"))
        // An unbound watch keeps a JSON null userId, and takeUnless turns that into Kotlin null
        // for assertNull.
        assertNull(watch("860000000000003")["userId"].takeUnless { it.isJsonNull })
    }

    @Test
    fun noneExcludesTheOtherOptionsAndComesBackWhenTheLastTickGoes() {
        val activity = open(5, "860000000000003")
        lists.forEach { list -> checkTheNoneRule(activity, list) }
    }
}
