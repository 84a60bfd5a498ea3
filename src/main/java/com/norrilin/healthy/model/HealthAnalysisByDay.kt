/*
 * Holds one daily report as an immutable value: identifiers, two Long time values, two Float
 * scores and nine nested section objects.
 */
package com.norrilin.healthy.model

/**
 * All 22 properties are nullable without defaults, so readers must null-check each one; uid and
 * userId are separate fields.
 */
data class HealthAnalysisByDay(
    val reportVersion: String?,
    val life: Life?,
    val sleep: Sleep?,
    val uid: String?,
    val view: Int?,
    val creatTime: Long?,
    val vitality: Vitality?,
    val dataValidity: Float?,
    val id: Int?,
    val synthesis: Synthesis?,
    val coldHeat: ColdHeat?,
    val reportId: String?,
    val sex: String?,
    val spirit: Spirit?,
    val deviceCode: String?,
    val cardiovascular: Cardiovascular?,
    val userId: String?,
    val username: String?,
    val validation: Float?,
    val viscera: Viscera?,
    val reportTime: Long?,
    val bmi: Bmi?
)
