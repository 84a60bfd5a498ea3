/*
 * Describes a banner; string fields default to empty, while productId is required.
 */
package com.norrilin.healthy.model

data class BannerItem (

    val name: String = "",
    val image: String = "",
    val url: String = "",
    val action: String = "",
    val productId: Int
)
