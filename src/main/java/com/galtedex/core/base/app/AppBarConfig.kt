/*
 * Holds the bar colours, status-bar font darkness, window-fitting flag and an optional tag, and
 * implements Parcelable by hand so the config can be passed between components. By default both
 * bars get the same colour with dark status-bar text.
 */
package com.galtedex.core.base.app

import android.os.Parcel
import android.os.Parcelable
import com.mm.android.qrscan.ColorRes as ColorIds

data class AppBarConfig(
    val statusBarColor: Int = ColorIds.neutral_bg_6_normal,
    val navigationBarColor: Int = ColorIds.neutral_bg_6_normal,
    val statusBarDarkFont: Boolean = true,
    val fitsSystemWindows: Boolean = true,
    val tag: String? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(statusBarColor)
        out.writeInt(navigationBarColor)
        // Booleans are written as 1 or 0, and createFromParcel turns them back with a nonzero
        // test.
        out.writeInt(if (statusBarDarkFont) 1 else 0)
        out.writeInt(if (fitsSystemWindows) 1 else 0)
        out.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppBarConfig> {
        /**
         * Reads must follow writeToParcel's order exactly, or values land in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): AppBarConfig {
            return AppBarConfig(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppBarConfig?> {
            return arrayOfNulls(size)
        }
    }
}
