/*
 * Holds a report id, summed score, creation time text and a ServiceCardItem list; every field may
 * be null.
 */
package com.norrilin.healthy.model

data class HomeData(
    val reportId: Int?,
    val reportSumScore: Int?,
    val createTime: String?,
    val list: List<ServiceCardItem>?
)
