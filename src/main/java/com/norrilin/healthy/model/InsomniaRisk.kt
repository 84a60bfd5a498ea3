/*
 * Groups five nullable cardio Int values, a Score list and three String lists, all nullable.
 */
package com.norrilin.healthy.model

/**
 * The three String lists are MutableList, so any holder of this object can change their contents
 * in place.
 */
data class InsomniaRisk(
    val cardioCommonly: Int?,
    val cardioDeviation: Int?,
    val cardioExcellent: Int?,
    val cardioGood: Int?,
    val cardioVeryBad: Int?,
    val scoreList: List<Score>?,
    val xstStr: MutableList<String>?,
    val xvlaStr: MutableList<String>?,
    val xsbStr: MutableList<String>?
)
