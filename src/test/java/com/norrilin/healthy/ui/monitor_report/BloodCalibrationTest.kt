/*
 * Tests the blood-pressure and blood-sugar calibration forms and their record lists. Each form
 * validates on confirm and shows one toast naming the first missing field. So confirm resets the
 * toasts and returns the latest one, and the tests walk the fields in the order they are checked.
 * After a successful save the dialog's OK either opens the monitor or just finishes, depending on
 * the "from" extra. The record tests seed the store, open the records view and check ordering,
 * per-user filtering, deletion and the empty state.
 */
package com.norrilin.healthy.ui.monitor_report

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.norrilin.healthy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Calibrating blood pressure and blood sugar, and the calibration records. */
class BloodCalibrationTest : BloodMonitorTest() {

    /**
     * Sets the text of the EditText with the given id.
     */
    private fun type(activity: android.app.Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Confirms the form and returns the toast it shows, if any. */
    private fun confirm(activity: android.app.Activity): String? {
        // Clearing first makes latestToast report only this confirm's toast, or null if none is
        // shown.
        org.robolectric.shadows.ShadowToast.reset()
        click(activity, R.id.btn_confirm)
        return latestToast()
    }

    @Test
    fun bloodPressureCalibrationFromHomeChecksItsValuesAndOpensTheMonitor() {
        viewAs(1, 1)
        // Home starts it with no "from".
        val screen = launch(BloodPressureCalibrationActivity::class.java).get()
        // Systolic is checked first, then diastolic.
        assertEquals(string(R.string.hint_input_systolic_pressure), confirm(screen))
        type(screen, R.id.edt_systolic, "128")
        assertEquals(string(R.string.hint_input_diastolic_pressure), confirm(screen))
        type(screen, R.id.edt_diastolic, "84")
        // Choosing "yes" is stored as isDrug "1", a String and not a number.
        click(screen, R.id.rb_yes)
        // A complete form shows no toast; the success dialog is awaited instead.
        confirm(screen)
        waitUntil { dialogContent() == string(R.string.calibrate_successful) }
        val stored = backend.store.all("bloodPressureCalibrations").last()
        assertEquals(listOf(1, 128, 84), listOf("userId", "systolic", "diastolic").map { stored[it].asInt })
        assertEquals("1", stored["isDrug"].asString)
        clickDialogOk()
        // With no "from", OK opens the pressure monitor and finishes the form.
        assertEquals(BloodPressureMonitorActivity::class.java.name, nextStarted(screen)!!.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun bloodSugarCalibrationFromTheMonitorChecksEachFieldInOrderAndGoesBack() {
        viewAs(1, 1)
        val screen = launch(BloodSugarCalibrationActivity::class.java,
            Intent(context(), BloodSugarCalibrationActivity::class.java).putExtra("from", "BloodSugar")).get()
        // Opens the time popup for a row, sets its picker and confirms it.
        fun pickTime(row: Int, hour: Int, minute: Int) {
            click(screen, row)
            val popup = latestPopup()
            popup.contentView.findViewById<TimePicker>(R.id.time_picker).apply { this.hour = hour; this.minute = minute }
            popup.contentView.findViewById<View>(R.id.tv_confirm).performClick()
        }
        assertEquals(string(R.string.hint_select_morning_fasting_time), confirm(screen))
        pickTime(R.id.rel_morning_fasting_time, 7, 5)
        // Times are shown zero-padded, so 7 and 5 become "07:05".
        assertEquals("07:05", screen.findViewById<TextView>(R.id.tv_morning_fasting_time).text)
        assertEquals(string(R.string.hint_input_morning_blood_sugar), confirm(screen))
        type(screen, R.id.edt_morning_fasting_blood_sugar, "5.6")
        assertEquals(string(R.string.hint_select_1_hour_after_meal_time), confirm(screen))
        pickTime(R.id.rel_1_hour_after_meal, 8, 30)
        assertEquals(string(R.string.hint_input_1_hour_after_meal_blood_sugar), confirm(screen))
        type(screen, R.id.edt_1_hour_after_meal_blood_sugar, "8.9")
        assertEquals(string(R.string.hint_select_2_hour_after_meal_time), confirm(screen))
        pickTime(R.id.rel_2_hour_after_meal, 9, 30)
        assertEquals(string(R.string.hint_input_2_hour_after_meal_blood_sugar), confirm(screen))
        type(screen, R.id.edt_2_hour_after_meal_blood_sugar, "7.2")
        confirm(screen)
        waitUntil { dialogContent() == string(R.string.calibrate_successful) }
        val stored = backend.store.all("bloodSugarCalibrations").last()
        assertEquals(1, stored["userId"].asInt)
        // Each picked time is stored with today's date and :00 seconds.
        assertEquals(listOf("$today 07:05:00", "$today 08:30:00", "$today 09:30:00"),
            listOf("morningFastingTime", "oneHourAfterMeals", "twoHoursAfterMeals").map { stored[it].asString })
        assertEquals(listOf(5.6, 8.9, 7.2), listOf("morningBloodSugar", "oneHourBloodSugar", "twoHourBloodSugar").map { stored[it].asDouble })
        clickDialogOk()
        // From the monitor, OK starts nothing and only finishes.
        assertNull(nextStarted(screen))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun bloodPressureRecordsShowNewestFirst() {
        viewAs(2, 2)
        val screen = launch(BloodPressureCalibrationActivity::class.java).get()
        click(screen, R.id.tv_records)
        // The records view starts empty, with its no-data image shown.
        waitUntil { screen.findViewById<View>(R.id.iv_no_data).visibility == View.VISIBLE }

        // Records appear only after the records view is reopened, which the back press and settle
        // below do.
        store("bloodPressureCalibrations", 2,
            mapOf("creatorId" to 2, "systolic" to 121, "diastolic" to 79, "isDrug" to "0", "state" to 1, "creationTime" to "2026-03-01 08:00:00"),
            mapOf("creatorId" to 2, "systolic" to 135, "diastolic" to 88, "isDrug" to "1", "state" to 1, "creationTime" to "2026-05-02 08:00:00"))
        store("bloodPressureCalibrations", 3,
            mapOf("creatorId" to 3, "systolic" to 150, "diastolic" to 95, "isDrug" to "1", "state" to 1, "creationTime" to "2026-05-03 08:00:00"))
        screen.onBackPressedDispatcher.onBackPressed()
        settle(100)
        click(screen, R.id.tv_records)
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { list.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.iv_no_data).visibility)
        val rows = rows(list)
        // Newest first: 135/88 from May before 121/79 from March. The row stored under 3 is not
        // listed, and subList(1, 4) skips each row's time column.
        assertEquals(listOf(
            listOf(string(R.string.blood_pressure_systolic_value, "135"), string(R.string.blood_pressure_diastolic_value, "88"), string(R.string.yes)),
            listOf(string(R.string.blood_pressure_systolic_value, "121"), string(R.string.blood_pressure_diastolic_value, "79"), string(R.string.no))
        ), rows.map { it.subList(1, 4) })
        // Column 0 of every row begins with the calibration-time label.
        assertTrue(rows.all { it[0].startsWith(string(R.string.calibrate_time)) })
    }

    @Test
    fun bloodSugarRecordsAreDeletedUntilNoneIsLeft() {
        viewAs(1, 1)
        store("bloodSugarCalibrations", 1,
            mapOf("morningBloodSugar" to 5.1, "oneHourBloodSugar" to 7.9, "twoHourBloodSugar" to 6.8, "createTime" to "2026-03-01 08:00:00"),
            mapOf("morningBloodSugar" to 5.6, "oneHourBloodSugar" to 8.9, "twoHourBloodSugar" to 7.2, "createTime" to "2026-05-02 08:00:00"))
        val screen = launch(BloodSugarCalibrationActivity::class.java).get()
        click(screen, R.id.tv_records)
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { list.adapter!!.itemCount == 2 }
        // Row 0 is the newer May record, 5.6.
        assertEquals(string(R.string.morning_fasting_blood_sugar_value, "5.6"), rows(list)[0][1])

        org.robolectric.shadows.ShadowToast.reset()
        // Deletes the top row, the 5.6 record, leaving 5.1.
        list.getChildAt(0).findViewById<View>(R.id.tv_delete).performClick()
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(string(R.string.record_deleted), latestToast())
        assertEquals(string(R.string.morning_fasting_blood_sugar_value, "5.1"), rows(list)[0][1])
        assertEquals(listOf(5.1), backend.store.all("bloodSugarCalibrations").filter { it["userId"].asInt == 1 }.map { it["morningBloodSugar"].asDouble })

        list.getChildAt(0).findViewById<View>(R.id.tv_delete).performClick()
        // Deleting the last record shows the no-data image and hides the list.
        waitUntil { screen.findViewById<View>(R.id.iv_no_data).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
        assertFalse(backend.store.all("bloodSugarCalibrations").any { it["userId"].asInt == 1 })
    }
}
