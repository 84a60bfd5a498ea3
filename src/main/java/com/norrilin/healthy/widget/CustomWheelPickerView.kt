/*
 * A wheel picker whose rows come from CustomWheelAdapter, with a fixed highlight band laid over
 * the vertical center. The init block sets the adapter first, then adds and sizes the band, so the
 * band is in place before the first layout pass.
 */
package com.norrilin.healthy.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.norrilin.healthy.R
import sh.tyy.wheelpicker.core.BaseWheelPickerView

class CustomWheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseWheelPickerView(context, attrs, defStyleAttr) {

    // 高亮指示层
    private val highlightView = View(context).apply {
        background = ContextCompat.getDrawable(context, R.drawable.custom_wheel_highlight_bg)
    }

    /**
     * Public so callers fill the same adapter instance that init passes to setAdapter.
     */
    val adapter = CustomWheelAdapter()

    data class Item(
        val id: String,
        val icon: Drawable?,
        val text: String,
    )

    init {
        this.setAdapter(adapter)
        addView(highlightView)

        // 调整高亮位置在中间显示 高度使用dimen里的值
        val lps = highlightView.layoutParams as? FrameLayout.LayoutParams
        // Only FrameLayout params are adjusted; with any other type the band keeps whatever params
        // addView gave it.
        if (lps != null) {
            lps.width = FrameLayout.LayoutParams.MATCH_PARENT
            // One item height tall, so the band frames exactly the centered row.
            lps.height = context.resources.getDimensionPixelSize(R.dimen.custom_wheel_picker_item_height)
            lps.gravity = Gravity.CENTER_VERTICAL
        }
    }
}
