/*
 * Holds one reading, with systolic and diastolic kept as nullable strings.
 */
package com.norrilin.healthy.model

data class BloodPressureItem(
    val collectTime: Long,
    val reportingTime: String?,
    val imei: String,
    val systolicPre: String?,
    val diastolicPre: String?
)
