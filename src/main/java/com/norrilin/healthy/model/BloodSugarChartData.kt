/*
 * One chart point: a nullable date and a Double blood sugar value.
 */
package com.norrilin.healthy.model

import java.util.Date

data class BloodSugarChartData (
    val date :Date?,
    val bloodSugar :Double
)
