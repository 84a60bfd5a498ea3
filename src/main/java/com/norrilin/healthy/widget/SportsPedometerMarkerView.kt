/*
 * Marker for a step chart that shows the highlighted value with thousands grouping and a date
 * whose format follows the entry's mode. refreshContent fills tvDate and tvValue before super
 * re-measures the view, and getOffset then centers it above the point.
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
import com.norrilin.healthy.model.SportPedometerChartData
import java.math.RoundingMode
import java.text.DecimalFormat

class SportsPedometerMarkerView(context: Context) : MarkerView(context, R.layout.layout_sports_pedometer_marker) {

    private var tvTitle: TextView? = null
    private var tvDate: TextView? = null
    private var tvValue: TextView? = null

    init {
        tvTitle = findViewById(R.id.tv_title)
        tvDate = findViewById(R.id.tv_date)
        tvValue = findViewById(R.id.tv_value)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (null != e) {
            val value = e.y
            val data = e.data
            // Entries must carry SportPedometerChartData or this cast throws.
            val mode = (data as SportPedometerChartData).type
            val date = data.date

            // 千分符 用于绘制
            val format = DecimalFormat()
            // Built on each refresh: whole numbers only, rounded down, grouped in threes with the
            // locale's separator, e.g. 12345.9 becomes 12,345 where the separator is a comma.
            format.maximumFractionDigits = 0
            format.groupingSize = 3
            format.roundingMode = RoundingMode.FLOOR

            // In "day" or unknown modes tvDate is not rewritten and keeps its previous text.
            when (mode) {
                "week", "month" -> {
                    tvDate?.text = TimeUtils.date2String(date, "MM-dd")
                }

                "year" -> {
                    tvDate?.text = TimeUtils.date2String(date, "MM月")
                }
            }

            tvValue?.text = format.format(value)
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
