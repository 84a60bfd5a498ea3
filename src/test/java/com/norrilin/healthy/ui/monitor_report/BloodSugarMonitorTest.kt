/*
 * Drives the blood sugar monitor with stored readings and checks its header, day tab, yearly HbA1c
 * tab and half-hour range tab. Each test stores readings, launches the activity and polls with
 * waitUntil for the loaded figure. It then asserts chart values, labels and marker texts through
 * the shared helpers.
 */
package com.norrilin.healthy.ui.monitor_report

import com.norrilin.healthy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.temporal.ChronoUnit

/** The blood sugar monitor: today's state in the header, the day's figures, the year's HbA1c, a day's range. */
class BloodSugarMonitorTest : BloodMonitorTest() {

    @Test
    fun headerAndDayTabShowTodaysBloodSugar() {
        viewAs(1, 1)
        store("blood_sugars", 1, sugar(today, "07:10", 5.0), sugar(today, "07:40", 6.0), sugar(today, "12:20", 9.0),
            sugar(today.minusDays(1), "08:00", 4.0))
        val monitor = launch(BloodSugarMonitorActivity::class.java).get()
        val day = content<BloodSugarTab1Fragment>(monitor).binding
        // The day average rounds to one decimal: (5.0+6.0+9.0)/3 = 6.67 shows 6.7. Yesterday's 4.0
        // stays out.
        waitUntil { day.tvAverage.text == "6.7" }
        assertEquals(listOf("5.0", "9.0"), listOf(day.tvLowest, day.tvHighest).map { it.text.toString() })
        // Data set 1 holds one bar per hour, labelled by the hour. Hour 07 averages 5.0 and 6.0 to
        // 5.5, and hour 12 has only 9.0.
        assertEquals(listOf(5.5f, 9.0f), values(day.barChart, 1))
        assertEquals(listOf("07", "12"), labels(day.barChart))
        assertEquals(listOf(string(R.string.blood_sugar) + "：", "9.0 " + string(R.string.unit_blood_sugar)), markerTexts(day.barChart, 1f, 1))

        // The latest hour's average, 9.0, is high.
        val header = header<BloodSugarUserFragment>(monitor).binding
        waitUntil { header.tvResult.text == "9.0" }
        assertTrue(header.tvStateTitle.text.startsWith(string(R.string.state_high)))

        day.btnPrevious.performClick()
        waitUntil { day.tvAverage.text == "4.0" }
        assertEquals(today.minusDays(1).toString(), day.tvDate.text)
        day.btnCalendar.performClick()
        pickDate(latestPopup(), today.minusDays(3))
        // Three days back has no readings, so the bar chart falls back to its no-data state while
        // the date still moves.
        waitUntil { showsNoData(day.barChart) }
        assertEquals(today.minusDays(3).toString(), day.tvDate.text)

        day.tvAlignment.performClick()
        val calibrate = nextStarted(monitor)!!
        assertEquals(BloodSugarCalibrationActivity::class.java.name, calibrate.component!!.className)
        assertEquals("BloodSugar", calibrate.getStringExtra("from"))
    }

    @Test
    fun yearTabShowsTheMonthlyHbA1c() {
        viewAs(1, 1)
        val thisMonth = today.withDayOfMonth(1)
        val lastYear = thisMonth.minusYears(1)
        // month is the signed count of months from this month, so 0 now and negative for last
        // year. day lies inside that month.
        fun hba1c(month: java.time.LocalDate, day: Int, value: Double) =
            mapOf("month" to ChronoUnit.MONTHS.between(thisMonth, month), "day" to day, "sugar" to value)
        store("glycated_hemoglobins", 1, hba1c(thisMonth, 1, 6.5), hba1c(lastYear.withMonth(1), 5, 6.0),
            hba1c(lastYear.withMonth(1), 20, 6.4), hba1c(lastYear.withMonth(3), 8, 7.0))
        val monitor = launch(BloodSugarMonitorActivity::class.java).get()
        selectTab(monitor, 1)
        val year = content<BloodSugarTab2Fragment>(monitor).binding
        // This year only this month's 6.5 is stored, so the line has a single point.
        waitUntil { values(year.lineChart) == listOf(6.5f) }
        assertEquals("${today.year}" + string(R.string.year), year.tvDate.text)
        year.btnPrevious.performClick()
        waitUntil { values(year.lineChart).size == 2 }
        // January's two values average (6.0+6.4)/2 = 6.2 and March's single 7.0 stays as it is.
        // Months without values get no point.
        assertEquals(6.2f, values(year.lineChart)[0], 0.001f)
        assertEquals(7.0f, values(year.lineChart)[1], 0.001f)
        assertEquals(listOf("01月", "03月"), labels(year.lineChart))
        // The marker at x = 1 names the measure, then shows the second point's month label and
        // value with the HbA1c unit.
        assertEquals(listOf(string(R.string.glycated_hemoglobin), "03月: 7.0 " + string(R.string.unit_blood_sugar_hba1c)),
            markerTexts(year.lineChart, 1f))
        assertEquals("${lastYear.year}" + string(R.string.year), year.tvDate.text)
    }

    @Test
    fun rangeTabPutsTheDaysReadingsInHalfHourSlots() {
        viewAs(1, 1)
        store("blood_sugars", 1, sugar(today, "08:10", 5.6), sugar(today, "08:29", 5.9), sugar(today, "08:40", 6.2),
            sugar(today, "08:59", 6.3), sugar(today, "09:00", 6.4), sugar(today.minusDays(1), "23:45", 7.5))
        val monitor = launch(BloodSugarMonitorActivity::class.java).get()
        selectTab(monitor, 2)
        val range = content<BloodSugarTab3Fragment>(monitor).binding
        waitUntil { range.scatterChart.data != null }
        // A day splits into 48 half-hour slots, one data set each. The slot is hour × 2, plus one
        // from minute 30.
        assertEquals(48, range.scatterChart.data.dataSetCount)
        // 08:10 and 08:29 fall in slot 16, 08:40 and 08:59 in slot 17, and 09:00 opens slot 18.
        assertEquals(listOf(5.6f, 5.9f), values(range.scatterChart, 16))
        assertEquals(listOf(6.2f, 6.3f), values(range.scatterChart, 17))
        assertEquals(listOf(6.4f), values(range.scatterChart, 18))
        // Only today's five readings are plotted; yesterday's 23:45 reading is not among them.
        assertEquals(5, (0 until 48).sumOf { values(range.scatterChart, it).size })
        // The x axis formatter turns a slot index back into the slot's start time.
        assertEquals(listOf("08:00", "08:30"), listOf(16f, 17f).map { range.scatterChart.xAxis.valueFormatter.getFormattedValue(it) })
        range.btnPrevious.performClick()
        // On the previous day, 23:45 lands in the last slot, 23 × 2 + 1 = 47.
        waitUntil { values(range.scatterChart, 47) == listOf(7.5f) }
        assertEquals(today.minusDays(1).toString(), range.tvDate.text)
    }
}
