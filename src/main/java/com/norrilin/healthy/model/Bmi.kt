/*
 * Carries a BMI result; every field is nullable, and only bmiRange is an integer.
 */
package com.norrilin.healthy.model

data class Bmi(
    val bmiScore: String?,
    val bmiWarning: String?,
    val bmiRange: Int?,
    val bmiRequali: String?,
    val bmiSymptom: String?,
    val healthyProgramme: String?,
    val bmiSuggestion: String?,
    val bmi: String?
)
