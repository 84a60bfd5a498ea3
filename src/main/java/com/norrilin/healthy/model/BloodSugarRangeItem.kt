/*
 * Pairs an optional time string with an optional float value.
 */
package com.norrilin.healthy.model

data class BloodSugarRangeItem (
    val time: String?,
    val value: Float?
)
