package com.norrilin.healthy.ui.monitor_report

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.highlight.Highlight
import com.norrilin.healthy.R
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Helpers of the blood pressure and blood sugar tests, beside the monitors' ones. */
abstract class BloodMonitorTest : MonitorTest() {

    /** A blood pressure reading on [day] at [time] ("HH:mm"). */
    fun pressure(day: LocalDate, time: String, systolic: Int, diastolic: Int) =
        mapOf("day" to offset(day), "time" to time, "systolicPre" to "$systolic", "diastolicPre" to "$diastolic")

    /** A blood sugar reading on [day] at [time] ("HH:mm"). */
    fun sugar(day: LocalDate, time: String, value: Double) = mapOf("day" to offset(day), "time" to time, "bloodSugar" to value)

    /** Taps the point of data set [set] at [x], and returns the texts its marker shows. */
    fun markerTexts(chart: BarLineChartBase<*>, x: Float, set: Int = 0): List<String> {
        val entry = chart.data.getDataSetByIndex(set).getEntryForIndex(x.toInt())
        chart.highlightValues(arrayOf(Highlight(x, entry.y, set)))
        return texts(chart.marker!!)
    }

    fun clickDialogOk() {
        latestDialog()!!.findViewById<View>(R.id.dialog_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun dialogContent(): String? = latestDialog()?.findViewById<TextView>(R.id.tv_dialog_content)?.text?.toString()

    /** The rows a list shows, each as its texts. */
    fun rows(list: RecyclerView): List<List<String>> {
        settle(100)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }
}
