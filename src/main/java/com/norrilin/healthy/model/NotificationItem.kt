/*
 * Holds one notification entry, where only id and type are guaranteed non-null.
 */
package com.norrilin.healthy.model

data class NotificationItem(
    val id: Int,
    val type: Int,
    val level: Int?,
    val warningValue: String?,
    val warningTime: String?,
    val msg: String?,
    val warningRemark: String?,
    val reportId: String?,
    val reportScore: String?
)
