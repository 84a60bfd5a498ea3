/*
 * Holds a device's identity, model, version and image fields. Every field is nullable, so readers
 * must handle absent values.
 */
package com.norrilin.healthy.model

data class GetDeviceInfo(
    val imei: String?,
    val devName: String?,
    val devModel: String?,
    val devIccid: String?,
    val devVersion: String?,
    val mcuVersion: String?,
    val devSn: String?,
    val devImage: String?
)
