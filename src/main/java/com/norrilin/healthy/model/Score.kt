/*
 * A date string and its integer score, both required and non-null.
 */
package com.norrilin.healthy.model

data class Score(
    val date: String,
    val score: Int
)
