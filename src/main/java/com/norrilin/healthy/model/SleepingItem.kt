/*
 * One night's sleep record: stamp lists for the N2, N3, R and W stages, bed and rise times, total
 * length, advice and data time, plus non-null per-stage durations.
 */
package com.norrilin.healthy.model

data class SleepingItem(
        val n2: List<N2>?, 	//	N2睡眠分期
        val n3: List<N3>?, 	//	N3睡眠分期
        val sleepStart: Long?, 	//	上床时间
        val sleepEnd: Long?, 	//	起床时间
        val totleSleep: Int?, 	//	当晚总睡眠时长
        val sleepSuggest: String?, 	//	睡眠建议
        val etime: String?, 	//	数据时间
        val rphaseStamp: List<PhaseStamp>?, 	//	R睡眠分期
        val wphaseStamp: List<PhaseStamp>?, 	//	W睡眠分期
        val n2phaseDuration: Int,
        val n3phaseDuration: Int,
        val rphaseDuration: Int,
        val wphaseDuration: Int
)
