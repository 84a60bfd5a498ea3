/*
 * Immutable summary holding a float score, a text list, per-category counts and a list of Score
 * entries.
 */
package com.norrilin.healthy.model

/**
 * All fields are nullable, so a missing count is null, not zero.
 */
data class ColdHeatByWeekMonth(
    val sympatheticscore: Float?,
    val smrStr: List<String>?,
    val hanreCommonly: Int?,/*寒热正常数*/
    val heatExcellent: Int?,/*热优秀数*/
    val heatGood: Int?,/*热良好数*/
    val heatLightCold: Int?,/*轻度寒热数*/
    val heatLightScald: Int?,/*轻度烫热数*/
    val heatModerateCold: Int?,/*中度寒热数*/
    val heatModerateScald: Int?,/*中度烫热数*/
    val heatSevereCold: Int?,/*严重寒热数*/
    val heatSevereScald: Int?,/*严重烫热数*/
    val scoreList: List<Score>?
)
