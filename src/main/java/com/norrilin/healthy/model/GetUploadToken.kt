/*
 * Carries storage location and access-key fields for an upload. Every field is nullable.
 */
package com.norrilin.healthy.model

data class GetUploadToken(
    val path: String?,
    val url: String?,
    val endpoint: String?,
    val securityToken: String?,
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val bucketName: String?
)
