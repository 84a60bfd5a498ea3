package com.norrilin.healthy.model

/**
 * One page of the guardian list: the page count and this page's guardians.
 */
data class MyGuardianList(
    val pages: Int,
    val list: List<MyGuardianItem>?
)
