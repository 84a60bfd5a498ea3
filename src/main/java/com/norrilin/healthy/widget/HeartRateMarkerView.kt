/*
 * Chart marker that shows a highlighted entry's heart rate with a time label whose format follows
 * the entry's mode, drawn centered above the point. Text is set before super.refreshContent, which
 * re-measures the view, so getOffset sees the new size.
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
import com.norrilin.healthy.model.HeartChartData

class HeartRateMarkerView(context: Context) : MarkerView(context, R.layout.layout_heart_rate_marker) {

    private var tvTitle: TextView? = null
    private var tvValue: TextView? = null

    init {
        tvTitle = findViewById(R.id.tv_title)
        tvValue = findViewById(R.id.tv_value)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (null != e) {
            val value = e.y
            val data = e.data
            // Every entry on this chart must carry HeartChartData, or this cast throws.
            val mode = (data as HeartChartData).type
            val date = data.date
            val xTitle =
                when (mode) {
                    "day" -> TimeUtils.date2String(date, "HH:mm")
                    "week", "month" -> TimeUtils.date2String(date, "MM-dd")
                    "year" -> TimeUtils.date2String(date, "MM月")
                    else -> ""
                }

            // The rate is truncated, e.g. y = 72.8 in mode "day" at 09:30 gives "09:30:  72/" plus
            // the unit; unknown modes leave the label empty.
            tvValue?.text = "$xTitle:  ${value.toInt()}/${context.getString(R.string.unit_heart_rate)}"
        }
        super.refreshContent(e, highlight)
    }

    /**
     * 设置绘制偏移，使其能在对应的节点顶上
     *
     * @return -(宽度的一半) × -高度
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), (-height).toFloat())
    }
}
