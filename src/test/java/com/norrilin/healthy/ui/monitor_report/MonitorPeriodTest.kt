/*
 * Checks the week, month and year tabs: readings gathered per day or per month, stepping back a
 * period, an empty period, and picking a day from any period's calendar. Tests store readings for
 * user 1, open the monitor, select a period tab and wait for a figure of the current period. Only
 * then do they step back with the previous button.
 */
package com.norrilin.healthy.ui.monitor_report

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.norrilin.healthy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.format.DateTimeFormatter

/** The week, month and year views: readings grouped by day or month, and picking a day there. */
class MonitorPeriodTest : MonitorTest() {

    /**
     * Formats a date as the week chart's day label.
     */
    private fun mmdd(day: java.time.LocalDate) = day.format(DateTimeFormatter.ofPattern("MM-dd"))

    @Test
    fun heartRateWeekGroupsReadingsByDay() {
        viewAs(1, 1)
        // lastMonday starts the week before the current one, as the range checked after one step
        // back shows.
        val wednesday = lastMonday.plusDays(2)
        store("heart_rates", 1, reading(lastMonday, "08:00", "heartRate", 58), reading(lastMonday, "20:00", "heartRate", 80),
            reading(wednesday, "09:00", "heartRate", 90), reading(today, "09:00", "heartRate", 120))
        val monitor = open(HeartRateMonitorActivity::class.java)
        selectTab(monitor, 1)
        val week = content<HeartRateWeekDataFragment>(monitor).binding
        // Today's 120 is the only reading of the current week.
        waitUntil { week.tvHighest.text == "120" }
        week.btnPrevious.performClick()
        waitUntil { week.tvHighest.text == "90" }
        // The week title ends with its range from Monday to Sunday, in MM.dd and inside
        // parentheses.
        assertTrue(week.tvDate.text.endsWith("(" + lastMonday.format(DateTimeFormatter.ofPattern("MM.dd")) + "~" +
                lastMonday.plusDays(6).format(DateTimeFormatter.ofPattern("MM.dd")) + ")"))
        // The average is (58+80+90)/3 = 76 and the lowest is 58, which gets the low label while
        // the average stays normal.
        assertEquals(listOf("76", "58"), listOf(week.tvAverage, week.tvLowest).map { it.text.toString() })
        assertEquals(View.VISIBLE, week.tvLowestStateLow.visibility)
        assertEquals(View.VISIBLE, week.tvAverageStateNormal.visibility)
        // There is one point per day with readings: Monday averages (58+80)/2 = 69 and Wednesday
        // is 90. Days without readings get no point or label.
        assertEquals(listOf(69f, 90f), values(week.lineChart))
        assertEquals(listOf(mmdd(lastMonday), mmdd(wednesday)), labels(week.lineChart))
    }

    @Test
    fun heartRateYearGroupsReadingsByMonth() {
        viewAs(1, 1)
        val lastYear = today.minusYears(1)
        store("heart_rates", 1, reading(lastYear.withDayOfYear(10), "08:00", "heartRate", 60),
            reading(lastYear.withDayOfYear(20), "08:00", "heartRate", 70), reading(lastYear.withMonth(3).withDayOfMonth(5), "08:00", "heartRate", 90), reading(today, "08:00", "heartRate", 100))
        val monitor = open(HeartRateMonitorActivity::class.java)
        selectTab(monitor, 3)
        val year = content<HeartRateYearDataFragment>(monitor).binding
        waitUntil { year.tvHighest.text == "100" }
        year.btnPrevious.performClick()
        waitUntil { year.tvHighest.text == "90" }
        assertEquals("${lastYear.year}" + string(R.string.year), year.tvDate.text)
        // Days 10 and 20 of the year are in January and average (60+70)/2 = 65; March has 90.
        assertEquals(listOf(65f, 90f), values(year.lineChart))
        assertEquals(listOf("01月", "03月"), labels(year.lineChart))
    }

    @Test
    fun aWeekWithoutReadingsResetsTheFiguresAndChart() {
        viewAs(1, 1)
        store("blood_oxygens", 1, reading(today, "08:00", "bloodOxy", 97))
        val monitor = open(BloodOxygenMonitorActivity::class.java)
        selectTab(monitor, 1)
        val week = content<BloodOxygenWeekDataFragment>(monitor).binding
        waitUntil { week.tvAverage.text == "97" }
        week.btnPrevious.performClick()
        // The previous week holds none of the readings, so the figures show 0, the state label
        // hides and the chart shows no data.
        waitUntil { week.tvAverage.text == "0" }
        assertEquals(listOf("0", "0"), listOf(week.tvHighest, week.tvLowest).map { it.text.toString() })
        assertEquals(View.GONE, week.tvAverageStateNormal.visibility)
        assertTrue(showsNoData(week.barChart))
    }

    @Test
    fun aDayPickedInAWeekMonthOrYearOpensThatDay() {
        viewAs(1, 1)
        // This is a Tuesday of the previous week, so in the week tab the pick lies outside the
        // week shown.
        val picked = lastMonday.plusDays(1)
        listOf(HeartRateMonitorActivity::class.java, BloodOxygenMonitorActivity::class.java, BodyTemperatureMonitorActivity::class.java,
            SleepingMonitorActivity::class.java, SportsPedometerMonitorActivity::class.java).forEach { type ->
            val monitor: FragmentActivity = open(type)
            val tabs = monitor.findViewById<TabLayout>(R.id.tab_layout_date)
            for (period in 1..3) {
                selectTab(monitor, period)
                content<androidx.fragment.app.Fragment>(monitor).requireView().findViewById<View>(R.id.btn_calendar).performClick()
                pickDate(latestPopup(), picked)
                // Each pick from a period tab sends the tab bar back to 0, the day tab.
                assertEquals("${type.simpleName} $period", 0, tabs.selectedTabPosition)
                val day = content<androidx.fragment.app.Fragment>(monitor)
                // Whatever the monitor, the content is then its day fragment, showing the picked
                // date.
                assertTrue(day.javaClass.simpleName.endsWith("DayDataFragment"))
                assertEquals("${type.simpleName} $period", picked.toString(), day.requireView().findViewById<TextView>(R.id.tv_date).text)
            }
        }
    }
}
