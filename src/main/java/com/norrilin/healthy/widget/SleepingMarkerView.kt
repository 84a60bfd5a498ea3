/*
 * Marker for a sleep chart that turns a highlighted entry's minutes into an hours-and-minutes
 * label, prefixed by a date label formatted per the entry's mode. Text is set before
 * super.refreshContent so the re-measured size feeds getOffset, which centers the marker above the
 * point.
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
import com.norrilin.healthy.model.SleepingChartData
import kotlin.math.floor

class SleepingMarkerView(context: Context) : MarkerView(context, R.layout.layout_sleeping_marker) {

    private var tvTitle: TextView? = null
    private var tvValue: TextView? = null

    init {
        tvTitle = findViewById(R.id.tv_title)
        tvValue = findViewById(R.id.tv_value)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            val minutes = e.y
            val data = e.data
            // Entries must carry SleepingChartData; any other data, or none, makes this cast
            // throw.
            val mode = (data as SleepingChartData).type
            val date = data.date

            // Modes other than these leave tvTitle showing whatever it last held.
            when (mode) {
                "day" -> {
                    tvTitle?.text = "${TimeUtils.date2String(date, "HH:mm")}:"
                }

                "week", "month" -> {
                    tvTitle?.text = "${TimeUtils.date2String(date, "MM-dd")}:"
                }

                "year" -> {
                    tvTitle?.text = "${TimeUtils.date2String(date, "MM月")}:"
                }
            }

            // Fractional minutes are dropped first, e.g. y = 135.6 gives 135, split into 2 hours
            // and 15 minutes.
            val intMinutes = minutes.toInt()
            val sleepingHour = floor((intMinutes / 60).toDouble()).toInt()
            val sleepingMinute = intMinutes % 60

            tvValue?.text = "$sleepingHour${context.getString(R.string.hour)}$sleepingMinute${context.getString(R.string.minute)}"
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
