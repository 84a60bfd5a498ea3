/*
 * Pairs a required Int id with a name that may be null.
 */
package com.norrilin.healthy.model

data class CertificateTypeId(
    val id: Int,
    val name: String?
)
