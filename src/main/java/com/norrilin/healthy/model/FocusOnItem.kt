/*
 * Immutable pair of score and sign, both held as nullable strings.
 */
package com.norrilin.healthy.model

data class FocusOnItem(
    val score: String?,
    val sign: String?,
)
