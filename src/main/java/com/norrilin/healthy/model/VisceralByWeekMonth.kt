/*
 * Immutable holder of eight nullable values; generated equals and copy cover them all.
 */
package com.norrilin.healthy.model

data class VisceralByWeekMonth(
        val autonersScore: Int?,
        val autonersStr: List<String>?,
        val autonersExcessive:Int?,
        val autonersLight:Int?,
        val autonersNormal:Int?,
        val viceAutonersLight:Int?,
        val viceAutonersExcessive:Int?,
        val scoreList: List<Score>?
)
