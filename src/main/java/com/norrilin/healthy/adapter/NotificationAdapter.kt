/*
 * Shows a paged list of NotificationItem alerts, each with its message, a formatted warning time
 * and an icon chosen by level. onCreateViewHolder inflates ItemNotificationBinding rows, and
 * onBindViewHolder fills them from getItem. A null item, which is an unloaded placeholder, binds
 * nothing. DiffUtil matches rows by id and rebinds a row when its items are unequal by equals. No
 * click callbacks are exposed.
 */
package com.norrilin.healthy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ItemNotificationBinding
import com.norrilin.healthy.model.NotificationItem
import com.norrilin.healthy.utils.DateTimeUtils

class NotificationAdapter :
    PagingDataAdapter<NotificationItem, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<NotificationItem>() {
        override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
            // Notifications with the same id are the same row across page refreshes.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NotificationViewHolder).apply {
            getItem(position)?.also { item ->
                val type = item.type
                val level = item.level
                val content = item.msg
                val time = item.warningTime
                val value = item.warningValue

                // A null msg or warningTime leaves that view as it was.
                content?.also {
                    holder.dataBindingUtil.tvContent.text = it
                }
                time?.also {
                    // warningTime must be in the yyyy-MM-dd HH:mm:ss pattern.
                    // TimeUtils.string2Millis turns it into milliseconds, and
                    // DateTimeUtils.dateFormat turns those into display text using the view's
                    // context.
                    holder.dataBindingUtil.tvDate.text =
                        DateTimeUtils.dateFormat(
                            holder.dataBindingUtil.tvDate.context,
                            TimeUtils.string2Millis(it, "yyyy-MM-dd HH:mm:ss")
                        )
                }
                // Level 1 gets the orange alarm icon, and any other level value gets the red one.
                when (level) {
                    1 -> {
                        holder.dataBindingUtil.ivInfo.setImageResource(R.mipmap.icon_alarm_orange)
                    }
                    else -> {
                        holder.dataBindingUtil.ivInfo.setImageResource(R.mipmap.icon_alarm_red)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding: ItemNotificationBinding = ItemNotificationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NotificationViewHolder(binding)
    }

    class NotificationViewHolder(var dataBindingUtil: ItemNotificationBinding) :
        RecyclerView.ViewHolder(dataBindingUtil.root) {

    }
}
