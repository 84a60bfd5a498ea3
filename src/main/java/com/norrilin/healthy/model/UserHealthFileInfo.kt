/*
 * Holds one user's health record as an immutable value: identity and certificate details, body
 * measurements, illness histories, selectable history and habit lists, and heart-rate alarm
 * settings.
 */
package com.norrilin.healthy.model

/**
 * Every profile field is nullable, but the alarm switch and both levels' low and high thresholds
 * are non-null Ints.
 */
data class UserHealthFileInfo(
    val avatar: String?,
    val name: String?,
    val certificateTypeId: CertificateTypeId?,
    val certificateNumber: String?,
    val sex: Int?,
    val birthday: String?,
    val height: Float?,
    val weight: Float?,
    val hypertensionHistoryId: HypertensionHistory?,
    val diabetesHistoryId: DiabetesHistory?,
    val pastMedicalHistory: List<HealthFileOptionItem>?,
    val familyMedicalHistory: List<HealthFileOptionItem>?,
    val drugAllergyHistory: List<HealthFileOptionItem>?,
    val foodAllergyHistory: List<HealthFileOptionItem>?,
    val personalHabit: List<HealthFileOptionItem>?,
    val isHeartRateAlarm: Int,
    val isLevel1Alarm: Int,
    val level1AlarmThresholdLow: Int,
    val level1AlarmThresholdHigh: Int,
    val isLevel2Alarm: Int,
    val level2AlarmThresholdLow: Int,
    val level2AlarmThresholdHigh: Int
)
