/*
 * Immutable holder of ten nullable values; generated equals, hashCode and copy cover every
 * property.
 */
package com.norrilin.healthy.model

data class Vitality(val energyScore: String?,
                    val pmCurve: String?,
                    val svl: String?,
                    val energyRange: Int?,
                    val lifeenergySuggestion: String?,
                    val healthyProgramme: String?,
                    val lifeenergyWarning: String?,
                    val lifeenergyRequali: String?,
                    val lifeenergySymptom: String?,
                    val ecgCurve: String?)
