/*
 * Bundles today's data, a list of step items, a tab type and a maximum step value.
 */
package com.norrilin.healthy.model

/**
 * tabType is the only var, so it can be changed after construction.
 */
data class SportStep(val todaydata:TodayData?, val list: List<SportStepItem>?,var tabType:String?,val maxstep:Int?)
//    天/周/月/筛选
