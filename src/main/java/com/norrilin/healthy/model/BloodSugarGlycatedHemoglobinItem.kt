package com.norrilin.healthy.model

/**
 * @param years: 年
 * @param months: 月
 * @param updateDay: 天
 * @param sugar: 糖化血红蛋白值
 */
data class BloodSugarGlycatedHemoglobinItem(
    val years: Int,
    val months: Int,
    val updateDay: Int,
    val sugar: Float
)
