/*
 * Immutable record pairing a user's sex, age, username and totalNum with seven result sections;
 * every property is nullable, so any part may be absent.
 */
package com.norrilin.healthy.model

data class HealthAnalysisByWeekMonth(
        val sex: String?,
        val totalNum:Float?,
        val age: Int?,
        val username: String?,
        val heat: ColdHeatByWeekMonth?,
        val spirit: SpiritByWeekMonth?,
        val life: LifeByWeekMonth?,
        val sleep: SleepByWeekMonth?,
        val vitality: VitalityByWeekMonth?,
        val bmi: BmiByWeekMonth?,
        val autoners: VisceralByWeekMonth?
)
