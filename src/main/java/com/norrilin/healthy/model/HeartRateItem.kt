/*
 * Heart-rate record whose only reassignable property is tabType.
 */
package com.norrilin.healthy.model

data class HeartRateItem(
        val collectTime: Long,
        val heartRate: String?,
        val reportingTime: String,
        val imei: String,
        var tabType: String?
)
