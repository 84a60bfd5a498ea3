/*
 * Lists RoleRelation choices and highlights one of them. A row is highlighted when its index
 * matches curRelation, which setCurItem sets and a tap replaces before the listener is told.
 */
package com.norrilin.healthy.adapter

import com.norrilin.healthy.databinding.ItemRoleRelationBinding
import com.norrilin.healthy.model.RoleRelation

class RoleRelationAdapter : BaseViewAdapter<RoleRelation, ItemRoleRelationBinding>() {

    private var curRelation: RoleRelation? = null
    private var onItemClickListener: OnItemClickListener? = null

    fun setCurItem(curItem: RoleRelation?) {
        curRelation = curItem
    }

    override fun onBindViewHolder(holder: ItemRoleRelationBinding, item: RoleRelation, position: Int) {
        holder.apply {
            tvRelation.text = item.value
            // A row is selected only if a current relation exists and its index equals this
            // item's; when none is set, no row is selected.
            tvRelation.isSelected = curRelation?.let {
                it.index == item.index
            } == true

            root.setOnClickListener {
                // The tapped item becomes current before the callback runs, so rows bound
                // afterwards highlight it.
                curRelation = item
                onItemClickListener?.onItemClick(item)
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(item: RoleRelation)
    }
}
