/*
 * Checks the step monitor. Tests store a daily target in target_steps and steps per day, then open
 * the monitor, pick a tab and wait for a total that the data produces. The day tab compares
 * today's steps with the target and edits the target through a popup, which stores the new value.
 * The week tab (tab 1) and the year tab (tab 3) start on the current period, and the previous
 * button steps back to one wholly in the past.
 */
package com.norrilin.healthy.ui.monitor_report

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.github.mikephil.charting.highlight.Highlight
import com.norrilin.healthy.R
import com.norrilin.healthy.widget.SportsPedometerMarkerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.format.DateTimeFormatter

/** Steps: the day against its target, setting the target, and a period's totals. */
class SportsPedometerMonitorTest : MonitorTest() {

    /**
     * The stored target of [userId], or null when no record exists.
     */
    private fun target(userId: Int) = backend.store.find("target_steps") { it["userId"].asInt == userId }?.get("targetStep")?.asInt

    /**
     * kl is stored as the string of step / 25, so 6000 steps give "240", the calories the day
     * screen shows.
     */
    private fun steps(day: java.time.LocalDate, step: Int) = mapOf("day" to offset(day), "step" to step, "kl" to "${step / 25}")

    /** Types [steps] into the target popup and confirms. */
    private fun enterTarget(steps: String) {
        val popup = latestPopup()
        popup.contentView.findViewById<EditText>(R.id.edt_steps).setText(steps)
        popup.contentView.findViewById<View>(R.id.btn_confirm).performClick()
        // Idling the main looper lets the confirm's work, a toast or the dismissal, run before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun ownTargetIsSetAndTheDayFollowsIt() {
        viewAs(1, 1)
        store("target_steps", 1, mapOf("targetStep" to 8000))
        store("steps", 1, steps(today, 6000))
        val day = content<SportsPedometerDayDataFragment>(open(SportsPedometerMonitorActivity::class.java)).binding
        waitUntil { day.tvCompleteness.text == "75%" }
        assertEquals(listOf("3.6", "240", string(R.string.target_steps, 8000)),
            listOf(day.tvTotalDistance, day.tvCalories, day.tvTargetSteps).map { it.text.toString() })
        assertEquals("6000", day.arcSeekBar.labelText)
        assertEquals(View.VISIBLE, day.ivEdit.visibility)

        day.llTargetSteps.performClick()
        enterTarget("12000")
        // Against the new target of 12000, the same 6000 steps are 50%, down from 6000 / 8000 =
        // 75%.
        waitUntil { day.tvCompleteness.text == "50%" }
        assertEquals(string(R.string.target_steps, 12000), day.tvTargetSteps.text)
        assertEquals(12000, target(1))
        assertFalse(latestPopup().isShowing)
    }

    @Test
    fun aTargetOutside1000To20000IsRefused() {
        viewAs(1, 1)
        store("target_steps", 1, mapOf("targetStep" to 8000))
        val day = content<SportsPedometerDayDataFragment>(open(SportsPedometerMonitorActivity::class.java)).binding
        waitUntil { day.tvTargetSteps.text.isNotEmpty() }
        day.llTargetSteps.performClick()
        // An empty entry, 999 and 20001 each get the hint toast and leave the popup open for
        // another try.
        for (refused in listOf("", "999", "20001")) {
            enterTarget(refused)
            assertEquals(string(R.string.hint_input_target_steps), latestToast())
            assertTrue(latestPopup().isShowing)
        }
        // Settling lets any pending save finish, so the unchanged 8000 shows nothing was stored;
        // 20000 is then accepted, so the upper bound is inclusive.
        settle()
        assertEquals(8000, target(1))
        enterTarget("20000")
        waitUntil { target(1) == 20000 }
    }

    @Test
    fun anotherUsersTargetCannotBeEdited() {
        // Viewing another user's data hides the edit icon and disables the target row.
        viewAs(1, 2)
        val day = content<SportsPedometerDayDataFragment>(open(SportsPedometerMonitorActivity::class.java)).binding
        waitUntil { day.tvTargetSteps.text.isNotEmpty() }
        assertEquals(View.GONE, day.ivEdit.visibility)
        assertFalse(day.llTargetSteps.isEnabled)
    }

    @Test
    fun weekTotalsAverageAndDaysOverTheTarget() {
        viewAs(1, 1)
        store("target_steps", 1, mapOf("targetStep" to 8000))
        val thursday = lastMonday.plusDays(3)
        store("steps", 1, steps(lastMonday, 9000), steps(lastMonday.plusDays(1), 6000), steps(thursday, 10000), steps(today, 500))
        val monitor = open(SportsPedometerMonitorActivity::class.java)
        selectTab(monitor, 1)
        val week = content<SportsPedometerWeekDataFragment>(monitor).binding
        // This week holds only today's 500 steps; last week's three days total 9000 + 6000 + 10000
        // = 25000.
        waitUntil { week.tvTotal.text == "500" }
        week.btnPrevious.performClick()
        waitUntil { week.tvTotal.text == "25000" }
        // The average is 25000 / 3, truncated to 8333, so it counts only days with steps; 2 of
        // those 3 days reach 8000, shown as 66 %.
        assertEquals(listOf("8333", "66 %"), listOf(week.tvAverage, week.tvAchieve).map { it.text.toString() })
        assertEquals(listOf(9000f, 6000f, 10000f), values(week.barChart))

        // A bar tapped shows its day and steps.
        week.barChart.highlightValues(arrayOf(Highlight(2f, 10000f, 0)))
        val marker = week.barChart.marker as SportsPedometerMarkerView
        assertEquals(thursday.format(DateTimeFormatter.ofPattern("MM-dd")), marker.findViewById<android.widget.TextView>(R.id.tv_date).text)
        // The marker groups digits, so 10000 shows as 10,000.
        assertEquals("10,000", marker.findViewById<android.widget.TextView>(R.id.tv_value).text)
    }

    @Test
    fun yearAveragesTheMonthsOverThirtyDays() {
        viewAs(1, 1)
        store("target_steps", 1, mapOf("targetStep" to 8000))
        val lastYear = today.minusYears(1)
        // Two January days and one February day of last year, giving month totals of 30000 and
        // 60000.
        store("steps", 1, steps(lastYear.withDayOfYear(15), 15000), steps(lastYear.withDayOfYear(20), 15000),
            steps(lastYear.withMonth(2).withDayOfMonth(10), 60000), steps(today, 500))
        val monitor = open(SportsPedometerMonitorActivity::class.java)
        selectTab(monitor, 3)
        val year = content<SportsPedometerYearDataFragment>(monitor).binding
        waitUntil { year.tvTotal.text == "500" }
        year.btnPrevious.performClick()
        waitUntil { year.tvTotal.text == "90000" }
        // The average counts 30 days for each month with data: 90000 / (2 × 30) = 1500.
        assertEquals(listOf("1500", "18 %"), listOf(year.tvAverage, year.tvAchieve).map { it.text.toString() })
        assertEquals(listOf(30000f, 60000f), values(year.barChart))
        assertEquals(listOf("01月", "02月"), labels(year.barChart))
    }
}
