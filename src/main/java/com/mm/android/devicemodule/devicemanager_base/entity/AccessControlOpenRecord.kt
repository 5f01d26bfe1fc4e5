/*
 * One row of a door's open-record list: the way the door was opened (type: the device's open method,
 * or the cloud's open type) and when ("yyyy-MM-dd HH:mm:ss"). The lists end with a row of type -1
 * when more records exist than they show ("load more"). Parcelable: the models hand the rows over
 * in a Bundle.
 */
package com.mm.android.devicemodule.devicemanager_base.entity

import android.os.Parcel
import android.os.Parcelable

class AccessControlOpenRecord @JvmOverloads constructor(var type: Int, var openTime: String = "") : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(openTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccessControlOpenRecord> {
            override fun createFromParcel(source: Parcel) = AccessControlOpenRecord(source.readInt(), source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<AccessControlOpenRecord>(size)
        }
    }
}
