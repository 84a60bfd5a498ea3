/*
 * Carries three nullable Int values; equality, hashCode and copy cover all three.
 */
package com.norrilin.healthy.model

data class HomeReportIsActivated(
    val isFree: Int?,
    val isActivated: Int?,
    val serviceId: Int?
)
