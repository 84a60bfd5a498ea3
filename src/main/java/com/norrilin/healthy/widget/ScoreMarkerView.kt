/*
 * Marker for a score chart that shows the highlighted value as a whole number followed by the
 * points string, centered horizontally on the point.
 */
package com.norrilin.healthy.widget

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.norrilin.healthy.R

class ScoreMarkerView(context: Context) : MarkerView(context, R.layout.layout_score_marker) {

    private var tvTitle: TextView? = null
    private var tvValue: TextView? = null

    init {
        tvTitle = findViewById(R.id.tv_title)
        tvValue = findViewById(R.id.tv_value)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            val value = e.y

            // toInt truncates, so 86.9 shows as 86 plus the points text.
            tvValue?.text = "${value.toInt()}${context.getString(R.string.points)}"
        }
        super.refreshContent(e, highlight)
    }

    /**
     * 设置绘制偏移
     *
     * @return -(宽度的一半) × 高度
     */
    override fun getOffset(): MPPointF {
        // A positive y offset puts the marker's top edge one marker height below the point instead
        // of above it.
        return MPPointF(-(width / 2).toFloat(), height.toFloat())
    }
}
