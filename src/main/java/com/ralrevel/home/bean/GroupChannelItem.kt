/*
 * Flattens one channel entry into a Parcel and rebuilds it, so it can travel between Android
 * components. createFromParcel must read the fields back in exactly the order writeToParcel writes
 * them.
 */
package com.ralrevel.home.bean

import android.os.Parcel
import android.os.Parcelable

class GroupChannelItem(
        val channelId: String, val channelName: String? = null,
        private val channelCode: String? = null, val deviceId: String? = null,
        val unitType: Int = 0, var selectType: Int = 1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is channelId, name, code, deviceId, then the two ints. Any change here must be
     * mirrored in createFromParcel, or later fields are read from the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(channelId)
        parcel.writeString(channelName)
        parcel.writeString(channelCode)
        parcel.writeString(deviceId)
        parcel.writeInt(unitType)
        parcel.writeInt(selectType)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GroupChannelItem> = object : Parcelable.Creator<GroupChannelItem> {
            override fun createFromParcel(parcel: Parcel): GroupChannelItem {
                // channelId is non-null in the constructor and is always written first. Because of
                // that, the first readString is asserted non-null.
                return GroupChannelItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt())
            }

            override fun newArray(size: Int): Array<GroupChannelItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
