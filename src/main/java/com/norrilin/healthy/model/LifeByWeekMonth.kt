/*
 * Plain data holder in which every field is nullable, so any value may be missing: a score, a
 * string list, six life-rating counts and a list of Score entries.
 */
package com.norrilin.healthy.model

data class LifeByWeekMonth(
    val diurnalrhythmscore: Int?,
    val xasrdStr: List<String>?,
    val lifeCommonly: Int?,
    val lifeExcellent: Int?,
    val lifeGood: Int?,
    val lifeLightDisorder: Int?,
    val lifeModerateDisorder: Int?,
    val lifeSevereDisorder: Int?,
    val scoreList: List<Score>?
)
