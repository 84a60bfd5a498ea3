/*
 * Carries a data class of nullable integer fields, a nullable string list and a nullable list of
 * Score entries.
 */
package com.norrilin.healthy.model

data class VitalityByWeekMonth(
    val energyscore: Int?,
    val svlStr: List<String>?,
    val vitalityCommonly: Int?,
    val vitalityExcellent: Int?,
    val vitalityGood: Int?,
    val vitalityLigh: Int?,
    val vitalityModerate: Int?,
    val vitalitySevere: Int?,
    val scoreList: List<Score>?
)
