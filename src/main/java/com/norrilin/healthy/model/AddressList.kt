/*
 * Carries a page of AddressItem entries with paging counters and navigation fields; list and
 * navigatepageNums may be null, so readers must null-check them.
 */
package com.norrilin.healthy.model

class AddressList(

    val total: Int,
    val list: List<AddressItem>?,
    val pageNum: Int,
    val pageSize: Int,
    val size: Int,
    val startRow: Int,
    val endRow: Int,
    val pages: Int,
    val prePage: Int,
    val nextPage: Int,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val navigatePages: Int,
    val navigatepageNums: List<Int>?,
    val navigateFirstPage: Int,
    val navigateLastPage: Int

)
