/*
 * Shows a paged list of goods. Paging feeds GoodsItem pages into this adapter, and the diff
 * callback decides which rows changed. Each bound row shows the name, the cover image, the current
 * price and, when it differs, a struck-through original price. Taps go to itemClickListener, which
 * is read only at tap time, so it can be set before or after binding.
 */
package com.norrilin.healthy.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.blankj.utilcode.util.NumberUtils
import com.norrilin.healthy.databinding.ItemGoodsBinding
import com.norrilin.healthy.model.GoodsItem

/**
 * 商品适配器
 * @property itemClickListener Function2<GoodsItem, Int, Unit>?
 */
class GoodsPagingDataAdapter :
    PagingDataAdapter<GoodsItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<GoodsItem>() {
        /**
         * Rows count as the same item when their id matches, so a changed price or name updates
         * the row in place instead of moving it.
         */
        override fun areItemsTheSame(oldItem: GoodsItem, newItem: GoodsItem): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Relies on GoodsItem equality; any difference between old and new makes the row rebind.
         */
        override fun areContentsTheSame(oldItem: GoodsItem, newItem: GoodsItem): Boolean {
            return oldItem == newItem
        }

    }) {

    var itemClickListener: ((item: GoodsItem, position: Int) -> Unit?)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val goodsViewHolder = holder as GoodsViewHolder
        // getItem returns null for a placeholder slot, and then the holder keeps whatever it
        // showed before.
        val item = getItem(position)
        item?.let {
            goodsViewHolder.dataBindingUtil.tvName.text = item.name
            goodsViewHolder.dataBindingUtil.ivGoods.load(item.cover) {
                crossfade(true)
            }
            // A null price leaves the text null; otherwise it is formatted to two decimals, e.g.
            // 12.5 becomes ￥12.50.
            goodsViewHolder.dataBindingUtil.tvPrice.text = item.price?.let {
                "￥${NumberUtils.format(it, 2)}"
            }
            // The original price shows only when it exists and differs from price, e.g. price 8
            // with original 10 shows a struck ￥10.00 beside ￥8.00.
            if (item.originalPrice != null && item.price != item.originalPrice) {
                goodsViewHolder.dataBindingUtil.tvOriginalPrice.paint.apply {
                    flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                goodsViewHolder.dataBindingUtil.tvOriginalPrice.visibility = View.VISIBLE
                item.originalPrice?.let {
                    goodsViewHolder.dataBindingUtil.tvOriginalPrice.text = "￥${NumberUtils.format(it, 2)}"
                }
            } else {
                goodsViewHolder.dataBindingUtil.tvOriginalPrice.visibility = View.GONE
            }
            // position is captured at bind time and passed to the listener as is.
            goodsViewHolder.dataBindingUtil.llItem.setOnClickListener {
                itemClickListener?.invoke(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoodsViewHolder(binding)
    }

    class GoodsViewHolder(
        var dataBindingUtil: ItemGoodsBinding
    ) : RecyclerView.ViewHolder(dataBindingUtil.root)
}
