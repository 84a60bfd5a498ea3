/*
 * Mutable checkable option; a plain class, so instances compare by identity.
 */
package com.norrilin.healthy.model

class HealthFileOptionItem(
        var id: Int,
        var name: String,
        var isChecked: Boolean)
