/*
 * One temperature record: collectTime is a Long, temperature is text, and only tabType can change.
 */
package com.norrilin.healthy.model

data class BodyTemperatureItem(
    val collectTime: Long,
    val reportingTime: String?,
    val imei: String,
    val temperature: String?,
    var tabType: String?
)
