/*
 * Pairs a user id with an IMEI string, and it can be serialized whole through java.io.
 */
package com.norrilin.healthy.model

import java.io.Serializable

data class QRScanResult(
    val userId: Int,
    val imei: String
): Serializable
