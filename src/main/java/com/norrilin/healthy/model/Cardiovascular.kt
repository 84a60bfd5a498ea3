/*
 * Holds one cardiovascular result as an immutable data class; every field may be null, and all
 * fields except cardRange, including the curves, are strings.
 */
package com.norrilin.healthy.model

data class Cardiovascular(
    val xaar: String?,
    val pulseCurve: String?,
    val xbar: String?,
    val cardRange: Int?,
    val healthyProgramme: String?,
    val cardiovascularScore: String?,
    val cardiovascularWarning: String?,
    val cardiovascularSuggestion: String?,
    val ecgCurve: String?, //心电图数据
    val pmCurve: String?,
    val cardiovascularSymptom: String?,
    val cardiovascularRequali: String?,
    val cardsc: String?
)
