package com.norrilin.healthy.model

/**
 * An order's delivery: the carrier and its tracking number.
 */
data class OrderLogistics(
    val logisticsName: String?,
    val logisticsNo: String?
)
