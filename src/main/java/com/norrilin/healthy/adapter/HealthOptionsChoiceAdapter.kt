/*
 * Lists health-record options as checkable rows backed by a caller-owned mutable list. Each row's
 * text and checkbox take their selected state from the item's isChecked, and taps are handed to
 * itemClickListener.
 */
package com.norrilin.healthy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrilin.healthy.R
import com.norrilin.healthy.model.HealthFileOptionItem

/**
 * 健康档案 选项适配器
 * @property data
 * @property itemClickListener Function2<HealthFileOptionItem, Int, Unit>?
 */
class HealthOptionsChoiceAdapter(
    var data: MutableList<HealthFileOptionItem>
) :
    RecyclerView.Adapter<HealthOptionsChoiceAdapter.ViewHolder>() {

    var itemClickListener: ((item: HealthFileOptionItem, position: Int) -> Unit?)? = null

    override fun onBindViewHolder(holder: HealthOptionsChoiceAdapter.ViewHolder, position: Int) {
        holder.tvName.text = data[position].name
        // The adapter never changes isChecked itself; the caller must update data and notify the
        // adapter for a tap to show.
        holder.tvName.isSelected = data[position].isChecked
        holder.ivCheckBox.isSelected = data[position].isChecked
        holder.llItem.setOnClickListener {
            // data is read at tap time, so the listener gets the current list entry at the bound
            // index.
            itemClickListener?.invoke(data[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_health_option_choice, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount() = data.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val ivCheckBox: ImageView = itemView.findViewById(R.id.iv_checkbox)
        val llItem: LinearLayout = itemView.findViewById(R.id.ll_item)
    }
}
