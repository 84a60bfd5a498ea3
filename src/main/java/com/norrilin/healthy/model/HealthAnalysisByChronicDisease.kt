/*
 * Holds one analysis record as an immutable value: user and device details, a begin and end time
 * as strings, and three nested risk results.
 */
package com.norrilin.healthy.model

/**
 * All eleven properties are nullable with no defaults, so every argument must be passed and each
 * read must handle null.
 */
data class HealthAnalysisByChronicDisease(
    val totalNum: Int?,
    val sex: String?,
    val beginTime: String?,
    val endTime: String?,
    val deviceCode: String?,
    val userId: String?,
    val age: Int?,
    val username: String?,
    val sleep: InsomniaRisk?,
    val psychology: PsychologicalStressRisk?,
    val cardioRisk: CardiovascularRisk?
)
