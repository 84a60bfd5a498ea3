/*
 * Describes one goods listing with its prices, sales volume and merchant. Only id and salesVolume
 * are non-nullable.
 */
package com.norrilin.healthy.model

data class GoodsItem(
    val id: Int,
    val cover: String?,
    val name: String?,
    val originalPrice: Double?,
    val price: Double?,
    val salesVolume: Int,
    val merchant: Merchant?,
    val type: String?
)
