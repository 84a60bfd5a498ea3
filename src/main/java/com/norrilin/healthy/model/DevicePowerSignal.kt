/*
 * Immutable pair of signal and battery values, both kept as nullable strings.
 */
package com.norrilin.healthy.model

data class DevicePowerSignal(
    val signal: String?,
    val battery: String?,
)
