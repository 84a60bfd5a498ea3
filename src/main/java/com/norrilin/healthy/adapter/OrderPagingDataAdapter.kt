/*
 * Shows a paged list of OrderItem orders in ItemOrderBinding cards. Each card shows the order
 * number, the paid amount, the creation time, and a name, subtitle, quantity and cover chosen by
 * order type. onBindViewHolder first writes the fields every order has, then branches on
 * orderType: product orders read the product and its specification, and service orders read the
 * service and the service user. DiffUtil matches rows by id and rebinds them when the items are
 * unequal by equals. The host sets itemClickListener to react to taps on a card.
 */
package com.norrilin.healthy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.blankj.utilcode.util.NumberUtils
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ItemOrderBinding
import com.norrilin.healthy.model.OrderItem

class OrderPagingDataAdapter :
    PagingDataAdapter<OrderItem, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<OrderItem>() {
        override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
            // Orders with the same id are treated as the same row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
            return oldItem == newItem
        }
    }) {
    // Receives the order and its bind-time position when the card is tapped; if it is null, taps
    // do nothing.
    var itemClickListener: ((item: OrderItem, index: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderViewHolder).apply {
            getItem(position)?.also { item ->
                val orderNo = item.orderNo
                val orderType = item.orderType
                val mallProduct = item.mallProduct
                val mallProductSpecification = item.mallProductSpecification
                val mallService = item.mallService
                val serviceUser = item.serviceUser
                val payPrice = item.payPrice
                val count = item.count
                val createdAt = item.createdAt

                // R.string.order_number takes orderNo as its format argument.
                holder.dataBindingUtil.tvOrderNumber.text = holder.dataBindingUtil.tvOrderNumber.context.getString(R.string.order_number, orderNo)
                // The paid price gets two decimals after a ￥ sign, so a payPrice of 12.5 shows as
                // ￥12.50.
                holder.dataBindingUtil.tvActualPayment.text = "￥" + NumberUtils.format(payPrice, 2)
                // createdAt is shown as given, without reformatting.
                holder.dataBindingUtil.tvDate.text = createdAt

                // Only the values product and service are handled. For any other orderType, the
                // name, subtitle, quantity and cover are left untouched.
                when (orderType) {
                    "product" -> {
                        // The quantity reads x3 for a count of 3.
                        holder.dataBindingUtil.tvQuantity.text = "x" + count
                        mallProduct?.also {
                            holder.dataBindingUtil.tvName.text = it.name
                        }
                        // The product's subtitle and cover both come from the chosen
                        // specification, not from mallProduct.
                        mallProductSpecification?.also {
                            holder.dataBindingUtil.tvSubTitle.text = it.name

                            // 解析轮播图
                            val banners = it.banners
                            // The first banner is the cover; a null or empty list loads no image.
                            if (banners != null && banners.isNotEmpty()) {
                                holder.dataBindingUtil.ivCover.load(banners[0]) {
                                    crossfade(true)
                                }
                            }
                        }
                    }
                    "service" -> {
                        // Service orders have no quantity, so the text is cleared.
                        holder.dataBindingUtil.tvQuantity.text = ""
                        mallService?.also {
                            holder.dataBindingUtil.tvName.text = it.name

                            // 解析轮播图
                            val banners = it.banners
                            // For services, the cover is the first banner of the service itself.
                            if (banners != null && banners.isNotEmpty()) {
                                holder.dataBindingUtil.ivCover.load(banners[0]) {
                                    crossfade(true)
                                }
                            }
                        }
                        serviceUser?.also {
                            // The subtitle is the service_user string followed directly by the
                            // nickname, with no separator added here.
                            holder.dataBindingUtil.tvSubTitle.text = holder.dataBindingUtil.tvSubTitle.context.getString(R.string.service_user) + it.nickname
                        }
                    }
                }

                // The listener is looked up at tap time and receives the position from this bind.
                holder.dataBindingUtil.cardItem.setOnClickListener {
                    itemClickListener?.invoke(item, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemOrderBinding =
            ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    class OrderViewHolder(val dataBindingUtil: ItemOrderBinding) :
        RecyclerView.ViewHolder(dataBindingUtil.root) {

    }
}
