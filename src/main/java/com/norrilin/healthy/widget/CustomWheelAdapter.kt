/*
 * Supplies the rows of a wheel picker: each row inflates one item layout and wraps it in
 * CustomWheelViewHolder for the base adapter to use.
 */
package com.norrilin.healthy.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrilin.healthy.R
import sh.tyy.wheelpicker.core.BaseWheelPickerView

/**
 * The rows of a CustomWheelPickerView: one custom_wheel_picker_item each, shown by
 * CustomWheelViewHolder.
 */
class CustomWheelAdapter : BaseWheelPickerView.Adapter<CustomWheelPickerView.Item, CustomWheelViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomWheelViewHolder {
        // attachToRoot is false because the wheel's list adds the row itself; passing parent still
        // gives the row its layout params.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.custom_wheel_picker_item, parent, false)
        return CustomWheelViewHolder(itemView)
    }
}
