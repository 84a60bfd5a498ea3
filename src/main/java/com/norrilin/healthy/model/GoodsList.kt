/*
 * Holds one page of GoodsItem entries together with paging metadata such as page number, page
 * size, row range and navigation page numbers.
 */
package com.norrilin.healthy.model

/**
 * Only list and navigatepageNums can be null. The counters and flags are plain values with no
 * defaults.
 */
data class GoodsList(
    val total: Int,
    val list: List<GoodsItem>?,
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
