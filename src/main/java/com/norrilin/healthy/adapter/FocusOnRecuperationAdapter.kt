/*
 * Binds a fixed list of recuperation focus items into two-column rows, with the item's sign on the
 * left and its score plus a points suffix on the right. The list is given once at construction,
 * and it alone sets the row count.
 */
package com.norrilin.healthy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ItemFocusOnRecuperationBinding
import com.norrilin.healthy.model.FocusOnItem

/**
 * The list is held as given, and the adapter has no method to replace it or to report changes.
 */
class FocusOnRecuperationAdapter(val list: List<FocusOnItem>) :
    RecyclerView.Adapter<FocusOnRecuperationAdapter.ViewHolder>() {

    class ViewHolder(itemBinding: ItemFocusOnRecuperationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val tvLeft: TextView = itemBinding.tvLeft
        val tvRight: TextView = itemBinding.tvRight
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemFocusOnRecuperationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val score = item.score
        val type = item.sign
        // The score is concatenated as-is in front of the localized points suffix.
        holder.tvRight.text = score + holder.tvRight.context.getString(R.string.points)
        holder.tvLeft.text = type

    }
}
