/*
 * Drives the blood pressure monitor through stored readings and checks what its header card, day
 * tab, and week, month and year tabs show. Each test first sets the accounts with viewAs, stores
 * readings with store, and launches the activity. It then polls with waitUntil until the
 * asynchronously loaded figure appears, and only then asserts the rest. Tabs are reached through
 * content and selectTab, the card through header, and started activities through nextStarted.
 */
package com.norrilin.healthy.ui.monitor_report

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.norrilin.healthy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The blood pressure monitor: today's state in the header, and the day, week, month and year figures. */
class BloodPressureMonitorTest : BloodMonitorTest() {

    @Test
    fun headerAndDayShowTodaysReadings() {
        viewAs(1, 1)
        store("blood_pressures", 1, pressure(today, "08:00", 118, 76), pressure(today, "12:30", 135, 88),
            pressure(today, "18:45", 150, 95), pressure(today.minusDays(1), "09:00", 160, 100))
        val monitor = launch(BloodPressureMonitorActivity::class.java).get()
        val day = content<BloodPressureDayDataFragment>(monitor).binding
        // Averages drop the fraction: systolic (118+135+150)/3 = 134.33 shows 134 and diastolic
        // (76+88+95)/3 = 86.33 shows 86. Yesterday's 160/100 is left out.
        waitUntil { day.tvAverage.text == "134/86" }
        assertEquals(today.toString(), day.tvDate.text)
        // The cumulative duration runs from the first reading to the last, 08:00 to 18:45, so 10
        // hours 45 minutes. The count is 3.
        assertEquals(listOf("118/76", "150/95", "3", string(R.string.cumulative_duration_value, 10, 45)),
            listOf(day.tvLowest, day.tvHighest, day.tvCumulativeTimes, day.tvCumulativeDuration).map { it.text.toString() })
        // Data set 0 is the systolic line and data set 1 the diastolic one, with one point per
        // reading in time order.
        assertEquals(listOf(118f, 135f, 150f), values(day.lineChart, 0))
        assertEquals(listOf(76f, 88f, 95f), values(day.lineChart, 1))
        assertEquals(listOf("08:00", "12:30", "18:45"), labels(day.lineChart))
        // Tapping x = 1 picks the second reading, so the marker shows its systolic and diastolic
        // values as two texts.
        assertEquals(listOf(string(R.string.blood_pressure_systolic_value, "135"), string(R.string.blood_pressure_diastolic_value, "88")),
            markerTexts(day.lineChart, 1f))

        // The latest reading, 150/95, is in the middle band.
        val header = header<BloodPressureUserFragment>(monitor).binding
        waitUntil { header.tvResult.text == string(R.string.state_blood_pressure_normal) }
        assertTrue(header.tvStateTitle.text.startsWith(string(R.string.blood_pressure_state)))
        assertEquals(string(R.string.blood_pressure_analysis_basis), header.tvStateTips.text)

        // Previous goes back one day, where the single reading 160/100 is the whole average. Next
        // then returns to today, where next can no longer be clicked.
        day.btnPrevious.performClick()
        waitUntil { day.tvAverage.text == "160/100" }
        assertEquals(today.minusDays(1).toString(), day.tvDate.text)
        day.btnNext.performClick()
        waitUntil { day.tvAverage.text == "134/86" }
        assertTrue(!day.btnNext.isClickable)

        // With viewAs(1, 1), tapping the alignment text starts the calibration activity with the
        // extra "from" set to "BloodPressure".
        day.tvAlignment.performClick()
        val calibrate = nextStarted(monitor)!!
        assertEquals(BloodPressureCalibrationActivity::class.java.name, calibrate.component!!.className)
        assertEquals("BloodPressure", calibrate.getStringExtra("from"))
    }

    @Test
    fun weekMonthAndYearRateEachFigureForAWatchedUser() {
        // The readings are stored under user 2, the second id given to viewAs. All three are
        // today's, so the week, month and year each hold the same three.
        viewAs(1, 2)
        store("blood_pressures", 2, pressure(today, "00:10", 120, 80), pressure(today, "00:20", 150, 85),
            pressure(today, "00:30", 180, 110))
        val monitor = launch(BloodPressureMonitorActivity::class.java).get()
        // The latest reading, 180/110, is high.
        val header = header<BloodPressureUserFragment>(monitor).binding
        waitUntil { header.tvResult.text == string(R.string.state_high) }
        for (period in 1..3) {
            selectTab(monitor, period)
            val view = content<Fragment>(monitor).requireView()
            fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
            fun shown(vararg ids: Int) = ids.filter { view.findViewById<View>(it).visibility == View.VISIBLE }
            // The diastolic average (80+85+110)/3 = 91.67 is cut to 91, the same truncation as on
            // the day tab.
            waitUntil { text(R.id.tv_average) == "150/91" }
            assertEquals("$period", listOf("120/80", "180/110"), listOf(text(R.id.tv_lowest), text(R.id.tv_highest)))
            // shown keeps only the visible state labels, so exactly one band lights per figure:
            // the average is normal, the lowest ideal and the highest high.
            assertEquals("$period", listOf(R.id.tv_average_state_normal, R.id.tv_lowest_state_ideal, R.id.tv_highest_state_high),
                shown(R.id.tv_average_state_ideal, R.id.tv_average_state_normal, R.id.tv_average_state_high,
                    R.id.tv_lowest_state_ideal, R.id.tv_lowest_state_normal, R.id.tv_lowest_state_high,
                    R.id.tv_highest_state_ideal, R.id.tv_highest_state_normal, R.id.tv_highest_state_high))
            // Calibrating is for one's own account only.
            assertEquals("$period", View.GONE, view.findViewById<View>(R.id.tv_alignment).visibility)
        }
    }

    @Test
    fun aValueAboveTheMiddleBandMakesTheReadingHigh() {
        viewAs(1, 2)
        // The diastolic 95 is in the middle band, but the systolic 165 is above it.
        store("blood_pressures", 2, pressure(today, "00:10", 165, 95))
        val monitor = launch(BloodPressureMonitorActivity::class.java).get()
        val header = header<BloodPressureUserFragment>(monitor).binding
        waitUntil { header.tvResult.text == string(R.string.state_high) }
        selectTab(monitor, 1)
        val week = content<BloodPressureWeekDataFragment>(monitor).binding
        waitUntil { week.tvAverage.text == "165/95" }
        // The week rates its average by the same rule as the header, so the high label of the
        // average shows.
        assertEquals(View.VISIBLE, week.tvAverageStateHigh.visibility)
    }

    @Test
    fun aDayPickedInAWeekMonthOrYearOpensThatDay() {
        viewAs(1, 1)
        // Nine days back always falls before the current week.
        val picked = today.minusDays(9)
        store("blood_pressures", 1, pressure(picked, "08:00", 126, 84))
        val monitor = launch(BloodPressureMonitorActivity::class.java).get()
        val tabs = monitor.findViewById<TabLayout>(R.id.tab_layout_date)
        for (period in 1..3) {
            selectTab(monitor, period)
            content<Fragment>(monitor).requireView().findViewById<View>(R.id.btn_calendar).performClick()
            pickDate(latestPopup(), picked)
            // Picking a date from any period tab moves the tab bar back to position 0, the day
            // tab, which then shows that date and its reading.
            assertEquals("$period", 0, tabs.selectedTabPosition)
            val day = content<BloodPressureDayDataFragment>(monitor).binding
            assertEquals("$period", picked.toString(), day.tvDate.text)
            waitUntil { day.tvAverage.text == "126/84" }
        }
    }
}
