/*
 * Flattens a device entry and its optional channel list into a Parcel and rebuilds it.
 * writeToParcel writes the device's own fields and a presence flag. It then embeds each channel
 * through GroupChannelItem.writeToParcel. createFromParcel reads the same fields back in the same
 * order. It delegates each channel to GroupChannelItem.CREATOR, so the two classes' field orders
 * must stay in step.
 */
package com.ralrevel.home.bean

import android.os.Parcel
import android.os.Parcelable
import com.ralrevel.common.DeviceType

class GroupDeviceItem(
    val name: String,
    val deviceId: String,
    val deviceType: DeviceType,
    var selectType: Int = 1,
    var showMultiChannels: Boolean = false,
    var isChannelExpand: Boolean = false,
    var channels: MutableList<GroupChannelItem>? = null
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
        parcel.writeString(deviceId)
        // The enum is written as its constant name. valueOf on reading throws if that name is not
        // a DeviceType constant.
        parcel.writeString(deviceType.name)
        parcel.writeInt(selectType)
        // Booleans are stored as 1 or 0 and restored by testing != 0.
        parcel.writeInt(if (showMultiChannels) 1 else 0)
        parcel.writeInt(if (isChannelExpand) 1 else 0)
        // A leading 0/1 marks whether a channel list follows
        if (channels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Channels are written inline with no per-item marker. For example, two channels give
            // 1, 2, and then six values for each channel.
            parcel.writeInt(channels!!.size)
            for (channel in channels!!) {
                channel.writeToParcel(parcel, i)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GroupDeviceItem> = object : Parcelable.Creator<GroupDeviceItem> {
            override fun createFromParcel(parcel: Parcel): GroupDeviceItem {
                // The six device fields are read before the channel flag, matching the write
                // order.
                val deviceItem = GroupDeviceItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                        DeviceType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
                // This keeps null apart from empty: a null list reads back as null, and an empty
                // list reads back as an empty list.
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    val launch: MutableList<GroupChannelItem> = ArrayList<GroupChannelItem> (count)
                    for (i in 0 until count) {
                        launch.add(GroupChannelItem.CREATOR.createFromParcel(parcel))
                    }
                    deviceItem.channels = launch
                }
                return deviceItem
            }

            override fun newArray(size: Int): Array<GroupDeviceItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
