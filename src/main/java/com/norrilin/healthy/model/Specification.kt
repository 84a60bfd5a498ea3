/*
 * Holds a priced, stocked option with banner images and makes it Parcelable by hand: writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order.
 */
package com.norrilin.healthy.model

import android.os.Parcel
import android.os.Parcelable

data class Specification(
    val id: Int,
    val name: String?,
    val banners: List<String>?,
    val originalPrice: Double?,
    val price: Double?,
    val stock: Int
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeStringList(banners)
        // Each nullable double gets an int flag first: 0 means null and no double follows, 1 means
        // the double follows, so a null price writes only 0.
        if (originalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(originalPrice)
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        dest.writeInt(stock)
    }

    class Creator: Parcelable.Creator<Specification> {
        override fun newArray(size: Int): Array<Specification?> = arrayOfNulls(size)

        /**
         * Reads must follow the write order exactly, since any reorder shifts every later field.
         */
        override fun createFromParcel(source: Parcel): Specification = Specification(
            id = source.readInt(),
            name = source.readString(),
            banners = source.createStringArrayList(),
            originalPrice = if (source.readInt() == 0) null else source.readDouble(),
            price = if (source.readInt() == 0) null else source.readDouble(),
            stock = source.readInt()
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Specification> = Creator()
    }
}
