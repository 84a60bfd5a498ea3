/*
 * Holds spirit results as nullable values: an overall score, a string list, one Int per spirit
 * level from excellent through severe tired, and a list of Score entries.
 */
package com.norrilin.healthy.model

/**
 * Every field is nullable, so readers must handle null for any value, including a missing
 * scoreList.
 */
data class SpiritByWeekMonth(val spiritscore: Int?, val spiscStr: List<String>?, val spiritCommonly: Int?,
                             val spiritExcellent: Int?,
                             val spiritGood: Int?,
                             val spiritLightHyperactivity:Int?,
                             val spiritLightTired:Int?,
                             val spiritModerateHyperactivity:Int?,
                             val spiritModerateTired:Int?,
                             val spiritSevereHyperactivity:Int?,
                             val spiritSevereTired:Int?,
                             val scoreList:List<Score>?)
