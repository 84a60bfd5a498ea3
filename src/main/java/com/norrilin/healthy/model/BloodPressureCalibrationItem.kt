package com.norrilin.healthy.model

/**
 * Only userId may be null here; creatorId is required. isDrug is a nullable String, not a Boolean.
 */
data class  BloodPressureCalibrationItem (
    val userId: String?,/*用户ID*/
    val creatorId: String,/*创建者ID*/
    val systolic: Int,/*收缩压*/
    val diastolic: Int,/*舒张压*/
    val creationTime: String,/*创建时间*/
    val state: Int,/*状态*/
    val isDrug: String?/*服药*/
)
