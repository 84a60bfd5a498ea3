/*
 * Checks that tapping the second of two stored heart rate readings makes the day chart's marker
 * show that reading's time, value and unit.
 */
package com.norrilin.healthy.ui.monitor_report

import android.widget.TextView
import com.github.mikephil.charting.highlight.Highlight
import com.norrilin.healthy.R
import com.norrilin.healthy.widget.HeartRateMarkerView
import org.junit.Assert.assertEquals
import org.junit.Test

/** A chart value tapped shows its marker. */
class MarkerTest : MonitorTest() {

    @Test
    fun heartRatePointShowsItsTimeValueAndUnit() {
        viewAs(1, 1)
        store("heart_rates", 1, reading(today, "08:00", "heartRate", 70), reading(today, "09:30", "heartRate", 91))
        val day = content<HeartRateDayDataFragment>(open(HeartRateMonitorActivity::class.java)).binding
        waitUntil { day.tvCumulativeTimes.text == "2" }
        // x = 1 is the 09:30 reading. The marker text puts the time, a colon and two spaces, the
        // rate, then the unit after a slash.
        day.lineChart.highlightValues(arrayOf(Highlight(1f, 91f, 0)))
        val marker = day.lineChart.marker as HeartRateMarkerView
        assertEquals("09:30:  91/" + string(R.string.unit_heart_rate), marker.findViewById<TextView>(R.id.tv_value).text)
    }
}
