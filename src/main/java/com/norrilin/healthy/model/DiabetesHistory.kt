/*
 * Immutable entry with a required integer id and a nullable name.
 */
package com.norrilin.healthy.model

data class DiabetesHistory(
    val id: Int,
    val name: String?,
)
