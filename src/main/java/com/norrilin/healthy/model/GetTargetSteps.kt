/*
 * Wraps a single step target as a non-nullable Int.
 */
package com.norrilin.healthy.model

class GetTargetSteps(
    val targetStep: Int
)
