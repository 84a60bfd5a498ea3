/*
 * Immutable holder of ten nullable values; the generated equals, hashCode and copy use all of
 * them.
 */
package com.norrilin.healthy.model

data class Viscera(
        val autonerSymptom: String?,
        val autonerRequali: String?,
        val autonersRange: Int?,
        val poincare: String?,
        val autonerWarning: String?,
        val autonersScore: String?,
        val autoners: String?,
        val healthyProgramme: String?,
        val autonerSuggestion: String?,
        val ecgCurve: String?
)
