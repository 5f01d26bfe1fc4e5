/*
 * Holds the outcome of a device link attempt as a sealed family of Parcelable results, so a result
 * can travel through an Android Parcel. Most variants carry one addType integer that is written
 * and read back as a single int. The two stateless variants are singletons that write a
 * placeholder int and hand back the same object. Each variant has its own CREATOR for rebuilding.
 * The int alone never says which variant was written, so the reader must already know the class.
 */
package com.ralrevel.add_device.link

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when over DeviceLinkResult must cover every variant. A new
 * variant needs its own writeToParcel, describeContents and CREATOR.
 */
sealed class DeviceLinkResult : Parcelable {
    /**
     * addType is private, so after construction only the parcel round trip reads it. For example,
     * LinkCloudSuccess(3) writes 3, and createFromParcel builds LinkCloudSuccess(3) again.
     */
    class LinkCloudSuccess(private val addType: Int) : DeviceLinkResult() {
        /**
         * No file descriptors are carried, so every variant reports 0 here.
         */
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(addType)
        }
        /**
         * A companion object named CREATOR becomes the static CREATOR field that Parcelable
         * requires on the class.
         */
        companion object CREATOR : Parcelable.Creator<LinkCloudSuccess> {
            override fun createFromParcel(parcel: Parcel): LinkCloudSuccess {
                // This reads exactly the one int that writeToParcel wrote. If a field is added,
                // the read order and the write order must be kept matching.
                return LinkCloudSuccess(parcel.readInt())
            }
            override fun newArray(size: Int): Array<LinkCloudSuccess?> {
                // This serves parcelable arrays; the slots start as null and are filled by the
                // caller.
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Same layout as LinkCloudSuccess: one addType int out, one int back in.
     */
    class LinkCloudFail(private val addType: Int) : DeviceLinkResult() {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(addType)
        }
        companion object CREATOR : Parcelable.Creator<LinkCloudFail> {
            override fun createFromParcel(parcel: Parcel): LinkCloudFail {
                return LinkCloudFail(parcel.readInt())
            }
            override fun newArray(size: Int): Array<LinkCloudFail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same single-int layout, keeping the add type that was being searched.
     */
    class SearchFail(private val addType: Int) : DeviceLinkResult() {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(addType)
        }
        companion object CREATOR : Parcelable.Creator<SearchFail> {
            override fun createFromParcel(parcel: Parcel): SearchFail {
                return SearchFail(parcel.readInt())
            }
            override fun newArray(size: Int): Array<SearchFail?> {
                return arrayOfNulls(size)
            }
        }
    }
    object BleConnectFail : DeviceLinkResult() {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A fixed 1 is written even though the object has no state. createFromParcel must
            // consume this int to keep the parcel position in step.
            out.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<BleConnectFail> = object : Parcelable.Creator<BleConnectFail> {
            override fun createFromParcel(parcel: Parcel): BleConnectFail {
                // The placeholder int is discarded and the single instance is returned. This means
                // === comparisons still hold after unparceling.
                parcel.readInt()
                return BleConnectFail
            }
            override fun newArray(size: Int): Array<BleConnectFail?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * One addType int, written and read in the same order as the other typed variants.
     */
    class ConfigWifiPwdFail(private val addType: Int) : DeviceLinkResult() {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(addType)
        }
        companion object CREATOR : Parcelable.Creator<ConfigWifiPwdFail> {
            override fun createFromParcel(parcel: Parcel): ConfigWifiPwdFail {
                return ConfigWifiPwdFail(parcel.readInt())
            }
            override fun newArray(size: Int): Array<ConfigWifiPwdFail?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Same single-int layout as the variants above.
     */
    class DeviceInitFail(private val addType: Int) : DeviceLinkResult() {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(addType)
        }
        companion object CREATOR : Parcelable.Creator<DeviceInitFail> {
            override fun createFromParcel(parcel: Parcel): DeviceInitFail {
                return DeviceInitFail(parcel.readInt())
            }
            override fun newArray(size: Int): Array<DeviceInitFail?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Same single-int layout; the addType survives the parcel round trip unchanged.
     */
    class DevicePwdError(private val addType: Int) : DeviceLinkResult() {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(addType)
        }
        companion object CREATOR : Parcelable.Creator<DevicePwdError> {
            override fun createFromParcel(parcel: Parcel): DevicePwdError {
                return DevicePwdError(parcel.readInt())
            }
            override fun newArray(size: Int): Array<DevicePwdError?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Same single-int layout as DevicePwdError.
     */
    class DevicePwdLimit(private val addType: Int) : DeviceLinkResult() {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(addType)
        }
        companion object CREATOR : Parcelable.Creator<DevicePwdLimit> {
            override fun createFromParcel(parcel: Parcel): DevicePwdLimit {
                return DevicePwdLimit(parcel.readInt())
            }
            override fun newArray(size: Int): Array<DevicePwdLimit?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * A stateless singleton parcelled like BleConnectFail: a dummy 1 goes out, and it is read and
     * dropped on the way back.
     */
    object WifiPwdIsError : DeviceLinkResult() {
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<WifiPwdIsError> = object : Parcelable.Creator<WifiPwdIsError> {
            override fun createFromParcel(parcel: Parcel): WifiPwdIsError {
                // This read must stay, or whatever follows this result in the parcel would be read
                // one int early.
                parcel.readInt()
                return WifiPwdIsError
            }
            override fun newArray(size: Int): Array<WifiPwdIsError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
