/*
 * One family member with a user id, optional profile fields and device signal and battery text;
 * only wearsWatch can change.
 */
package com.norrilin.healthy.model

data class MyFamilyItem(
    val userId: Int,
    val nickname: String?,
    val avatar: String?,
    val sex: Int?,
    val age: Int?,
    val height: Float?,
    val weight: Float?,
    val masterAccount: Boolean,
    var wearsWatch: Boolean,
    val signal: String?,
    val battery: String?
)
