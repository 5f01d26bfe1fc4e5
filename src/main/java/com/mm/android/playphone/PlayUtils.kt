/*
 * Helpers for phone playback: they classify a camera for playback, pick a timeline colour for a
 * record type, get a device's SDK login handle and open a door from a device entry. openDMSSDoor
 * shows a loading indicator, then runs a flow in the activity's lifecycle scope. Cloud devices ask
 * the Sass provider for the access control group count. Local devices query and parse NetSDK
 * capabilities with the handle from getDeviceHandle. A count of 2 calls showDoubleLockView instead
 * of opening the door, and any other count opens it. The flow emits a Pair of (opened, show
 * toast), which the collector turns into a toast and a home item refresh.
 */
package com.mm.android.playphone

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.android.dhsdk.play.camera.inner.Camera
import com.company.NetSDK.CFG_CAP_ACCESSCONTROL
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_CTRL_ACCESS_OPEN
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.mm.android.mobilecommon.entity.PBRecordType
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playphone.views.DoubleLockDialogFragment
import com.mm.android.playphone.views.MultiWindowPreviewDoubleLockDelegate
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.play.view.PlayerAutoOrientationPopupView
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.base.IUiView
import com.galtedex.core.utils.launchCatchFlow as flowWithCatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.loading.LoadingView
import session.AppManager2
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.StringResourceIds as StringRes

/**
 * Returns true when PlayHelper matches the camera to any of five device type codes, checked left
 * to right and stopping at the first match.
 */
fun isPlaybackCamera(context: Context, camera: Camera): Boolean {
    return PlayHelper.isCameraDeviceType(context, camera, 25) || PlayHelper.isCameraDeviceType(
        context,
        camera,
        26
    ) ||
            PlayHelper.isCameraDeviceType(context, camera, 12) || PlayHelper.isCameraDeviceType(
        context,
        camera,
        15
    ) ||
            PlayHelper.isCameraDeviceType(context, camera, 5)
}

/**
 * 获取录像类型对应的的颜色
 */
fun getRecordColor(context: Context, pbRecordType: PBRecordType, videoType: Int): Int {
    val recordType: Int = pbRecordType.recordType
    // Record type -1 gets its own colour only when the video type is 102. With any other video
    // type, -1 shares the normal colour with 0. For example, (-1, 102) gives the multi colour,
    // (-1, 0) gives normal and (1, x) gives alarm.
    return if (recordType == -1 && videoType == 102) {
        ContextCompat.getColor(context, ColorRes.device_all_video_muti_color)
    } else when (recordType) {
        -1 -> ContextCompat.getColor(context, ColorRes.device_all_video_normal_color)
        0 -> ContextCompat.getColor(context, ColorRes.device_all_video_normal_color)
        1 -> ContextCompat.getColor(context, ColorRes.device_alarm_video_color)
        // The listed codes and the else branch return the same event colour, so any unknown record
        // type is drawn as an event.
        2, 3, 4, 5, 7, 8, 9, 10, 11, 12 ->
            ContextCompat.getColor(context, ColorRes.device_event_color)
        else -> ContextCompat.getColor(context, ColorRes.device_event_color)
    }
}

/**
 * Converts the entity into a Device and reads the handle of its login from LoginModule.
 * openDMSSDoor treats a handle of 0 as a failure.
 */
fun getDeviceHandle(item: DeviceEntity): Long {
    val createDeviceEntity: Device =
        DataBridgeUtil.getInstance.transformSMBDevice(item)
    val mYSDKDevice = LoginModule.instance().getLoginHandle(createDeviceEntity)
    return mYSDKDevice.handle
}

/**
 * 设备入口开门
 */
