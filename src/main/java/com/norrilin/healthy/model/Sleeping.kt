package com.norrilin.healthy.model

/**
 * The list itself can be null; its items are not.
 */
data class Sleeping(
    val adequate: Int?,
    val much: Int?,
    val dayAvg: Int?,
    val insufficient: Int?,
    val list: List<SleepingItem>?
)
