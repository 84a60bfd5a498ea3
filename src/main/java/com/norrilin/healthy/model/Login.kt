/*
 * Carries login token parts and a user id, and lets Android pass them between components through a
 * Parcel, written field by field and read back in the same order.
 */
package com.norrilin.healthy.model

import android.os.Parcel
import android.os.Parcelable

data class Login(
    val tokenHeader: String,
    val tokenHead: String,
    val token: String,
    val userId: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(tokenHeader)
            writeString(tokenHead)
            writeString(token)
            writeInt(userId)
        }
    }

    /**
     * 0 means no special objects such as file descriptors are stored.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Login> {
        /**
         * Reads in the order writeToParcel wrote; !! never fails for data from writeToParcel,
         * because those strings are non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): Login {
            return Login(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Login?> {
            return arrayOfNulls(size)
        }
    }
}
