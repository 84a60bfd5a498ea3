/*
 * Models one address record, made Parcelable by the @Parcelize plugin so it can travel in Bundles.
 */
package com.norrilin.healthy.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressItem(
    val id: Int,
    var name: String?,
    var phone: String?,
    var location: String?,
    val province: String?,
    val city: String?,
    val district: String?,
    var address: String?,
    var isDefault: Int
) : Parcelable
