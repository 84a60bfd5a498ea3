package com.norrilin.healthy.model

/**
 * Three readings, each paired with its own time string; either half of a pair may be null
 * independently.
 */
data class BloodSugarCalibrationItem(
    val calibrationId: String?,/*血糖校准ID*/
    val userId: String?,/*用户ID*/
    val morningFastingTime: String?,/*早晨空腹时间*/
    val morningBloodSugar: Float?,/*早晨空腹血糖*/
    val oneHourAfterMeals: String?,/*早餐后一小时时间*/
    val oneHourBloodSugar: Float?,/*早餐后一小时血糖*/
    val twoHoursAfterMeals: String?,/*早餐后两小时时间*/
    val twoHourBloodSugar: Float?,/*早餐后两小时血糖*/
    val createTime: String?/*创建时间*/
)
