/*
 * Passes the order screens' requests through to an OrderRepository. The paged order list is cached
 * in the ViewModel's scope, and order detail and after-sale requests are suspending calls that
 * return the repository's result unchanged.
 */
package com.norrilin.healthy.ui.my_orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.OrderDetail
import com.norrilin.healthy.model.OrderItem
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.repository.OrderRepository
import kotlinx.coroutines.flow.Flow

class MyOrdersViewModel : ViewModel() {
    /**
     * The repository is created on first use and then shared by all three methods.
     */
    private val orderRepository by lazy { OrderRepository() }

    //获取订单列表
    fun getOrderList(state: String?): Flow<PagingData<OrderItem>> {
        // Each call builds a new paged flow for the given state, and cachedIn keeps its loaded
        // pages alive for as long as viewModelScope lasts, so collectors share pages instead of
        // reloading them.
        return orderRepository.getOrderList(state).cachedIn(viewModelScope)
    }



    //获取订单详情
    suspend fun getOrderDetail(id: Int): ResponseResult<OrderDetail> {
        return orderRepository.getOrderDetail(id)
    }

    //申请售后
    suspend fun applyAfterSale(map: Map<String, Any>): BaseResult {
        return orderRepository.applyAfterSale(map)
    }

}
