/*
 * Holds a product's detail fields and flattens them into an Android Parcel and back. writeToParcel
 * and the private constructor must handle the fields in the same order. The nullable merchant and
 * specifications are each preceded by an int flag, where 0 means null, and the list's flag is also
 * followed by its size. The CREATOR companion is how the platform rebuilds instances from a
 * parcel.
 */
package com.norrilin.healthy.model

import android.os.Parcel
import android.os.Parcelable

data class ProductDetail(
    val id: Int,
    val name: String?,
    val introduction: String?,
    val merchant: Merchant?,
    val salesVolume: Int,
    val specifications: List<Specification>?,
    val graphicDetailsUrl: String?,
    val graphicDetailH5: String?
): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so moving any single read
     * would shift every later one.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Merchant.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        // a leading flag tells whether the list is present, then its size and items follow
        if (parcel.readInt() != 0) {
            // Example: flag 1, then size 2, then two Specification records; a size of 0 gives an
            // empty list rather than null.
            val size = parcel.readInt()
            val list = ArrayList<Specification>(size)
            for (i in 0 until size) {
                list.add(Specification.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(introduction)
        // merchant
        if (merchant == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The merchant's own fields are written inline right after the flag, and
            // Merchant.CREATOR reads them back from the same position.
            merchant.writeToParcel(parcel, flags)
        }
        parcel.writeInt(salesVolume)
        // specifications
        if (specifications == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(specifications.size)
            specifications.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // graphicDetailsUrl
        // graphicDetailH5
        parcel.writeString(graphicDetailsUrl)
        parcel.writeString(graphicDetailH5)
    }

    /**
     * None of the fields carries a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetail> {
        override fun createFromParcel(parcel: Parcel): ProductDetail {
            return ProductDetail(parcel)
        }

        /**
         * Every slot starts null for the caller to fill.
         */
        override fun newArray(size: Int): Array<ProductDetail?> {
            return arrayOfNulls(size)
        }
    }

}
