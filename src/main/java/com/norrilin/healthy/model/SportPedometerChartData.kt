/*
 * Pairs an optional type string and Date with an untyped data value that readers must cast
 * themselves.
 */
package com.norrilin.healthy.model

import java.util.Date

data class SportPedometerChartData(val type:String?,val date:Date?,val data:Any?)
