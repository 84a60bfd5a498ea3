/*
 * Pairs a nullable type label and date with untyped chart data.
 */
package com.norrilin.healthy.model

import java.util.Date

data class SleepingChartData(
    val type: String?,
    val date: Date?,
    val data: Any?
)
