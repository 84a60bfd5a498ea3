/*
 * Checks the day tab of the heart rate, blood oxygen and body temperature monitors against stored
 * readings, then moving between days. Each test stores readings for user 1, opens the monitor and
 * waits for the count or average to load. It then compares the figures, chart values and labels;
 * readings from other days must stay out.
 */
package com.norrilin.healthy.ui.monitor_report

import com.norrilin.healthy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The day view of the monitors: a day's readings, its figures and chart, and moving between days. */
class MonitorDayTest : MonitorTest() {

    @Test
    fun heartRateDayFiguresFromItsReadings() {
        viewAs(1, 1)
        store("heart_rates", 1, reading(today, "08:00", "heartRate", 60), reading(today, "08:00", "heartRate", 80),
            reading(today, "09:30", "heartRate", 91), reading(today.minusDays(1), "09:00", "heartRate", 50))
        val day = content<HeartRateDayDataFragment>(open(HeartRateMonitorActivity::class.java)).binding
        // Three of the four readings are today's; yesterday's 50 is left out, so the count is 3.
        waitUntil { day.tvCumulativeTimes.text == "3" }
        // The average is (60+80+91)/3 = 77. The duration runs 08:00 to 09:30, so 1 hour 30
        // minutes.
        assertEquals(listOf("77", "91", "60", string(R.string.cumulative_duration_value, 1, 30)),
            listOf(day.tvAverage, day.tvHighest, day.tvLowest, day.tvCumulativeDuration).map { it.text.toString() })
        // One point a minute: the two readings at 08:00 average 70.
        assertEquals(listOf(70f, 91f), values(day.lineChart))
        assertEquals(listOf("08:00", "09:30"), labels(day.lineChart))
    }

    @Test
    fun bloodOxygenDayBarsOverTheirTrack() {
        viewAs(1, 1)
        store("blood_oxygens", 1, reading(today, "08:00", "bloodOxy", 95), reading(today, "08:00", "bloodOxy", 98),
            reading(today, "09:00", "bloodOxy", 99))
        val day = content<BloodOxygenDayDataFragment>(open(BloodOxygenMonitorActivity::class.java)).binding
        waitUntil { day.tvCumulativeTimes.text == "3" }
        // The average (95+98+99)/3 = 97.33 shows 97. The duration from 08:00 to 09:00 is 1 hour 0
        // minutes.
        assertEquals(listOf("97", "99", "95", string(R.string.cumulative_duration_value, 1, 0)),
            listOf(day.tvAverage, day.tvHighest, day.tvLowest, day.tvCumulativeDuration).map { it.text.toString() })
        // Data set 0 is a full-height track of 100 behind every bar.
        assertEquals(listOf(100f, 100f), values(day.barChart, 0))
        // Data set 1 averages readings that share a time and drops the fraction: 08:00 gives
        // (95+98)/2 = 96.5 as 96.
        assertEquals(listOf(96f, 99f), values(day.barChart, 1))
        assertEquals(listOf("08:00", "09:00"), labels(day.barChart))
    }

    @Test
    fun bodyTemperatureDayFiguresToOneDecimal() {
        viewAs(1, 1)
        store("body_temperatures", 1, reading(today, "08:00", "temperature", "36.2"), reading(today, "08:00", "temperature", "36.6"),
            reading(today, "10:15", "temperature", "37.1"))
        val day = content<BodyTemperatureDayDataFragment>(open(BodyTemperatureMonitorActivity::class.java)).binding
        waitUntil { day.tvCumulativeTimes.text == "3" }
        // The average (36.2+36.6+37.1)/3 = 36.63 shows with one decimal, 36.6. The duration runs
        // 08:00 to 10:15.
        assertEquals(listOf("36.6", "37.1", "36.2", string(R.string.cumulative_duration_value, 2, 15)),
            listOf(day.tvAverage, day.tvHighest, day.tvLowest, day.tvCumulativeDuration).map { it.text.toString() })
        // The two 08:00 readings average 36.4. Values are rounded to one decimal before comparing,
        // because chart floats are inexact.
        assertEquals(listOf(36.4f, 37.1f), values(day.barChart, 1).map { Math.round(it * 10) / 10f })
    }

    @Test
    fun previousNextAndCalendarChangeTheDay() {
        viewAs(1, 1)
        store("heart_rates", 1, reading(today, "08:00", "heartRate", 80), reading(today.minusDays(1), "08:00", "heartRate", 70),
            reading(today.minusDays(5), "08:00", "heartRate", 65))
        val monitor = open(HeartRateMonitorActivity::class.java)
        val day = content<HeartRateDayDataFragment>(monitor).binding
        waitUntil { day.tvAverage.text == "80" }
        assertEquals(today.toString(), day.tvDate.text)
        // On today the next button is not clickable, so no day after today can be shown.
        assertFalse(day.btnNext.isClickable)

        day.btnPrevious.performClick()
        waitUntil { day.tvAverage.text == "70" }
        assertEquals(today.minusDays(1).toString(), day.tvDate.text)
        // Once the view is back a day, next becomes both clickable and selected.
        assertTrue(day.btnNext.isClickable && day.btnNext.isSelected)

        day.btnNext.performClick()
        waitUntil { day.tvAverage.text == "80" }
        assertEquals(today.toString(), day.tvDate.text)
        assertFalse(day.btnNext.isClickable)

        day.btnCalendar.performClick()
        pickDate(latestPopup(), today.minusDays(5))
        waitUntil { day.tvAverage.text == "65" }
        assertEquals(today.minusDays(5).toString(), day.tvDate.text)
        // A day picked from the calendar re-enables next as well.
        assertTrue(day.btnNext.isClickable)
    }

    @Test
    fun aDayWithoutReadingsResetsTheFiguresAndChart() {
        viewAs(1, 1)
        store("heart_rates", 1, reading(today, "08:00", "heartRate", 80), reading(today, "09:00", "heartRate", 90))
        val day = content<HeartRateDayDataFragment>(open(HeartRateMonitorActivity::class.java)).binding
        waitUntil { day.tvAverage.text == "85" }
        day.btnPrevious.performClick()
        // Yesterday has no readings, so every figure shows 0 and the chart shows its no-data
        // state.
        waitUntil { day.tvAverage.text == "0" }
        assertEquals(listOf("0", "0", "0", "0"), listOf(day.tvHighest, day.tvLowest, day.tvCumulativeTimes, day.tvCumulativeDuration).map { it.text.toString() })
        assertTrue(showsNoData(day.lineChart))
    }
}
