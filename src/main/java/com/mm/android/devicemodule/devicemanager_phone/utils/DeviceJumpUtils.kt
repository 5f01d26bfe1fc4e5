/*
 * Opens a device's export page: the label screen (DeviceLabelActivity) that shows the device's QR
 * label and saves it, as the device card's export entry asks through the H5 provider.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.content.Context
import android.content.Intent
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.DeviceLabelActivity
import com.mm.android.mobilecommon.entity.db.Device

object DeviceJumpUtils {

    @JvmStatic
    fun openDeviceMenu(context: Context, device: Device) {
        val intent = Intent(context, DeviceLabelActivity::class.java)
        intent.putExtra("device", device)
        context.startActivity(intent)
    }
}
