package com.norrilin.healthy.model

/**
 * The lists may be null; their entries are the readings as text.
 */
data class SleepByWeekMonth(
    val sleepqualiscore: Int?,
    val xstStr: List<String>?,
    val xvlaStr: List<String>?,
    val xsbStr: List<String>?,
    val sleepCommonly: Int?,
    val sleepBad: Int?,
    val sleepDeviation: Int?,
    val sleepExcellent: Int?,
    val sleepGood: Int?,
    val scoreList: List<Score>?
)
