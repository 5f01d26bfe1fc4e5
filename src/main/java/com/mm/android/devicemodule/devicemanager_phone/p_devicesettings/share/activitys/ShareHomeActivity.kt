/*
 * Hosts the device-sharing screens for one device, whose id arrives in the intent. initData first
 * resolves the device and publishes it to DataManagementHelp, then asks the view model for the
 * shared-user list and picks the navigation graph's first page. The collector started in
 * initListener turns error states into a toast, and turns share data into stored state plus a
 * refreshed shared count on the home item. Share events request the list again, and onDestroy
 * clears the helper state that was filled here.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.activitys

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ActivityShareHomeLayoutBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.DataManagementHelp
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareEvent
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareDeviceViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareState
import com.mm.android.mobilecommon.businesstip.ErrorCodeMsg
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.DeviceDeletedEvent
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import router.RouteNavigator

class ShareHomeActivity : BaseShareActivity<ActivityShareHomeLayoutBinding>() {

    private var deviceEntity: DeviceEntity? = null
    private lateinit var device: Device
    private var shareInfo: DeviceShareInfo? = null
    private val viewModel by viewModels<ShareDeviceViewModel>()

    override fun initEvents() {
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.uiStateFlow.collect {
                when (it) {
                    is ShareState.ErrorState -> {
                        hideLoading()
                        // This fallback message stays when no ErrorCodeMsg entry matches the error
                        // code; otherwise the first match wins.
                        var message = R.string.mobile_common_bec_account_save_icon_fail
                        for (errorMsg in ErrorCodeMsg.values()) {
                            if (it.errorCode == errorMsg.errorCode) {
                                message = errorMsg.errorMsgResId
                                break
                            }
                        }
                        toast(message)
                    }
                    is ShareState.DeviceShareState -> {
                        shareInfo = it.data
                        DataManagementHelp.setSharedUserInfo(it.data)
                        // An empty serial number is passed when the entity is missing.
                        val devSn = deviceEntity?.sn ?: ""
                        // The home item's shared count becomes the size of the friend list, for
                        // example 3 entries gives 3. It becomes null when the data or the list is
                        // null.
                        RouterProviders.homeProvider.refreshHomeItem(
                            devSn, true
                        ) { entity ->
                            entity.deviceStatus?.sharedNum = it.data?.shareFriendInfolist?.size
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun inflateBinding(): ActivityShareHomeLayoutBinding {
        return ActivityShareHomeLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initData() {
        // This must run before isCloudDevice, because device is lateinit and reading it earlier
        // throws.
        loadDevice()
        val shareId = deviceEntity?.deviceId ?: ""
        viewModel.getSharedUserInfo(shareId)
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater

        val graph = inflater.inflate(R.xml.navigation_share_device)

        // Pick the first page from the intent flags and the device type
        graph.startDestination = when {
            // The checks run in order, so when both extras are true the detail page wins.
            intent.getBooleanExtra("open_share_detail", false) -> {
                R.id.share_detail
            }
            intent.getBooleanExtra("FromSingleChannelShare", false) -> {
                R.id.share_user
            }
            // The device type is consulted only when neither intent flag is set.
            isCloudDevice() -> R.id.share_method
            else -> R.id.share_user
        }

        // The graph is assigned after its start destination is set, so navigation begins on the
        // chosen page.
        navController.graph = graph
    }

    private fun loadDevice() {
        val devId = intent.getStringExtra(FragmentArgs.DEVICE_ID)
        // The intent must carry an id that resolves to a device, since the non-null cast throws on
        // a null lookup.
        deviceEntity = DataBridgeUtil.getInstance.findSMBDeviceByDeviceId(devId ?: "") as DeviceEntity
        device = DataBridgeUtil.getInstance.transformSMBDevice(deviceEntity!!)
        // Drop channels whose unit type is "17"
        deviceEntity?.channels?.let { channels ->
            val filtered = channels.filter {
                it.unitType != "17"
            }
            // The filtered copy is built before the clear, and the same list instance is refilled,
            // so other holders of this list see the reduced channels.
            channels.clear()
            channels.addAll(filtered)
        }
        DataManagementHelp.setDeviceInfo(device, deviceEntity)
    }

    private fun isCloudDevice(): Boolean {
        val exParser = device.cloudDevice
        // A device with no cloudDevice counts as not cloud.
        return exParser != null && exParser.deviceType == 3
    }


    override fun onDestroy() {
        super.onDestroy()
        DataManagementHelp.resetSharedUserInfo()
        DataManagementHelp.clearDevice()
    }

    override fun onMessageEvent(baseEvent: BaseEvent) {
        super.onMessageEvent(baseEvent)
        if (baseEvent is ShareEvent) {
            val shareId = deviceEntity?.deviceId ?: ""
            // This uses the same id as initData and reloads the list after a share change.
            viewModel.getSharedUserInfo(shareId)
        }
        if (baseEvent is DeviceDeletedEvent) {
            RouteNavigator.getInstance().build("/MainModule/activity/CCTVMainActivityPath").navigation()
        }
    }
}

private object FragmentArgs {
    /**
     * Intent extra key that loadDevice reads the device id from.
     */
    const val DEVICE_ID = "device_id"
}
