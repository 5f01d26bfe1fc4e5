/*
 * The one holder the add-device screens go through to reach the app's device controller (the
 * device-add provider's bridge) and the shared QR parser. Starting or pairing opens the scan
 * screen; the device-level calls are passed to the controller unchanged.
 */
package devicemaster

import android.content.Context
import androidx.activity.ComponentActivity
import app.devicecontrol.DeviceController
import app.qrscan2.QrCodeParser
import com.fendarel.RouterProviders
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.ui.scan.ScanActivity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.LinkedChanelEntity

class AddDeviceMaster private constructor() {

    object Holder {
        val instance = AddDeviceMaster()
    }

    fun getDeviceController(): DeviceController =
        RouterProviders.deviceAddProvider.getDeviceController()

    fun parseQrCode(qrCode: String): DeviceModel? = QrCodeParser.toDeviceModel(qrCode)

    fun startAddDevice(context: ComponentActivity, deviceEntity: DeviceEntity?) {
        ScanActivity.launch(context as Context)
    }

    fun startPairing(context: ComponentActivity) {
        ScanActivity.launch(context as Context, true)
    }

    fun reset() {
        getDeviceController().resetState()
    }

    fun updateChannelCount(maxChannelCount: Int, channelCount: Int) {
        getDeviceController().updateChannelCount(maxChannelCount, channelCount)
    }

    fun bindChannels(smbDevice: DeviceEntity, channels: List<LinkedChanelEntity>) {
        getDeviceController().bindChannels(smbDevice, channels)
    }

    fun setAudioEnable(
        sn: String,
        hasAudioEncodeControlAbility: Boolean,
        hasAudioEncodeControlV2Ability: Boolean,
        hasAECV3Ability: Boolean,
        enable: Boolean
    ): Boolean = getDeviceController().setAudioEncodeControl(
        sn, hasAudioEncodeControlAbility, hasAudioEncodeControlV2Ability, hasAECV3Ability, enable
    )
}
