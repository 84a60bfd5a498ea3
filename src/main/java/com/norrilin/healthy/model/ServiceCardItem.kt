/*
 * Mutable data class holding one service card's display fields; only id is read-only, and type is
 * the only string field that cannot be null.
 */
package com.norrilin.healthy.model

data class ServiceCardItem(
    val id: Int,
    var name: String?,
    var introduction: String?,
    var icon: String?,
    var healthState: Int,
    var isFree: Int,
    var isDisplay: Int,
    var isActivated: Int,
    var isPointType: Int,
    var point: Int,
    var value: String?,
    var valueUnit: String?,
    var type: String,
    var serviceId: Int?
)
