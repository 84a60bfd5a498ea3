/*
 * Binds an Item to a wheel row by showing its text in tv_name; the item's id and icon are not
 * displayed here.
 */
package com.norrilin.healthy.widget

import android.view.View
import android.widget.TextView
import com.norrilin.healthy.R
import sh.tyy.wheelpicker.core.BaseWheelPickerView

class CustomWheelViewHolder(itemView: View) : BaseWheelPickerView.ViewHolder<CustomWheelPickerView.Item>(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.tv_name)

    override fun onBindData(data: CustomWheelPickerView.Item) {
        textView.text = data.text
    }
}
