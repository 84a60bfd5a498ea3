package com.norrilin.healthy.model

import java.util.Date

/**
* @param type 左：收缩压  右：舒张压
 */
data class BloodPressureChartData (
    val type :String?,
    val date :Date?,
    val systolic :Int,
    val diastolic :Int
)
