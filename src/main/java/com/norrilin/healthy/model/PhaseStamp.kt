package com.norrilin.healthy.model

/**
 * One stretch of a sleep phase: when it starts and ends.
 */
data class PhaseStamp(
    val start: Long?,
    val end: Long?
)

/**
 * N2 (light) and N3 (deep) sleep stages come as the same stretches.
 */
typealias N2 = PhaseStamp
typealias N3 = PhaseStamp
