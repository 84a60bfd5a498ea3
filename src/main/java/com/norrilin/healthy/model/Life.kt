/*
 * Holds one nullable Int range and seven nullable String fields.
 */
package com.norrilin.healthy.model

/**
 * The score field is kept as a String, not a number, and equality compares all eight fields.
 */
data class Life(
    val diurnalRange: Int?,
    val rhythmdisSymptom: String?,
    val xasrd: String?,
    val diurnalrhythmScore: String?,
    val rhythmdisRequali: String?,
    val rhythmdisWarning: String?,
    val rhythmdisSuggestion: String?,
    val healthyProgramme: String?
)
