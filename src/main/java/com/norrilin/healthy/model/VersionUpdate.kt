/*
 * Carries one app version record with its platform, download URL, description and update flags.
 */
package com.norrilin.healthy.model

data class VersionUpdate(
    val platform: String,
    val version: String,
    val url: String,
    val description: String,
    val force: Int,
    val userAppVersionIsLatest: Boolean,
    val updateAt: String
)
