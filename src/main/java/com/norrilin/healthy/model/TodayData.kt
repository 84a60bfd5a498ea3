/*
 * Pairs a nullable string kl with a nullable step count; either may be missing.
 */
package com.norrilin.healthy.model

data class TodayData(
    val kl: String?,
    val step: Int?
)
