/*
 * Bundles a bmiScore, five nullable integer category fields, and optional bmiStr and Score lists.
 */
package com.norrilin.healthy.model

data class BmiByWeekMonth(
    val bmiScore: Int?,
    val bmiStr: List<String>?,
    val bmiLightEmaciation: Int?,
    val bmiLightObesity: Int?,
    val bmiNormal: Int?,
    val bmiSevereEmaciation: Int?,
    val bmiSevereObesity: Int?,
    val scoreList: List<Score>?
)
