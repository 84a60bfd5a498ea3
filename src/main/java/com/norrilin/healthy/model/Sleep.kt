/*
 * Holds one sleep-quality record as nullable fields; only sleepRange is numeric, and every other
 * value is kept as text.
 */
package com.norrilin.healthy.model

data class Sleep(
    val sleepqualityRequali: String?,
    val sleepqualityWarning: String?,
    val rst: String?,
    val sleepqualiScore: String?,
    val xsb: String?,
    val xst: String?,
    val healthyProgramme: String?,
    val xvla: String?,
    val sleepqualitySymptom: String?,
    val sleepRange: Int?,
    val sleepqualitySuggestion: String?
)
