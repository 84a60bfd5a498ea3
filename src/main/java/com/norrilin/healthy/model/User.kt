/*
 * Represents a user's profile and lets it pass through an Android Parcel. writeToParcel and
 * Creator.createFromParcel handle the fields in the same fixed order, so both must change
 * together. Each nullable number is preceded by an int flag, 0 for null and 1 for present, while
 * strings are written directly.
 */
package com.norrilin.healthy.model

import android.os.Parcel
import android.os.Parcelable

/**
 * User data model class
 */
data class User(
    var id: Int,
    var username: String? = "",
    var phone: String? = "",
    var nickname: String? = "",
    var avatar: String? = "",
    var sex: Int? = null,
    var age: Int? = null,
    var height: Float? = null,
    var weight: Float? = null,
    var createdAt: String? = null // 创建时间
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(username)
        out.writeString(phone)
        out.writeString(nickname)
        out.writeString(avatar)
        // For example, sex = 2 writes 1 then 2, while sex = null writes only 0. The reader must
        // therefore read a value only after a 1 flag.
        if (sex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sex!!)
        }
        if (age == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(age!!)
        }
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(height!!)
        }

        if (weight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(weight!!)
        }
        out.writeString(createdAt)
    }

    class Creator: Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }

    }

    companion object{
        @JvmField
         val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
