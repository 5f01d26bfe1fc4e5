/*
 * Icons of devices by their kind: the list icon of a device follows its raw device type code, as
 * the message list and the device pages show it (an alarm box of the ARC3800H model has its own
 * icon; any other code gets the wired-camera icon).
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import app.resources2.DrawableRes2
import com.mm.android.mobilecommon.ext.isARC3800H
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mm.db.Group
import com.ralrevel.bean.DeviceEntity

object DeviceIconUtils {

    /** A cloud device whose record reports a firmware upgrade (canBeUpgrade 1). */
    @JvmStatic
    fun needsUpgrade(device: Device?): Boolean = device?.cloudDevice?.canBeUpgrade == 1

    @JvmStatic
    fun getIconRes(device: DeviceEntity): Int = getIconRes(device.devType, device.deviceModel)

    /**
     * The icon of a device known only by its hardware id and type code; the ARC3800H alarm box is
     * told by its hardware id.
     */
    @JvmStatic
    fun getDefaultIconRes(hwid: String?, deviceType: Int): Int = getIconRes(deviceType, hwid)

    private fun getIconRes(devType: Int, modelOrHwid: String?): Int = when (devType) {
        3 -> DrawableRes2.message_list_nvr
        5, 15 -> DrawableRes2.message_list_2kdoorbell
        6 -> DrawableRes2.message_list_ds11
        7 -> DrawableRes2.message_list_ball
        8 -> DrawableRes2.message_list_c26
        9 -> DrawableRes2.message_list_l26
        11 -> if (modelOrHwid.isARC3800H()) DrawableRes2.message_list_alarmbox2 else DrawableRes2.message_list_alarmbox
        12 -> DrawableRes2.message_list_vto
        13, 14 -> DrawableRes2.message_list_f46f
        16 -> DrawableRes2.message_list_smoke
        17 -> DrawableRes2.message_list_access
        19 -> DrawableRes2.message_list_vth
        20 -> DrawableRes2.message_list_asc
        21 -> DrawableRes2.message_list_l46
        24 -> DrawableRes2.message_list_ds21
        25, 32 -> DrawableRes2.message_list_a42
        26 -> DrawableRes2.message_list_h2c
        27 -> DrawableRes2.message_list_h3b
        28 -> DrawableRes2.message_list_p3b
        29 -> DrawableRes2.message_list_c3a
        31 -> DrawableRes2.message_list_t3d
        33 -> DrawableRes2.message_list_h3d
        34 -> DrawableRes2.message_list_p3d
        35 -> DrawableRes2.message_list_c2k_c4k
        36 -> DrawableRes2.message_list_p2ae_p4ae
        37, 38 -> DrawableRes2.message_list_p4b_p2b
        39 -> DrawableRes2.message_list_hfw
        else -> DrawableRes2.message_list_wiredcam
    }
}

/**
 * The list icon of a favorite channel: a door station's channel gets the door-station icon, any
 * other channel the generic channel icon.
 */
fun channelIconRes(channel: Group.FavoriteChannel): Int =
    if (channel.deviceType == 1) DrawableRes2.common_list_vto_n else DrawableRes2.common_list_channel_n
