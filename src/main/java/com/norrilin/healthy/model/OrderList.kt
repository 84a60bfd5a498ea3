package com.norrilin.healthy.model

/**
 * One page of the order list: the page count and this page's orders.
 */
data class OrderList(
    val pages: Int,
    val list: List<OrderItem>?
)
