/*
 * How the bridge web page opens: with or without the native title bar, the page's background
 * colour resource, and whether the frame loading view shows while the page loads.
 */
package com.ralrevel.bean

import android.os.Parcel
import android.os.Parcelable

class WebViewConfig(
    val showTitle: Boolean = false,
    val backgroundColor: Int = 0,
    val showFrameLoading: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showTitle) 1 else 0)
        parcel.writeInt(backgroundColor)
        parcel.writeInt(if (showFrameLoading) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewConfig> = object : Parcelable.Creator<WebViewConfig> {
            override fun createFromParcel(parcel: Parcel): WebViewConfig =
                WebViewConfig(parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<WebViewConfig?> = arrayOfNulls(size)
        }
    }
}
