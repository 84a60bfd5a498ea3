/*
 * Groups five nullable cardio counts with a list of dated scores and a list of strings.
 */
package com.norrilin.healthy.model

data class PsychologicalStressRisk(
    val cardioCommonly: Int?,
    val cardioDeviation: Int?,
    val cardioExcellent: Int?,
    val cardioGood: Int?,
    val cardioVeryBad: Int?,
    val scoreList: List<Score>?,
    val autonersStr: List<String>?
)
