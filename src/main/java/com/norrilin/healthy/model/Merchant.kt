/*
 * Merchant id with an optional name and logo, made Parcelable by hand; a null name or logo is
 * written as null and comes back as null.
 */
package com.norrilin.healthy.model

import android.os.Parcel
import android.os.Parcelable

data class Merchant(
    val id: Int,
    val name: String?,
    val logo: String?,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(name)
            writeString(logo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            // Arguments must follow the write order id, name, logo, or the fields would shift.
            return Merchant(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }
}
