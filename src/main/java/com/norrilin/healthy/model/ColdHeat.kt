/*
 * Immutable value holder whose fields are all nullable, so absent data stays null rather than
 * defaulting.
 */
package com.norrilin.healthy.model

data class ColdHeat(
    val hanrestateSymptom: String?,
    val sympatheticScore: String?,
    val hanrestateRequali: String?,
    val smr: String?,
    val healthyProgramme: String?,
    val hanrestateWarning: String?,
    val hanrestateSuggestion: String?,
    val hanrestateSmrRange: Int?,
    val ecgCurve: String?,
)
