/*
 * Chart tooltip for an HbA1c point. It shows the month of the attached BloodSugarChartData
 * together with the y value and its unit in a single line, then centres itself above the point.
 */
package com.norrilin.healthy.widget

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.norrilin.healthy.R
import com.norrilin.healthy.model.BloodSugarChartData

class BloodSugarHbA1cMarkerView(context: Context) :
    MarkerView(context, R.layout.layout_blood_sugar_hba1c_marker) {
    private val tvTitle: TextView? = findViewById(R.id.tv_title)
    private val tvValue: TextView? = findViewById(R.id.tv_value)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        e?.apply {
            val chartData = this.data as BloodSugarChartData
            // Only the month is formatted, so the same month in different years reads alike. The
            // trailing ": " joins the month to the value.
            val month = "${TimeUtils.date2String(chartData.date, "MM月")}: "
            // y prints as a raw Float, so 6.5 shows "6.5" and 6 shows "6.0".
            tvValue?.text = "${month}${y} ${context.getString(R.string.unit_blood_sugar_hba1c)}"
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Bottom centre on the point: a 120x50 view is offset by (-60, -50).
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
