package com.norrilin.healthy.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.norrilin.healthy.api.Api
import com.norrilin.healthy.api.IOrderApi
import com.norrilin.healthy.ui.my_orders.OrderListPagingSource

class OrderRepository {
    /**
     * The state is fixed for this Pager, so another state needs another call. Every load asks for
     * 10 items, the page size that the source's page numbers assume.
     */
    fun getOrderList(state: String?) =
        Pager(
            PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = { OrderListPagingSource(state) }
        ).flow

    suspend fun getOrderDetail(id: Int) =
            Api.get(IOrderApi::class.java).getOrderDetail(id)

    //商品确认下单
    suspend fun orderConfirm(map: Map<String, Any>) =
        Api.get(IOrderApi::class.java).orderConfirm(map)

    //申请售后
    suspend fun applyAfterSale(map: Map<String, Any>) =
        Api.get(IOrderApi::class.java).applyAfterSale(map)
}
