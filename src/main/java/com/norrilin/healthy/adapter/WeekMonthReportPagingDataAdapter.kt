/*
 * Pages report items, held as raw JsonObject, into rows that show a score badge and a date title.
 * PagingDataAdapter diffs pages with the callback below, matching rows by their numeric "id".
 * onBindViewHolder maps each item's score to one of three gradient backgrounds, or to a default
 * one when the score is missing.
 */
package com.norrilin.healthy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonObject
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ItemReportDateWeekMonthBinding

class WeekMonthReportPagingDataAdapter : PagingDataAdapter<JsonObject, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<JsonObject>() {
        override fun areItemsTheSame(oldItem: JsonObject, newItem: JsonObject): Boolean {
            // Identity is the "id" field read as a long. Contents use JsonObject equality, so a
            // change in any field rebinds the row.
            return oldItem["id"].asLong == newItem["id"].asLong
        }

        override fun areContentsTheSame(oldItem: JsonObject, newItem: JsonObject): Boolean {
            return oldItem == newItem
        }
    }
) {

    var itemClickListener: ((data: JsonObject, index: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only HealthyReportViewHolder.
        holder as HealthyReportViewHolder
        // A null item, such as a paging placeholder, leaves the holder's views as they were.
        getItem(position)?.let { item ->
            val score = if (!item["score"].isJsonNull) item["score"].asString else null
            val createTime = if (!item["createTime"].isJsonNull) item["createTime"].asString else null
            score?.let {
                // Fractional scores are truncated, so "79.9" becomes 79 and lands in the middle
                // band.
                val intScore = it.toFloat().toInt()
                // Below 60, 60 through 79, and 80 or more each get their own gradient.
                when {
                    intScore < 60 -> {
                        holder.binding.llLeft.setBackgroundResource(R.drawable.circle_disease_gradient)
                    }

                    intScore < 80 -> {
                        holder.binding.llLeft.setBackgroundResource(R.drawable.circle_sub_healthy_gradient)
                    }

                    else -> {
                        holder.binding.llLeft.setBackgroundResource(R.drawable.circle_healthy_gradient)
                    }
                }
                holder.binding.tvPoints.text =
                    intScore.toString() + holder.binding.tvPoints.context.getString(R.string.points)
            } ?: run {
                //没有分数
                holder.binding.tvPoints.text =
                    "--" + holder.binding.tvPoints.context.getString(R.string.points)
                holder.binding.llLeft.setBackgroundResource(R.drawable.circle_default_gradient)
            }

            if (createTime != null) {
                // Parses createTime as year-month-day plus time and rewrites it as a Chinese
                // year-month-day title; a JSON null createTime gives an empty title.
                val formatDate = TimeUtils.string2Date(createTime, "yyyy-MM-dd HH:mm:ss")
                holder.binding.tvTitle.text =
                    TimeUtils.date2String(formatDate, "yyyy年MM月dd日")
            } else {
                holder.binding.tvTitle.text = ""
            }

            holder.binding.llItem.setOnClickListener {
                // Reports the item together with the position it was bound at.
                itemClickListener?.invoke(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReportDateWeekMonthBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HealthyReportViewHolder(binding)
    }

    class HealthyReportViewHolder(val binding: ItemReportDateWeekMonthBinding) :
        RecyclerView.ViewHolder(binding.root)

}
