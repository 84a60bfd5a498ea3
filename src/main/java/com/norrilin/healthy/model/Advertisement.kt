/*
 * Describes one advertisement; every field except productId defaults to null when omitted.
 */
package com.norrilin.healthy.model

data class Advertisement(
        val type: String? = null,
        val title: String? = null,
        val imageUrl: String? = null,
        val targetUrl: String? = null,
        val productId: Int?) {
}
