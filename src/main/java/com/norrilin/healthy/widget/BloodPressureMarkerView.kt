/*
 * Chart tooltip for a highlighted blood-pressure point. It fills the systolic and diastolic lines
 * from the entry's attached BloodPressureChartData and centres itself above the point.
 */
package com.norrilin.healthy.widget

import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.norrilin.healthy.R
import com.norrilin.healthy.model.BloodPressureChartData

class BloodPressureMarkerView(context: Context) :
    MarkerView(context, R.layout.layout_blood_pressure_marker) {
    private val tvSystolic: TextView? = findViewById(R.id.tv_systolic_blood_pressure)
    private val tvDiastolic: TextView? = findViewById(R.id.tv_diastolic_pressure)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        e?.apply {
            // Nullable cast: an entry without data keeps the previous texts, but data of another
            // type still throws.
            val chartData = this.data as BloodPressureChartData?
            chartData?.apply {
                tvSystolic?.text = context.getString(R.string.blood_pressure_systolic_value, systolic.toString())
                tvDiastolic?.text = context.getString(R.string.blood_pressure_diastolic_value, diastolic.toString())
            }
        }
        // Runs after the texts change so the view is measured at its new size.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Half the width left and the full height up: a 160x60 view draws at (-80, -60) from the
        // point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
