/*
 * Implements the device navigation contract by passing device add and NVR requests to an add flow
 * looked up through the router, and returns a bridge as the device controller. Both helpers are
 * built lazily, so the router lookup runs only when an add or NVR call first needs the flow.
 * Asynchronous adds run in the caller's lifecycle scope and report success through a callback.
 * Scan page requests use the smbAvailable flag to choose between the routed flow and a forward
 * through AppManager2. Unbind calls use the interface's default code, and scan launchers only log
 * the result code.
 */
package com.mm.android.deviceaddbase.provider

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.devicecontrol.DeviceController
import app.devicecontrol.DeviceNavigator
import app.devicecontrol.NvrAddFlow
import app.loading.DeviceAddResultListener
import logging.AppLogger.Logger
import session.AppManager2
import app.play.base.ContextHolder
import router.RouteNavigator
import com.mm.android.deviceaddbase.provider.smb.DmssAddBridge
import com.ralrevel.bean.SmbUnBindDeviceEntity
import com.galtedex.core.base.BaseActivity
import kotlinx.coroutines.launch

class DmssDeviceAddProvider : ContextHolder(), DeviceNavigator {
    /**
     * Built on first access with the context held by ContextHolder, then reused for every later
     * getDeviceController call.
     */
    private val dmssAddBridge: DmssAddBridge by lazy { DmssAddBridge(getContext()) }

    /**
     * The router's result is cast to NvrAddFlow, and the lookup runs once, when any method first
     * touches this property.
     */
    private val smbDeviceAddProvider: NvrAddFlow by lazy {
        RouteNavigator.getInstance().build("/device_smb_add/module/provider").navigation() as NvrAddFlow
    }
    /**
     * While this is false, goDevAddScanPage skips the routed flow and calls AppManager2 instead.
     */
    private var smbAvailable = false
    override fun getDeviceController(): DeviceController = dmssAddBridge
    override fun checkDevicePassword(context: BaseActivity<*>, sn: String, deviceCodeModel: String, pwd: String, storeId: String, callback: (Boolean) -> Unit) {
        // The coroutine belongs to the activity's lifecycle, so if the activity is destroyed
        // before addDeviceAsync returns, the coroutine is cancelled and callback is not called.
        context.lifecycleScope.launch {
            val isResultSuccess = smbDeviceAddProvider.addDeviceAsync(context, sn, deviceCodeModel, pwd, storeId, object : DeviceAddResultListener {})
            callback(isResultSuccess)
        }
    }

    override fun openFlow(
        context: Context,
        storeId: String,
        launcher: ActivityResultLauncher<Intent>?,
        listener: DeviceAddResultListener?
    ) {
        if(smbAvailable && launcher != null){
            smbDeviceAddProvider.openAddDeviceFlow(context, storeId, launcher, listener ?: object : DeviceAddResultListener {})
        }else{
            AppManager2.getActivityProvider().showToast(context, 100)
        }
    }

    override fun goDevAddScanPage(
        context: Context,
        storeId: String?,
        launcher: ActivityResultLauncher<Intent>,
        listener: DeviceAddResultListener?
    ) {
        openFlow(context, storeId ?: "", launcher, listener)
    }

    override fun validateUnbindInput(context: Context, entity: SmbUnBindDeviceEntity, devSn: String?, pwd: String, operateSource: String) {
        // Explicit super call that runs DeviceNavigator's default implementation rather than one
        // from ContextHolder.
        super<DeviceNavigator>.validateUnbindInput(context, entity, devSn, pwd, operateSource)
    }

    override fun validateUnbindData(context: Context, entity: SmbUnBindDeviceEntity, devSn: String?, pwd: String, operateSource: String) {
        super<DeviceNavigator>.validateUnbindData(context, entity, devSn, pwd, operateSource)
    }

    override fun loadDeviceModels(
        context: Context,
        deviceModels: ArrayList<String>,
        callback: (List<HashMap<String, String>>) -> Unit
    ) {
    }

    override fun registerScanLauncher(
        fragment: Fragment,
        callback: (String?) -> Unit
    ): ActivityResultLauncher<Intent> {
        // A fragment must register this before it is created, so callers need to do it during
        // setup and not on a click.
        return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            result ->
                logActivityResult(result)
        }
    }

    override fun addNvrDevice(context: Context, sn: String, channelNum: Int, nvrUserName: String, nvrPwd: String, linkedChanelEntities: String, maxChannelCount: Int, isWifiNvr: Boolean) {
        smbDeviceAddProvider.addNvrDevice(context, sn, channelNum, nvrUserName, nvrPwd, linkedChanelEntities, maxChannelCount, isWifiNvr)
    }

    override fun addNvrDeviceWithChannels(
        context: Context,
        sn: String,
        channelNum: Int,
        nvrUserName: String,
        nvrPwd: String,
        linkedChanelEntities: String,
        maxChannelCount: Int,
        isWifiNvr: Boolean
    ){
        // Same arguments as addNvrDevice, but routed to the flow's addNvrDeviceWithLink.
        smbDeviceAddProvider.addNvrDeviceWithLink(context, sn, channelNum, nvrUserName, nvrPwd, linkedChanelEntities, maxChannelCount, isWifiNvr)
    }

    companion object {
        private fun logActivityResult(result: ActivityResult) {
            // Logs the raw result code, for example -1 for RESULT_OK or 0 for RESULT_CANCELED.
            Logger.log("registerForActivityResult", result.resultCode.toString())
        }
    }
}
