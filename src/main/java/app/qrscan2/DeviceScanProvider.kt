/*
 * Supplies the scan flow with QR parsing through QrCodeParser, which returns null on failure, and
 * with the device controller from the device-add router provider.
 */
package app.qrscan2

import app.devicecontrol.DeviceController
import app.qrscan.ScanProvider
import com.fendarel.RouterProviders
import com.ralrevel.add_device.data.model.DeviceModel

class DeviceScanProvider : ScanProvider {
    override fun parseQrCode(qrcode: String): DeviceModel? {
        return QrCodeParser.toDeviceModel(qrcode)
    }

    override fun getRouteClient(): DeviceController {
        return RouterProviders.getDeviceAddProvider().routeClient
    }
}
