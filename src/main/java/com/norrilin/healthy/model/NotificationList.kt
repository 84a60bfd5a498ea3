/*
 * Carries one page of NotificationItem entries with its page counts, row positions and navigation
 * page numbers.
 */
package com.norrilin.healthy.model

/**
 * This is a plain class, not a data class, so instances compare by identity. Both list and
 * navigatepageNums may be null, not just empty.
 */
class NotificationList(
    val total: Int,
    val list: List<NotificationItem>?,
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
    val navigateLastPage: Int,
)
