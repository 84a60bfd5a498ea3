/*
 * Chart entry with nullable type, date and an untyped payload.
 */
package com.norrilin.healthy.model

import java.util.Date

data class HeartChartData(
        val type: String?,
        val date: Date?,
        val data: Any?
)
