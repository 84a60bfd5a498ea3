/*
 * Binding check result: both flags and userId are never null, while nickname and tips may be null.
 */
package com.norrilin.healthy.model

data class CheckWatchIsBind(
    val isBind: Boolean,
    val nickname: String?,
    val userId: Int,
    val isAvailable: Boolean,
    val tips: String?
)
