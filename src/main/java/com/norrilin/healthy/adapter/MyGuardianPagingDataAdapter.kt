/*
 * Shows a paged list of MyGuardianItem rows, each with a round avatar, nickname and phone number,
 * plus two tap callbacks. Paging passes items to onBindViewHolder, which fills an
 * ItemMyGuardianBinding created in onCreateViewHolder. The DiffUtil callback treats rows with the
 * same userId as one row, and rebinds that row only when its items are unequal by equals. The host
 * sets itemClickListener and disassociateClickListener; if a listener is left null, that tap does
 * nothing.
 */
package com.norrilin.healthy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ItemMyGuardianBinding
import com.norrilin.healthy.model.MyGuardianItem

class MyGuardianPagingDataAdapter :
    PagingDataAdapter<MyGuardianItem, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<MyGuardianItem>() {
        /**
         * Two items with the same userId count as the same row, so a refreshed page updates or
         * moves that row instead of removing and re-adding it.
         */
        override fun areItemsTheSame(oldItem: MyGuardianItem, newItem: MyGuardianItem): Boolean {
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: MyGuardianItem, newItem: MyGuardianItem): Boolean {
            // Relies on MyGuardianItem.equals; when it returns false the row is bound again.
            return oldItem == newItem
        }
    }) {
    // Receives the item and its bind-time position when the whole row is tapped.
    var itemClickListener: ((item: MyGuardianItem, index: Int) -> Unit)? = null
    // Receives the item and position when the disassociate text is tapped, separately from
    // itemClickListener.
    var disassociateClickListener: ((item: MyGuardianItem, index: Int) -> Unit)? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyGuardianViewHolder).apply {
            // getItem returns null for a placeholder slot that is not loaded yet; then nothing
            // here is bound.
            getItem(position)?.also { item ->
                item.avatar.also { url ->
                    holder.dataBindingUtil.ivAvatar.load(url) {
                        crossfade(true)
                        placeholder(R.mipmap.icon_default_avatar_gray)
                        transformations(CircleCropTransformation())
                        error(R.mipmap.icon_default_avatar_gray)
                    }
                }
                // A null nickname leaves the text view unchanged.
                item.nickname?.also {
                    holder.dataBindingUtil.tvUsername.text = it
                }
                item.phone.also {
                    holder.dataBindingUtil.tvMobileNum.text = it
                }

                // Listeners are read at tap time, so a listener set after binding still works; the
                // position passed is the one from this bind.
                holder.dataBindingUtil.llItem.setOnClickListener {
                    itemClickListener?.invoke(item, position)
                }

                holder.dataBindingUtil.tvDisassociate.setOnClickListener {
                    disassociateClickListener?.invoke(item, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding: ItemMyGuardianBinding =
            ItemMyGuardianBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyGuardianViewHolder(binding)
    }

    class MyGuardianViewHolder(var dataBindingUtil: ItemMyGuardianBinding) :
        RecyclerView.ViewHolder(dataBindingUtil.root) {

    }
}
