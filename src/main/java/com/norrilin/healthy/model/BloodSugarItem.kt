/*
 * One blood sugar reading tied to an imei; the value may be null.
 */
package com.norrilin.healthy.model

data class BloodSugarItem (
    val id: String,
    val imei: String,
    val bloodSugar: Float?,
    val createTime: String
)
