/*
 * Declares navigation and add or unbind actions for device management: loading model lists, adding
 * NVR devices with channels, checking a device password, opening the add-by-scan page and
 * registering a scan result launcher. It extends ContextProvider. The two unbind validation
 * methods have empty default bodies, so implementers that do not override them do nothing.
 */
package app.devicecontrol

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.loading.DeviceAddResultListener
import com.ralrevel.bean.SmbUnBindDeviceEntity
import com.galtedex.core.base.BaseActivity

interface DeviceNavigator : ContextProvider {
    fun getDeviceController(): DeviceController

    /** Sets whether the add flow reloads its device list; no add page keeps such a list, so it holds nothing. */
    fun setNeedRefresh(needRefresh: Boolean) {

    }
    fun validateUnbindInput(
        context: Context,
        data: SmbUnBindDeviceEntity,
        qrCode: String?,
        storeId: String,
        sn: String
    ) {

    }

    /**
     * Results arrive through the callback rather than a return value, as a list of string-keyed
     * maps.
     */
    fun loadDeviceModels(context: Context, deviceModels: ArrayList<String>, callback: (List<HashMap<String, String>>) -> Unit)

    /**
     * Takes the same parameters as addNvrDevice below, with the linked channels passed as a single
     * String.
     */
    fun addNvrDeviceWithChannels(context: Context,sn: String,channelNum: Int,nvrUserName: String,nvrPwd: String,
                                 linkedChanelEntities: String,maxChannelCount: Int,isWifiNvr: Boolean)

    fun addNvrDevice(
        context: Context,
        sn: String,
        channelNum: Int,
        nvrUserName: String,
        nvrPwd: String,
        linkedChanelEntities: String,
        maxChannelCount: Int,
        isWifiNvr: Boolean
    )

    /**
     * The outcome is delivered through the Boolean callback, not returned.
     */
    fun checkDevicePassword(
        context: BaseActivity<*>,
        sn: String,
        deviceCodeModel: String,
        pwd: String,
        storeId: String,
        callback: (Boolean) -> Unit
    )

    fun validateUnbindData(
        context: Context,
        data: SmbUnBindDeviceEntity,
        qrCode: String?,
        storeId: String,
        sn: String
    ) {

    }
    /**
     * The main screen tells whether its home tab is the one shown; empty default bodies, like the
     * unbind validations above.
     */
    fun setHomeSelected(selected: Boolean) {}
    fun onHomeUnselected() {}

    /**
     * Drawable shown for a local video whose file is not on disk yet (a download in progress):
     * the local-files page's default thumbnail, whatever size is asked for.
     */
    fun getVideoPlaceholderRes(large: Boolean): Int = app.resources2.DrawableRes2.localfile__default_bg
    /**
     * The devices of the account, as the device list holds them (unsorted).
     */
    fun getDeviceEntities(): List<com.ralrevel.bean.DeviceEntity> = group.DeviceManager2.getInstance().getDevices(false)
    /**
     * Serial number of the device that the add-device flow is working on (the offline-help page shows it).
     */
    fun getSerialNumber(): String? = com.ralrevel.add_device.flow.AddDeviceFlowProvider.deviceModel.serialNumber
    /**
     * Opens the add-device flow for the store; with a launcher the caller gets the flow's result
     * through it.
     */
    fun openFlow(
        context: Context,
        storeId: String,
        launcher: ActivityResultLauncher<Intent>?,
        listener: DeviceAddResultListener?
    )

    fun goDevAddScanPage(
        context: Context,
        storeId: String?,
        launcher: ActivityResultLauncher<Intent>,
        listener: DeviceAddResultListener? = null
    )
    /**
     * The launcher it returns is the type goDevAddScanPage takes, and the scanned text, possibly
     * null, is handed to the callback.
     */
    fun registerScanLauncher(
        fragment: Fragment,
        callback: (String?) -> Unit
    ): ActivityResultLauncher<Intent>

    /**
     * Hands the home list's device with this serial to callback; nothing happens when the list
     * does not hold it.
     */
    fun queryDevice(deviceId: String, fromCloud: Boolean, callback: (com.ralrevel.bean.DeviceEntity) -> Unit) {
        com.fendarel.RouterProviders.homeProvider.getDevices().firstOrNull { it.deviceId == deviceId }?.let(callback)
    }
}
