/*
 * Supplies an add-device menu entry that gets its device controller from the router providers and
 * parses QR strings with the shared parser.
 */
package com.ralrevel.add_device.custom.galtedex

import adddevice.AddDeviceMenuItem
import android.content.Context
import com.fendarel.RouterProviders
import com.ralrevel.add_device.data.model.DeviceModel
import app.devicecontrol.DeviceController
import device.parse.DeviceQrParser

class YLAddDevice(private val context: Context) : AddDeviceMenuItem {

    override fun deviceController(): DeviceController {
        return RouterProviders.providers.deviceProvider().deviceController()
    }

    /**
     * Passes the parser's result straight through, so a null from it reaches the caller unchanged.
     */
    override fun parseQrCode(qrcode: String): DeviceModel? {
        return DeviceQrParser.shared.parseDeviceCode(qrcode)
    }
}
