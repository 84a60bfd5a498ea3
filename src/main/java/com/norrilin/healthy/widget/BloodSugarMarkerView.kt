/*
 * Chart tooltip for a blood-sugar point. It shows a fixed label and the entry's y value with its
 * unit, ignores the entry's attached data, and sits centred above the point.
 */
package com.norrilin.healthy.widget

import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.norrilin.healthy.R

class BloodSugarMarkerView(context: Context) :
    MarkerView(context, R.layout.layout_blood_sugar_marker) {
    private val tvTitle: TextView? = findViewById(R.id.tv_title)
    private val tvValue: TextView? = findViewById(R.id.tv_value)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        e?.apply {
            tvTitle?.text = context.getString(R.string.blood_sugar) + "："
            // y is a Float, so 5.6 shows "5.6" and a whole 7 shows "7.0".
            tvValue?.text = "$y ${context.getString(R.string.unit_blood_sugar)}"
        }
        // Called after the texts are set so the base class measures the view at its new size.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
