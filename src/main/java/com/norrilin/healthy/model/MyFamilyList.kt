package com.norrilin.healthy.model

/**
 * One page of the family list: the page count and this page's members.
 */
data class MyFamilyList(
    val pages: Int,
    val list: List<MyFamilyItem>?
)
