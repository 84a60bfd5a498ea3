/*
 * Shows paged report entries, each held as a Gson JsonObject, in a RecyclerView. Each row has a
 * colored score badge, the score with a points suffix, and a date title. The DiffUtil callback
 * treats two objects as the same entry when their "id" values match as longs, and as unchanged
 * when the whole objects are equal. onCreateViewHolder builds a view-binding holder, and
 * onBindViewHolder fills it. Row taps go to itemClickListener.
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

class ChronicDiseaseReportPagingDataAdapter :
    PagingDataAdapter<JsonObject, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<JsonObject>() {
        override fun areItemsTheSame(oldItem: JsonObject, newItem: JsonObject): Boolean {
            // Entries are matched by their numeric id, so an entry whose other fields change
            // counts as the same row.
            return oldItem["id"].asLong == newItem["id"].asLong
        }

        override fun areContentsTheSame(oldItem: JsonObject, newItem: JsonObject): Boolean {
            // JsonObject equality compares every member, so any changed field causes a rebind.
            return oldItem == newItem
        }
    }) {

    // Set by the owner to handle row taps. While it is null, taps do nothing.
    var itemClickListener: ((JsonObject, position: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns HealthyReportViewHolder.
        val healthyReportViewHolder = holder as HealthyReportViewHolder
        // getItem gives null for a placeholder that has not loaded yet. In that case nothing is
        // written to the row.
        getItem(position)?.let { itemData ->
            val score = if (!itemData["avgscore"].isJsonNull) {
                itemData["avgscore"].asFloat
            } else {
                0f
            }
            val createTime = if (!itemData["createTime"].isJsonNull) {
                itemData["createTime"].asString
            } else {
                null
            }
            // The score is truncated before it is compared. For example, 59.9 becomes 59 and gets
            // the disease badge, 79.99 becomes 79 and gets the sub-healthy badge, and 80 or more
            // gets the healthy badge.
            if (score.toInt() < 60) {
                healthyReportViewHolder.binding.llLeft.setBackgroundResource(R.drawable.circle_disease_gradient)
            } else if (score.toInt() < 80) {
                healthyReportViewHolder.binding.llLeft.setBackgroundResource(R.drawable.circle_sub_healthy_gradient)
            } else {
                healthyReportViewHolder.binding.llLeft.setBackgroundResource(R.drawable.circle_healthy_gradient)
            }
            // For example, 85.7 is shown as 85 followed by the points string.
            healthyReportViewHolder.binding.tvPoints.text =
                score.toInt().toString() + healthyReportViewHolder.binding.tvPoints.context.getString(
                    R.string.points
                )
            // The title is cleared first so that an entry with no createTime does not show a
            // reused row's date.
            healthyReportViewHolder.binding.tvTitle.text = ""
            createTime?.let { createTimeStr ->
                val createTimeObj =
                    TimeUtils.string2Date(createTimeStr, "yyyy-MM-dd HH:mm:ss")
                // The full timestamp is reformatted into a year, month and day pattern that
                // carries its own unit characters.
                healthyReportViewHolder.binding.tvTitle.text =
                    TimeUtils.date2String(createTimeObj, "yyyy年MM月dd日")
            }
            healthyReportViewHolder.binding.llItem.setOnClickListener {
                itemClickListener?.invoke(itemData, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReportDateWeekMonthBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HealthyReportViewHolder(binding)
    }

    class HealthyReportViewHolder(val binding: ItemReportDateWeekMonthBinding) :
        RecyclerView.ViewHolder(binding.root)
}
