/*
 * The actions of a device card's menu entries (HomePopupManager.buildDeviceMenu): each opens the
 * page for one device, from the fragment that shows the menu.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fendarel.RouterProviders
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeAlarmOperationGateway
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.utils.RecordConverter
import org.greenrobot.eventbus.EventBus
import router.RouteNavigator
import session.AppManager2

object ChannelEntityFactory {

    /**
     * Opens the detail tab (index_type 14) of the index page, as from the home page; the account
     * kind does not change the page.
     */
    @JvmStatic
    fun openDetail(fragment: Any, device: Device?, isImouLC: Boolean) {
        val context = (fragment as Fragment).context ?: return
        val bundle = Bundle()
        bundle.putSerializable("device", device)
        bundle.putBoolean("from_home_page", true)
        val intent = Intent(context, AppManager2.getAppProvider().getIndexActivity())
        intent.putExtra("index_type", 14)
        intent.putExtra("index_params", bundle)
        fragment.startActivity(intent)
    }

    /**
     * Opens the same detail tab as openDetail from a context; outside an activity the page starts
     * in a new task.
     */
    @JvmStatic
    fun startDeviceDetail(context: Context, device: Device?) {
        val bundle = Bundle()
        bundle.putSerializable("device", device)
        bundle.putBoolean("from_home_page", true)
        val intent = Intent(context, AppManager2.getAppProvider().getIndexActivity())
        intent.putExtra("index_type", 14)
        intent.putExtra("index_params", bundle)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun exportDevice(fragment: Any, device: Device?) {
        val context = (fragment as Fragment).context ?: return
        RouterProviders.h5Provider.showDeviceMenu(context, RecordConverter.toDeviceEntity(device))
    }

    /**
     * Opens the share page at device level, keyed by the cloud serial number.
     */
    @JvmStatic
    fun shareDevice(fragment: Any, device: Device?) {
        val context = (fragment as Fragment).context ?: return
        val cloudDevice = device?.cloudDevice ?: return
        RouteNavigator.getInstance()
            .build("/DeviceModule/activity/ShareHomeActivity")
            .withString("device_id", cloudDevice.sn)
            .navigation(context)
    }

    /**
     * The borrowing details page of a lent-out device, shown by the Flutter container.
     */
    @JvmStatic
    fun showBorrowingDetails(fragment: Any, device: Device?) {
        device ?: return
        val params = HashMap<String, Any>()
        params["deviceId"] = device.ip ?: ""
        params["isShared"] = device.cloudDevice?.isShared ?: 0
        val bundle = Bundle()
        bundle.putSerializable("json_param", JsonUtil.toJson(params))
        EventBus.getDefault().post(FlutterExEvent("deviceBorrowDetails", bundle))
    }

    /**
     * A device already Entrusted, UnderReview or Rejected opens its trusteeship details; any other
     * opens the trusteeship page for this one device.
     */
    @JvmStatic
    fun showDeposit(fragment: Any, device: Device?) {
        val cloudDevice = device?.cloudDevice ?: return
        val status = device.maintenanceStatus
        val params = HashMap<String, Any?>()
        params["deviceId"] = device.ip
        val page: String
        if (status == Device.MaintenanceStatus.Entrusted.value || status == Device.MaintenanceStatus.UnderReview.value ||
            status == Device.MaintenanceStatus.Rejected.value
        ) {
            params["trusteeshipStatus"] = status
            params["isShared"] = cloudDevice.isShared
            page = "TrusteeshipDetailsPage"
        } else {
            params["deviceType"] = cloudDevice.catalog
            params["deviceName"] = device.deviceName
            params["isBatch"] = false
            page = "BatchDeviceTrusteeshipPage"
        }
        val bundle = Bundle()
        bundle.putSerializable("json_param", JsonUtil.toJson(params))
        EventBus.getDefault().post(FlutterExEvent(page, bundle))
    }

    /**
     * The alarm hub's operation page, for this one hub; a user it is shared to with sharing off
     * counts as a shared user.
     */
    @JvmStatic
    fun showAlarmSecurity(device: Device?) {
        val cloudDevice = device?.cloudDevice ?: return
        val isSharedUser = cloudDevice.isShared == 1 && cloudDevice.shareEnable == 0
        val bundle = Bundle()
        bundle.putString("gatewayList", JsonUtil.toJson(listOf(HomeAlarmOperationGateway(cloudDevice.sn, cloudDevice.deviceName, isSharedUser))))
        EventBus.getDefault().post(FlutterExEvent("gatewayAlarmOperation", bundle))
    }

    @JvmStatic
    fun openDoorRecord(fragment: Any, device: Device?) {
        val context = (fragment as Fragment).context ?: return
        val bundle = Bundle()
        bundle.putSerializable("device", device)
        val intent = Intent().setClassName(context, "com.mm.android.messagemodule.ui.activity.DeviceOpenDoorRecordActivity")
        intent.putExtras(bundle)
        fragment.startActivity(intent)
    }
}
