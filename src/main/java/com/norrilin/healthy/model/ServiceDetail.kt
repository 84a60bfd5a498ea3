/*
 * Carries one service's detail data and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the nested Creator, exposed through
 * the static CREATOR field, reads them back in that same order to rebuild the object. Both sides
 * must stay in step: adding, removing or reordering a field on one side without matching it on the
 * other shifts every later read.
 */
package com.norrilin.healthy.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceDetail(
    val id: Int,
    val banners: List<String>?,
    val name: String?,
    val originalPrice: Double?,
    val price: Double?,
    val serviceDetail: String?,
    val serviceNotice: String?,
    val graphicDetailsUrl: String?,
    val graphicDetailH5: String?,
    val isExchange: Boolean,
    val isActivated: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeStringList(banners)
        parcel.writeString(name)
        // Nullable doubles are written as a presence flag followed by the value
        if (originalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(originalPrice)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }

        parcel.writeString(serviceDetail)
        parcel.writeString(serviceNotice)
        parcel.writeString(graphicDetailsUrl)
        parcel.writeString(graphicDetailH5)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isExchange) 1 else 0)
        parcel.writeInt(if (isActivated) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ServiceDetail> {
        override fun createFromParcel(parcel: Parcel): ServiceDetail {
            return ServiceDetail(
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Supplies an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ServiceDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceDetail> = Creator()
    }
}
