package com.norrilin.healthy.model

/**
 * The list itself and each SleepingItem in it can be null independently.
 */
data class Sleeping(
    val adequate: Int?,
    val much: Int?,
    val dayAvg: Int?,
    val insufficient: Int?,
    val list: List<SleepingItem?>?
)
