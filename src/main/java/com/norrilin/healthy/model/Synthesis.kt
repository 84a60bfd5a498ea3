/*
 * Holds a set of named scores, each stored as a nullable string rather than a number, plus a
 * nullable list of FocusOnItem entries; any field may be absent.
 */
package com.norrilin.healthy.model

data class Synthesis(
    val energyScore: String?,
    val kidneyMultiScore: String?,
    val sleepqualiScore: String?,
    val liverMultiScore: String?,
    val diurnalrhythmScore: String?,
    val cardiovascularScore: String?,
    val spleenScore: String?,
    val focusOnList: List<FocusOnItem>?,
    val reportSumScore: String?,
    val bmiScore: String?,
    val spiritScore: String?,
    val sympatheticScore: String?,
    val autonersScore: String?,
    val heartMultiScore: String?
)
