package com.norrilin.healthy.model

/**
 * Both the lists and each entry inside them may be null, so check every element.
 */
data class SleepByWeekMonth(
    val sleepqualiscore: Int?,
    val xstStr: List<String?>?,
    val xvlaStr: List<String?>?,
    val xsbStr: List<String?>?,
    val sleepCommonly: Int?,
    val sleepBad: Int?,
    val sleepDeviation: Int?,
    val sleepExcellent: Int?,
    val sleepGood: Int?,
    val scoreList: List<Score>?
)
