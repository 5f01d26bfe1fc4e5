/*
 * One row of a door's open-record list. The lists end with a row of type -1 when more records
 * exist than they show ("load more"). Parcelable: the models hand the rows over in a Bundle.
 */
package com.mm.android.devicemodule.devicemanager_base.entity

import android.os.Parcel
import android.os.Parcelable

class AccessControlOpenRecord(var type: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccessControlOpenRecord> {
            override fun createFromParcel(source: Parcel) = AccessControlOpenRecord(source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<AccessControlOpenRecord>(size)
        }
    }
}
