/*
 * Pairs an optional BloodSugarItem list with optional average, min and max.
 */
package com.norrilin.healthy.model

data class BloodSugar(
    val average: Float?,
    val min: Float?,
    val max: Float?,
    val blood: List<BloodSugarItem>?
)
