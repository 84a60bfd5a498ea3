package com.norrilin.healthy.model

/**
 * A guardian of the logged-in user.
 */
data class MyGuardianItem(
    val userId: Int,
    val avatar: String?,
    val nickname: String?,
    val phone: String?
)
