/*
 * Checks the sleep monitor against stored nights. Each test views its own data, stores nights in
 * the sleeps collection with days as offsets, opens the monitor and waits for a text that the
 * loaded data produces. The day tab shows one night's phases. The week tab (tab 1) starts on the
 * current week, and its previous button steps back to last week.
 */
package com.norrilin.healthy.ui.monitor_report

import android.view.View
import com.github.mikephil.charting.highlight.Highlight
import com.norrilin.healthy.R
import com.norrilin.healthy.widget.SleepingMarkerView
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.format.DateTimeFormatter

/** Sleep: a night's phases, and a period's average, extremes and short nights. */
class SleepingMonitorTest : MonitorTest() {

    /**
     * Formats minutes as the screens do, whole hours then the remaining minutes, with no padding:
     * 480 gives "8", the hour string, "0", the minute string.
     */
    private fun hm(minutes: Int) = "${minutes / 60}${string(R.string.hour)}${minutes % 60}${string(R.string.minute)}"

    private fun night(day: java.time.LocalDate, start: String, end: String, deep: Int, light: Int, rem: Int, awake: Int) =
        mapOf("day" to offset(day), "start" to start, "end" to end, "deep" to deep, "light" to light, "rem" to rem, "awake" to awake)

    @Test
    fun dayShowsThePhasesTheirSharesAndTheNight() {
        viewAs(1, 1)
        store("sleeps", 1, night(today, "23:00", "07:00", 96, 240, 72, 72))
        val day = content<SleepingDayDataFragment>(open(SleepingMonitorActivity::class.java)).binding
        // Waiting on the total proves the night has loaded; 96 + 240 + 72 + 72 and 23:00 to 07:00
        // both come to 480 minutes.
        waitUntil { day.tvDuration.text == hm(480) }
        assertEquals(listOf(hm(96), hm(240), hm(72), hm(72)), listOf(day.tvDeepSleep, day.tvLightSleep, day.tvAwake, day.tvRemSleep).map { it.text.toString() })
        // Each share is the phase over 480 minutes: 96 is 20%, 240 is 50% and 72 is 15%.
        assertEquals(listOf("20%", "50%", "15%", "15%"), listOf(day.seekBarDeep, day.seekBarLight, day.seekBarAwake, day.seekBarRem).map { it.labelText })
        assertEquals(listOf(20, 50, 15, 15), listOf(day.seekBarDeep, day.seekBarLight, day.seekBarAwake, day.seekBarRem).map { it.progress })
        assertEquals(listOf("23:00", "07:00"), listOf(day.tvNight, day.tvDaytime).map { it.text.toString() })
        assertEquals(View.VISIBLE, day.tvAverageStateNormal.visibility)
    }

    @Test
    fun weekShowsTheAverageTheExtremesAndShortNights() {
        viewAs(1, 1)
        val thursday = lastMonday.plusDays(3)
        store("sleeps", 1, night(lastMonday, "01:00", "06:00", 60, 200, 30, 10), night(lastMonday.plusDays(1), "23:00", "06:00", 90, 240, 60, 30),
            night(thursday, "23:00", "07:00", 100, 260, 80, 40), night(today, "23:00", "05:00", 60, 200, 60, 40))
        val monitor = open(SleepingMonitorActivity::class.java)
        selectTab(monitor, 1)
        val week = content<SleepingWeekDataFragment>(monitor).binding
        // The current week holds only today's 360-minute night, so its highest proves the load
        // before the previous button moves to last week.
        waitUntil { week.tvHighest.text == hm(360) }
        week.btnPrevious.performClick()
        waitUntil { week.tvHighest.text == hm(480) }
        // Last week has 300, 420 and 480 minutes on three days, so the average is 1200 / 3 = 400
        // and empty days are left out; the lowest falls on Monday, the highest on Thursday, and
        // one night counts as short.
        assertEquals(listOf(hm(400), hm(300), thursday.toString(), lastMonday.toString(), "1" + string(R.string.day_unit)),
            listOf(week.tvAverage, week.tvLowest, week.tvHighestDate, week.tvLowestDate, week.tvInsomnia).map { it.text.toString() })
        assertEquals(View.VISIBLE, week.tvLowestStateLow.visibility)
        assertEquals(View.VISIBLE, week.tvAverageStateNormal.visibility)
        // Data set 1 holds one bar per stored night, not one per weekday.
        assertEquals(listOf(300f, 420f, 480f), values(week.barChart, 1))

        // A bar tapped shows its day and length.
        week.barChart.highlightValues(arrayOf(Highlight(2f, 480f, 1)))
        // Highlight(2f, 480f, 1) picks the third entry of data set 1, which is Thursday's bar.
        val marker = week.barChart.marker as SleepingMarkerView
        assertEquals(thursday.format(DateTimeFormatter.ofPattern("MM-dd")) + ":", marker.findViewById<android.widget.TextView>(R.id.tv_title).text)
        assertEquals(hm(480), marker.findViewById<android.widget.TextView>(R.id.tv_value).text)
    }
}
