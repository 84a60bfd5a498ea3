/*
 * Carries one Int for each rating level plus lists of Score and strings; any field may be null, so
 * callers must check each one.
 */
package com.norrilin.healthy.model

data class CardiovascularRisk(
    val cardioCommonly: Int?,
    val cardioDeviation: Int?,
    val cardioExcellent: Int?,
    val cardioGood: Int?,
    val cardioVeryBad: Int?,
    val scoreList: List<Score>?,
    val xbarStr: List<String>?,
    val xaarStr: List<String>?,
    val cardscStr: List<String>?
)
