/*
 * Shows paged addresses in a RecyclerView and reports row taps, edit taps and delete taps through
 * the three callbacks set by the setter methods. Each row shows name and phone, then location
 * joined to address, plus a default tag when isDefault is 1 and a check mark when its id equals
 * curAddressId. Callbacks get the item and the holder's current adapter position. Opening one
 * row's swipe layout closes every other open swipe among the RecyclerView's attached children, so
 * the recyclerView passed in should be the list this adapter feeds.
 */
package com.norrilin.healthy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norrilin.healthy.databinding.ItemAddressBinding
import com.norrilin.healthy.model.AddressItem

/**
 * 收货地址适配器：点击选中、编辑，左滑删除；当前选中的地址打勾。
 * 同一时间只展开一条：展开一条时收起列表中其他已展开的条目。
 */
class AddressPagingDataAdapter(private val recyclerView: RecyclerView) :
    PagingDataAdapter<AddressItem, AddressPagingDataAdapter.AddressViewHolder>(object :
        DiffUtil.ItemCallback<AddressItem>() {
        /**
         * Rows are matched by id, so an address whose fields change keeps its row and is rebound
         * rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Uses AddressItem's equals, so a row is redrawn only when equals reports a difference.
         */
        override fun areContentsTheSame(oldItem: AddressItem, newItem: AddressItem): Boolean {
            return oldItem == newItem
        }
    }) {

    // -1 is the value before setCurAddressId is called; a row shows the check only when its id
    // equals this value.
    private var curAddressId = -1
    private var itemClickListener: ((item: AddressItem, position: Int) -> Unit)? = null
    private var editClickListener: ((item: AddressItem, position: Int) -> Unit)? = null
    private var deleteClickListener: ((item: AddressItem, position: Int) -> Unit)? = null

    // Only stores the id; rows already on screen keep their old check mark until they are bound
    // again.
    fun setCurAddressId(id: Int) {
        curAddressId = id
    }

    fun setItemClickListener(listener: (item: AddressItem, position: Int) -> Unit) {
        itemClickListener = listener
    }

    fun setEditClickListener(listener: (item: AddressItem, position: Int) -> Unit) {
        editClickListener = listener
    }

    fun setDeleteClickListener(listener: (item: AddressItem, position: Int) -> Unit) {
        deleteClickListener = listener
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // getItem can return null for a row whose data is not loaded yet; such a row is left as it
        // is.
        val item = getItem(position) ?: return
        val binding = holder.binding
        // A recycled holder may still be swiped open from the row it showed before, so it is
        // closed before new data goes in.
        binding.swipe.close()
        binding.tvUsernamePhone.text = "${item.name}  ${item.phone}"
        binding.tvAddress.text = "${item.location}${item.address}"
        binding.tvDefault.visibility = if (item.isDefault == 1) View.VISIBLE else View.GONE
        binding.ivCheck.visibility = if (item.id == curAddressId) View.VISIBLE else View.INVISIBLE
        binding.relContent.setOnClickListener {
            // The position is read at click time, not taken from bind, because rows can move after
            // binding; NO_POSITION means the row is being removed or the layout is pending, and
            // the tap is dropped.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) itemClickListener?.invoke(item, pos)
        }
        binding.ivEdit.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) editClickListener?.invoke(item, pos)
        }
        binding.tvItemDel.setOnClickListener {
            // The swipe is closed before the callback, so the row is not left open if the callback
            // refreshes the list.
            binding.swipe.close()
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) deleteClickListener?.invoke(item, pos)
        }
        binding.swipe.onStateChangeListener = { layout, open ->
            if (open) {
                // Only attached children are walked. Rows scrolled off screen are reset by the
                // close in bind instead.
                for (i in 0 until recyclerView.childCount) {
                    // Every child is cast to AddressViewHolder, so a view of any other holder type
                    // in this RecyclerView would throw ClassCastException.
                    val other = (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as AddressViewHolder).binding.swipe
                    if (other !== layout && other.isOpen) other.close()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class AddressViewHolder(val binding: ItemAddressBinding) : RecyclerView.ViewHolder(binding.root)
}
