/*
 * Shows Specification options as selectable rows, marking the one passed to setSelectedItem and
 * reporting taps through itemClickListener. Selection is one item compared by equality. Each bind
 * restyles the row from scratch, so a recycled view keeps nothing from the option it showed
 * before.
 */
package com.norrilin.healthy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrilin.healthy.R
import com.norrilin.healthy.model.Specification

class SpecificationAdapter(var data: List<Specification>) : RecyclerView.Adapter<SpecificationAdapter.ViewHolder>() {

    var itemClickListener: ((data:Specification , index: Int) -> Unit)? = null

    //当前选中的项
    private var curSelectedItem: Specification? = null

    /**
     * Stores the choice and redraws every row, because the rows of the old and new selection are
     * not tracked by position.
     */
    fun setSelectedItem(item: Specification) {
        curSelectedItem = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_specification, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = data[position].name
        holder.tvName.isSelected = curSelectedItem == data[position]

        holder.llItem.setOnClickListener {
            itemClickListener?.invoke(data[position] , position)
        }

        val stock = data[position].stock
        // This must come after setOnClickListener, which makes the view clickable; here taps are
        // turned off again when stock is zero or below.
        holder.llItem.isClickable = stock > 0
        // Restores the layout's original colors first, because a recycled holder may still be gray
        // from a sold-out option.
        holder.tvName.setTextColor(holder.defaultTextColors)
        // Only a stock of exactly zero is shown as sold out; a negative stock blocks taps but
        // keeps normal text.
        if (stock == 0) {
            holder.tvName.setTextColor(ContextCompat.getColor(holder.tvName.context, R.color.txt_gray))
            holder.tvName.text = "${data[position].name}(${holder.tvName.context.getString(R.string.sold_out)})"
            // A sold-out option never appears selected, even if it equals curSelectedItem.
            holder.tvName.isSelected = false
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        /**
         * Captured once from the inflated layout so onBindViewHolder can reset the text color.
         */
        val defaultTextColors = tvName.textColors
        val llItem: LinearLayout = itemView.findViewById(R.id.ll_item)
    }

}