fun openDMSSDoor(
    activity: Activity,
    item: IDeviceEntity,
    isLandscape: Boolean = false,
    isHome: Boolean = true,
    loadingView: LoadingView? = null,
) {
    // Only a DeviceEntity is handled. Any other IDeviceEntity returns before a loading indicator
    // is shown.
    if (item !is DeviceEntity) return
    // The activity must be an IUiView, because its loading dialog and lifecycle scope are used
    // below.
    val baseActivity = activity as IUiView
    if (loadingView == null) {
        baseActivity.showLoading()
    } else {
        // loadingStatus marks the item as busy while its own loading view spins. It is cleared in
        // onCompletion, onError and collect.
        item.loadingStatus = true
        loadingView.showLoading()
    }
    baseActivity.lifecycleScope.launch {
        // Each branch yields Pair(first = door opened, second = show a toast). A result of false
        // to false means the double lock view took over, so no toast is shown.
        flowWithCatch({
            if (item.fromCloud()) {
                val device: Device =
                    DataBridgeUtil.getInstance.transformSMBDevice(item as DeviceEntity)
                val result =
                    AppManager2.getSassProvider()
                        .getAccessControlGroups(device.ip, device.userName, device.passWord, 15000)
                // The provider answers with a string. Text that is not a number becomes -1 and is
                // reported as a failure. For example, "2" shows the double lock view and "1" opens
                // door channel 0.
                when (result.toIntOrNull() ?: -1) {
                    -1 -> false to true
                    2 -> {
                        // Switches to Main before the fragment or popup is shown.
                        withContext(Dispatchers.Main) {
                            showDoubleLockView(
                                activity as FragmentActivity,
                                item as DeviceEntity,
                                isLandscape,
                                isHome
                            )
                        }
                        false to false
                    }
                    else -> {

                        AppManager2.getSassProvider().openDoor(
                            device.ip, device.userName, device.passWord, 0, null, 15000
                        ) to true
                    }
                }
            } else {
                val handle = getDeviceHandle(item as DeviceEntity)
                if (handle == 0L) {
                    return@flowWithCatch false to true
                }
                //通过NetSDK 查询设备门禁能力
                val accessControlCMGCaps = CFG_CAP_ACCESSCONTROL()
                // Buffer of 10240 chars that receives the capability text for ParseData.
                val accessControlCMGCaps_json = CharArray(10 * 1024)
                val querySuccess = INetSDK.QueryNewSystemInfo(
                    handle,
                    "accessControlManager.getCaps",
                    0,
                    accessControlCMGCaps_json,
                    0,
                    5000
                )
                if (!querySuccess) {
                    return@flowWithCatch false to true
                }
                val parseSuccess = INetSDK.ParseData(
                    "accessControlManager.getCaps",
                    accessControlCMGCaps_json,
                    accessControlCMGCaps,
                    null
                )
                if (!parseSuccess) {
                    return@flowWithCatch false to true
                }
                // Any group count other than 2, including 0 or 1, opens channel 0 directly.
                if (accessControlCMGCaps.nAccessControlGroups != 2) {
                    return@flowWithCatch openAccessControl(handle, 0) to true
                }
                withContext(Dispatchers.Main) {
                    showDoubleLockView(
                        activity as FragmentActivity,
                        item as DeviceEntity,
                        isLandscape,
                        isHome
                    )
                }
                false to false
            }

        }, completeCallback = {
            if (loadingView == null) {
                // Hides the same indicator that was shown at the start, whether the flow succeeded
                // or failed.
                baseActivity.hideLoading()
            } else {
                item.loadingStatus = false
                loadingView.hideLoading()
            }
        }, catchCallback = {
            item.loadingStatus = false
            RouterProviders.homeProvider.refreshHomeItem(
                item.sn, item.fromCloud()
            )
            RouterProviders.appBridge.showToast(activity, activity.getString(StringRes.open_door_failed))
        }).collect {
            item.loadingStatus = false
            // A successful result refreshes the home item only from the home entry, while onError
            // refreshes it in every case.
            if (isHome) {
                RouterProviders.homeProvider.refreshHomeItem(
                    item.sn, item.fromCloud()
                )
            }
            // Only the double lock path sets second to false, and then no toast is shown.
            if (it.second) {
                if (it.first) {
                    RouterProviders.appBridge.showToast(activity, activity.getString(StringRes.open_door_success))
                } else {
                    RouterProviders.appBridge.showToast(activity, activity.getString(StringRes.open_door_failed))
                }
            }
        }
    }
}

//设备入口开门
fun openAccessControl(handle: Long, type: Int): Boolean {
    // type becomes the channel ID and szTargetID is left null. The result of ControlDevice, called
    // with command 0xFE and 10000, is returned unchanged.
    val netCtrlType = NET_CTRL_ACCESS_OPEN()
    netCtrlType.nChannelID = type
    netCtrlType.szTargetID = null
    return INetSDK.ControlDevice(handle, 0xFE, netCtrlType, 10000)
}

fun showDoubleLockView(
    activity: FragmentActivity,
    item: DeviceEntity,
    isLandscape: Boolean,
    isHome: Boolean
) {
    // The home entry shows a dialog fragment. The player shows a popup instead, on the right in
    // landscape and at the bottom in portrait.
    if (isHome) {
        DoubleLockDialogFragment.newInstance(item).show(activity.supportFragmentManager, null)
    } else {
        val popupPosition = if (isLandscape) PopupPosition.Right else PopupPosition.Bottom
        val view = PlayerAutoOrientationPopupView(
            activity, MultiWindowPreviewDoubleLockDelegate(
                activity as BaseActivity<*>, item, isLandscape
            ), isLandscape
        )
        XPopup.Builder(activity).popupPosition(popupPosition).hasStatusBarShadow(false).hasStatusBar(
            true
        ).asCustom(view).show()
    }
}
