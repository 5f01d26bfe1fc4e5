/*
 * Turns app-wide device events into updates of the home device list, the local device and channel
 * tables, and the stored alarm-part records. observeEventBusMessage subscribes one lifecycle owner
 * to the DeviceCommonEvent flow on the main dispatcher and handles each event only once the owner
 * is at least CREATED. A fixed set of action codes, checked through shouldRefreshOnAction and
 * isRefreshActionCode, reloads the whole home list. Every other action is matched by code and
 * changes one home item inside the home contract's refreshHomeItem callback. Alarm-part changes
 * load an ArcPartInfo through findArcPartInfo, change it, and write it back as JSON on IO
 * coroutines started from the owner's lifecycleScope, while handleDeviceManagerEvent serves
 * DeviceManagerCommonEvent codes and the two start helpers open activities with the shared slide
 * animation.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.mm.android.devicemodule.devicemanager_phone.p_home.MultiDepositActivity
import com.mm.android.devicemodule.devicemanager_phone.widget.UpdateTipDialog
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.base.DMSSBaseActivity
import com.mm.android.mobilecommon.cache.WeakDataHolder
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.message.UpdateChannelPermission
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.utils.DMSSThreadPool
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.mm.android.mobilecommon.utils.EncryptUtil
import com.mm.android.mobilecommon.utils.FileUtils
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.OSHelper
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.mobilecommon.utils.ToastUtil
import com.mm.android.mobilecommon.utils.transformSMBChannelOnlineStatusToDMSS
import com.mm.android.mobilecommon.utils.transformSMBDeviceOnlineStatusToDMSS
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.common.DeviceType
import com.galtedex.core.utils.ActivityUtils
import com.ralrevel.add_device.StringResourceIds as StringRes2
import device.constants.OnOffState
import session.AppManager2
import alarm.AlarmPartManager
import utils.DimenUtils
import upgrade.UpgradeFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns true only for the refresh codes listed in isRefreshActionCode; a null action matches
 * none of them and gives false. The with block only makes the action the receiver and adds no
 * logic.
 */
fun shouldRefreshOnAction(action: String?): Boolean = with(action) {
    isRefreshActionCode(this)
}

/**
 * 根据设备sn和设备下报警组件的sn查找对应报警组件，然后获取到报警组件的详细信息，
 * 如果没有找到则返回默认的空报警对象。
 */
fun findArcPartInfo(deviceSn: String, arcPartSn: String): ArcPartInfo {
    // Starts from a default ArcPartInfo, which is the value returned when no stored part has the
    // requested sn. Callers then change and save that default under the same part sn.
    var arcPartInfo = ArcPartInfo()
    // Reads every alarm part kept for the device through the application context, not an activity.
    // Both callers in this file run it inside Dispatchers.IO coroutines.
    val parts = AlarmPartManager.getInstance().getAlarmParts(ActivityUtils.getAppContext(), deviceSn)
    for (part in parts) {
        // TextUtils.equals compares content and counts two nulls as equal. The break keeps the
        // first match, so a later part with the same sn is never used.
        if (TextUtils.equals(arcPartSn, part.sn)) {
            arcPartInfo = part.arcPart
            break
        }
    }
    return arcPartInfo
}

/**
 * 通过intent开启新的activity
 */
fun startIntentWithAnim(activity: DMSSBaseActivity, intent: Intent) {
    // overridePendingTransition has to come right after startActivity so the right and left slide
    // animations apply to this transition.
    activity.startActivity(intent)
    activity.overridePendingTransition(R.anim.activity_right, R.anim.activity_left)
}

/**
 * 直接通过activity开启新的activity
 */
fun startClassWithAnim(activity: DMSSBaseActivity, clazz: Class<*>?) {
    // Builds an explicit Intent from the class and otherwise works like startIntentWithAnim. The
    // MULTI_DEPOSIT branch uses it with the router's main class.
    activity.startActivity(Intent(activity, clazz))
    activity.overridePendingTransition(R.anim.activity_right, R.anim.activity_left)
}

fun handleDeviceManagerEvent(event: BaseEvent) {
    // Only DeviceManagerCommonEvent is handled. Any other BaseEvent, and any code not listed
    // below, passes through with no effect.
    when (event) {
        is DeviceManagerCommonEvent -> {
            when (event.code) {
                "update_arc_device_arm_status" -> {
                    // This return leaves the whole function. Nothing follows the when, so the
                    // effect is the same as skipping the event.
                    if (event.bundle == null) {
                        return
                    }
                    // 云报警器设备更改布防状态
                    val devSN = event.bundle!!.getString("deviceId", "")
                    val defenceMode = event.bundle!!.getInt("room_mode", 0)
                    // Maps room_mode to the status passed to changeAlarmDefenceStatus: mode 0
                    // gives 1, 1 gives 2 and 2 gives 3. A missing key reads as 0 and so gives 1,
                    // and any other mode such as 5 also falls back to 1.
                    val alarmDefenceStatus = when (defenceMode) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        else -> 1
                    }
                    // The new defence status is applied inside the callback to the home item found
                    // for devSN. No database write happens on this path.
                    RouterProviders.homeProvider.refreshHomeItem(devSN, true) { it ->
                        it.changeAlarmDefenceStatus(alarmDefenceStatus)
                    }
                }

                "flutter_update_arc_device_name" -> {
                    if (event.bundle == null) {
                        return
                    }
                    // 云报警器设备更改名称，告诉新的名称
                    val deviceId: String = event.bundle!!.getString("deviceId", "")
                    val deviceName: String = event.bundle!!.getString("deviceName", "")
                    // The device table is per user, so the DAO is fetched with the current
                    // username. The rename is saved there first and then pushed to the home list,
                    // so a later reload from the database still shows the new name.
                    val currentUserName: String =
                        AppManager2.getInstance().getUsername(3)
                    val deviceDao =
                        DeviceDao.getInstance(ActivityUtils.getAppContext(), currentUserName)
                    deviceDao.updateDeviceName(deviceId, deviceName)
                    RouterProviders.homeProvider.updateDeviceName(deviceId, true, deviceName)
                }
            }
        }
    }
}

private fun isRefreshActionCode(code: String?): Boolean {
    // Uses plain string equality with the literal on the left, so a null code yields false without
    // a null check. EXIT_DEPOSIT_LIST_PAGE counts as a refresh code together with the fixed
    // literals.
    return ("device_delete_cloud_action" == code
            || "cloud_import_action" == code
            || "import_device_card_action" == code
            || "device_add_over_refresh_action" == code
            || "device_refresh_action" == code
            || "device_refresh_home_list" == code
            || "refresh_arc_area_from_net_action" == code
            || DMSSCommonEvent.EXIT_DEPOSIT_LIST_PAGE == code)
}


/**
 * Each call launches another collector in the owner's lifecycleScope, so calling this twice for
 * one owner handles every event twice. The collector is cancelled together with that scope when
 * the owner is destroyed.
 */
fun observeEventBusMessage(owner: LifecycleOwner) {
    owner.lifecycleScope.launch(Dispatchers.Main) {
        // Subscribes by the simple class name of DeviceCommonEvent. The when below still checks
        // the type of each emitted object before reading its fields.
        FlowEventBus.getFlow(RouterEvent.DeviceCommonEvent::class.java.simpleName, false)
            .collect { event ->
                owner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                    // Any Throwable thrown while one event is handled is caught here. Because of
                    // this the collect loop is not cancelled and later events are still processed.
                    try {
                        when (event) {
                            is RouterEvent.DeviceCommonEvent -> {
                                // Refresh codes are tested before the action switch. An action in
                                // that list always triggers a full refreshHomeDevices and never
                                // reaches the branches below.
                                if (shouldRefreshOnAction(event.action)) {
                                    RouterProviders.homeProvider
                                        .refreshHomeDevices()
                                } else when (val action = event.action) {
                                    // Online and offline push. Every bundle field read below
                                    // defaults to an empty string when its key is missing.
                                    DMSSCommonEvent.DEVICE_ONLINE_OFFLINE_ACTION -> {
                                        if (event.bundle == null) {
                                            return@whenStateAtLeast
                                        }
                                        val offlineTime: String =
                                            event.bundle!!.getString("offline_time", "")
                                        val deviceId: String =
                                            event.bundle!!.getString("deviceId", "")

                                        // 设备的在线状态
                                        val onlineStatus: String =
                                            event.bundle!!.getString("isOnlineStr", "")
                                        // alarmPartSN： 设备下部件的sn
                                        val alarmSN = event.bundle!!.getString("alarmPartSN", "")

                                        // An empty channel_id or "-1" selects a device-level
                                        // update below, and any other value selects one channel.
                                        val channelId = event.bundle!!.getString("channel_id", "")

                                        RouterProviders.homeProvider
                                            .refreshHomeItem(deviceId, true) {
                                                // String.toBoolean gives true only for "true",
                                                // ignoring case. An empty or missing isOnlineStr
                                                // therefore counts as offline and gives 0.
                                                val mOnlineStatus = if (onlineStatus.toBoolean()) {
                                                    1
                                                } else {
                                                    0
                                                }
                                                // A timestamp is built only for an offline change
                                                // with a non-empty offline_time. TimeUtils.utcToDate
                                                // parses it and the epoch milliseconds are kept as a
                                                // string. A parse failure is caught by runCatching,
                                                // becomes null and then "" through orEmpty, so the
                                                // stored timestamps stay unchanged.
                                                val mLastStatusTimestamp = runCatching {
                                                    if (mOnlineStatus == 0 && offlineTime.isNotEmpty()) {
                                                        val date = TimeUtils.utcToDate(offlineTime)
                                                        date.time.toString()
                                                    } else {
                                                        ""
                                                    }
                                                }.getOrNull().orEmpty()

                                                // With no alarm part sn, the device or one channel
                                                // is updated and a DeviceOnlineEvent is posted.
                                                // Otherwise only the part's arm status changes: it
                                                // becomes 2 when isOnlineStr is exactly "true" and 1
                                                // for anything else. This is a case-sensitive
                                                // comparison, unlike toBoolean above.
                                                when {
                                                    // 部件sn为空时更新设备或通道的在线状态
                                                    TextUtils.isEmpty(alarmSN) -> {
                                                        if (channelId.isEmpty() || channelId == "-1") {
                                                            // The in-memory status is set first. The DAO then
                                                            // stores the converted value of it.onlineStatus, so
                                                            // the database receives the value that was just set.
                                                            it.setOnlineStatus(mOnlineStatus)
                                                            DeviceDao.getCurrentUserInstance()
                                                                .updateOnlineStatus(
                                                                    it.sn,
                                                                    transformSMBDeviceOnlineStatusToDMSS(it.onlineStatus)
                                                                )
                                                            if (mLastStatusTimestamp.isNotEmpty()) it.setLastStatusTimestamp(
                                                                mLastStatusTimestamp
                                                            )
                                                            // Only normal IPCs and doorbells copy the device
                                                            // status, and the timestamp when present, onto every
                                                            // entry of deviceChannels. Other device types keep
                                                            // their own channel states.
                                                            if (it.deviceType == DeviceType.NORMAL_IPC || it.deviceType == DeviceType.DOOR_BELL) {
                                                                it.channels.forEach { channel ->
                                                                    if (mLastStatusTimestamp.isNotEmpty()) channel.setLastStatusTimestamp(
                                                                        mLastStatusTimestamp
                                                                    )
                                                                    channel.onlineStatus =
                                                                        mOnlineStatus
                                                                }
                                                            }
                                                            // Ring bells mark the device item as changed. When
                                                            // isOffLineStatusAffectChannel is true, every entry
                                                            // of the channels list, not deviceChannels, is
                                                            // marked as well.
                                                            if (it.deviceType == DeviceType.RING_BELL) {
                                                                it.setDataChangeFlag()
                                                            }
                                                            if (it.isOffLineStatusAffectChannel) {
                                                                it.channels.forEach { channel ->
                                                                    channel.setDataChangeFlag()
                                                                }
                                                            }
                                                        } else {
                                                            // Updates the first channel whose channelId matches.
                                                            // When none matches, nothing is changed or stored,
                                                            // but the DeviceOnlineEvent below is still posted.
                                                            it.channels.find { cl ->
                                                                cl.channelId == channelId
                                                            }?.let { channel ->
                                                                channel.setOnlineStatus(
                                                                    mOnlineStatus
                                                                )
                                                                ChannelDao.getCurrentChannelDao()
                                                                    .updateOnlineStatus(
                                                                        deviceId,
                                                                        channelId,
                                                                        transformSMBChannelOnlineStatusToDMSS(
                                                                            channel
                                                                        )
                                                                    )
                                                                if (mLastStatusTimestamp.isNotEmpty()) {
                                                                    channel.setLastStatusTimestamp(
                                                                        mLastStatusTimestamp
                                                                    )
                                                                }
                                                            }
                                                        }
                                                        // Posted for both the device and the channel case.
                                                        // It carries the raw channelId, which may be empty
                                                        // or "-1", and the toBoolean value of isOnlineStr.
                                                        FlowEventBus.post(
                                                            RouterEvent.DeviceOnlineEvent(
                                                                deviceId,
                                                                channelId,
                                                                true,
                                                                onlineStatus.toBoolean()
                                                            )
                                                        )
                                                    }

                                                    else -> AlarmPartManager.getInstance().updateArmStatus(
                                                        ActivityUtils.getAppContext(), alarmSN,
                                                        if (onlineStatus != "true") 1 else 2
                                                    )
                                                }
                                            }


                                    }

                                    // Only SLEEPING_MODE_STR changes anything: the device's online
                                    // status is set to 4 and then saved through the DAO. Any other
                                    // work mode runs the callback without editing the item.
                                    DMSSCommonEvent.DEVICE_SLEEP_AWAKE_ACTION -> {
                                        if (event.bundle == null) {
                                            return@whenStateAtLeast
                                        }
                                        val nowId =
                                            event.bundle!!.getString("deviceId", "")
                                        val nowStatus =
                                            event.bundle!!.getString("device_work_mode", "")
                                        RouterProviders.homeProvider
                                            .refreshHomeItem(nowId, true) {
                                                if (nowStatus == SolarWorkMode.SLEEPING_MODE_STR) {
                                                    it.setOnlineStatus(4)
                                                    DeviceDao.getCurrentUserInstance()
                                                        .updateOnlineStatus(
                                                            it.sn,
                                                            transformSMBDeviceOnlineStatusToDMSS(
                                                                it.onlineStatus
                                                            )
                                                        )
                                                }
                                            }
                                    }

                                    // Door sensor state change for one alarm part of a hub. Fields
                                    // read from the bundle default to empty strings.
                                    DMSSCommonEvent.ARC_DOOR_STATE -> {
                                        if (event.bundle == null) {
                                            return@whenStateAtLeast
                                        }
                                        // 门磁报警
                                        // device_id：设备id
                                        val deviceId: String =
                                            event.bundle!!.getString("deviceId", "")
                                        val doorState: String =
                                            event.bundle!!.getString("door_state", "")
                                        // alarmPartSN： 设备下部件的sn
                                        val alarmSN =
                                            event.bundle!!.getString("alarmPartSN", "")
                                        // Runs on IO in the owner's scope, so destroying the owner
                                        // can cancel it partway. updateDoorState runs first; the
                                        // part info is then read, given the same door state and
                                        // saved as full JSON, so both stored copies agree. With an
                                        // unknown part sn, a default ArcPartInfo carrying only the
                                        // door state is saved.
                                        owner.lifecycleScope.launch(Dispatchers.IO) {
                                            AlarmPartManager.getInstance().updateDoorState(
                                                ActivityUtils.getAppContext(),
                                                alarmSN,
                                                doorState
                                            )
                                            val arcPartInfo =
                                                findArcPartInfo(deviceId, alarmSN)
                                            arcPartInfo.setDoorState(doorState)
                                            AlarmPartManager.getInstance().updateArcPartInfo(
                                                ActivityUtils.getAppContext(),
                                                alarmSN,
                                                Gsoner.getInstance().toJson(arcPartInfo)
                                            )
                                        }
                                    }

                                    DMSSCommonEvent.ARC_ALARM_STATE -> {
                                        if (event.bundle == null) {
                                            return@whenStateAtLeast
                                        }
                                        // The null check above lets updateArcAlarm take a non-null
                                        // Bundle. It does its own IO work and returns at once.
                                        updateArcAlarm(owner, event.bundle!!)
                                    }

                                    // Clears the upgrade manager, posts LoginEvent2 and then sets
                                    // the global UpgradeFlags.upgradeSuccess flag.
                                    DMSSCommonEvent.UPGRADE_SUCCESS -> {
                                        UpgradeManager.getInstance().clear()
                                        FlowEventBus.post(RouterEvent.LoginEvent2)
                                        UpgradeFlags.upgradeSuccess = true
                                    }

                                    // Acts only when devSN matches one of the home contract's
                                    // online devices; otherwise the event is dropped. The message
                                    // "closeCamera" maps to status "on" and any other text to
                                    // "off".
                                    DMSSCommonEvent.PRIVACY_MODE_UPDATE -> {
                                        if (event.bundle == null) {
                                            return@whenStateAtLeast
                                        }
                                        val message =
                                            event.bundle!!.getString("privacy_mode_status", "")
                                        val devSN = event.bundle!!.getString("devSN", "")
                                        val device =
                                            RouterProviders.homeProvider
                                                .getOnlineDevices().firstOrNull { it.deviceId == devSN }
                                        val channelSN =
                                            event.bundle!!.getString("channelNum", "")

                                        if (device != null) {
                                            // The per-channel privacy status is stored only when
                                            // channelNum is non-empty. The home item callback
                                            // changes the captured device from getOnlineDevices
                                            // rather than its own argument, and it receives the
                                            // possibly empty channelNum.
                                            owner.lifecycleScope.launch(Dispatchers.IO) {
                                                val isClose = "closeCamera" == message
                                                val tmpStatus = if (isClose) "on" else "off"
                                                if (channelSN.isNotEmpty()) RouterProviders.appBridge
                                                    .updatePrivacyStatus2(
                                                        devSN,
                                                        channelSN,
                                                        tmpStatus
                                                    )

                                                // 更新设备下隐私模式
                                                RouterProviders.homeProvider
                                                    .refreshHomeItem(devSN, true) {
                                                        device.setPrivacyStatus(
                                                            tmpStatus,
                                                            channelSN
                                                        )
                                                    }
                                                // Tells listeners whether the camera was closed,
                                                // taken from the same isClose flag used for the
                                                // status text.
                                                FlowEventBus.post(
                                                    RouterEvent.PrivacyModeEvent(
                                                        devSN, true, isClose
                                                    )
                                                )
                                            }
                                        }
                                    }

                                    "device_snapshot_action" -> {
                                        // On devices below Android R the temporary capture is
                                        // encrypted into captureFile and then deleted. Deleting
                                        // after encryption keeps the source until the output has
                                        // been written. On newer versions this branch does
                                        // nothing.
                                        if (event.bundle == null) {
                                            return@whenStateAtLeast
                                        }
                                        val captureFile: String =
                                            event.bundle!!.getString("captureFile", "")
                                        if (OSHelper.isLessSDK_INT_R()) {
                                            val captureTempFile: String =
                                                event.bundle!!.getString("captureTempFile", "")
                                            EncryptUtil.encryptImageFile(captureTempFile, captureFile)
                                            FileUtils.deleteFile(captureTempFile)
                                        }
                                    }

                                    "cloud_upgrade_success_event" -> {
                                        // Only device-level upgrades, with an empty channelSN,
                                        // change the home item. A success sets canBeUpgrade to 0
                                        // and anything else sets 1, and a missing success flag
                                        // reads as false. channelSN is a non-null String here, so
                                        // isNullOrEmpty acts as isEmpty.
                                        if (event.bundle == null) {
                                            return@whenStateAtLeast
                                        }
                                        val deviceSN: String =
                                            event.bundle!!.getString("devSN", "")
                                        val channelSN: String =
                                            event.bundle!!.getString("channelSN", "")
                                        val deviceUpgradeSuccess: Boolean =
                                            event.bundle!!.getBoolean("device_upgrade_success", false)
                                        if (channelSN.isNullOrEmpty()) {
                                            RouterProviders.homeProvider
                                                .refreshHomeItem(deviceSN, true) {
                                                    it.setCanBeUpgrade(
                                                        if (deviceUpgradeSuccess) {
                                                            false
                                                        } else {
                                                            true
                                                        }
                                                    )
                                                }
                                        }
                                    }

                                    "device_list_smooth_scroll_top" -> {
                                        // Forwards the request so the device list scrolls back to
                                        // its top.
                                        FlowEventBus.post(RouterEvent.DeviceListScrollTop)
                                    }

                                    // A Bluetooth card change result only asks the list to scroll
                                    // to its top; the bundle is not read.
                                    DMSSCommonEvent.BLUETOOTH_CARD_MODIFY_RESULT -> {
                                        FlowEventBus.post(RouterEvent.ScrollToTopEvent)
                                    }

                                    // The bundle carries a serializable ChannelEntity. A missing
                                    // key casts to null and skips the update, while an object of
                                    // another type throws ClassCastException, which the outer
                                    // catch absorbs. The channel's cameraStatus is applied to its
                                    // num as a string.
                                    DMSSCommonEvent.PREVIEW_PRIVACY_MODE_CHANGE -> {
                                        if (event.bundle == null) {
                                            return@whenStateAtLeast
                                        }
                                        val channelEntity = event.bundle!!.getSerializable(
                                            "privacy_preview_channel"
                                        ) as ChannelEntity?
                                        channelEntity?.let {
                                            val deviceSN = it.deviceSN
                                            RouterProviders.homeProvider
                                                .refreshHomeItem(deviceSN, true) {
                                                    val tmpStatus = channelEntity.cameraStatus
                                                    it.setPrivacyStatus(tmpStatus, channelEntity.num.toString())
                                                }
                                        }
                                    }

                                    // The toast is shown before the files are read. Each file in
                                    // the "files" array is deleted in its own thread-pool task,
                                    // off the main thread, and a missing array skips deletion.
                                    CommonPlayEvent.STOP_RECORD_FAIL_BACK -> {
                                        if (event.bundle == null) {
                                            return@whenStateAtLeast
                                        }
                                        ToastUtil.show(
                                            ActivityUtils.getAppContext(),
                                            DimenUtils.getString(StringRes2.text_video_time_length_tips)
                                        )
                                        event.bundle!!.getStringArray("files")?.let {
                                            for (s in it) {
                                                DMSSThreadPool.getInstance().execute { FileUtils.deleteFile(s) }
                                            }
                                        }
                                    }

                                    // A cancelled or deleted share reloads the single device for
                                    // devSN through refreshDevice instead of editing the item in
                                    // place.
                                    DMSSCommonEvent.PUSH_DEVICE_SHARE_CANCEL_OR_DELETED -> {
                                        if (event.bundle == null) {
                                            return@whenStateAtLeast
                                        }
                                        val devSN = event.bundle!!.getString("devSN", "")
                                        RouterProviders.homeProvider
                                            .refreshDevice(devSN, true)
                                    }

                                    // Maps "on" and "off" to the OnOffState values. Any other or
                                    // missing value gives "", and the check below then skips the
                                    // update.
                                    DMSSCommonEvent.ARC_TAMPER -> {
                                        if (event.bundle == null) {
                                            return@whenStateAtLeast
                                        }
                                        // device_id：设备id
                                        val deviceId = event.bundle!!.getString("deviceId", "")
                                        // alarmPartSN： 设备下部件的sn
                                        val alarmSN = event.bundle!!.getString("alarmPartSN", "")
                                        // external_tamper_enable_1 on,off
                                        val tamper = when (event.bundle!!.getString(
                                            "external_tamper_enable_1", ""
                                        )) {
                                            "on" -> OnOffState.onValue
                                            "off" -> OnOffState.offValue
                                            else -> ""
                                        }
                                        if (tamper.isNotEmpty()) {
                                            RouterProviders.homeProvider
                                                .refreshHomeItem(deviceId, true) { it.changeHubTamper(tamper) }
                                        }
                                    }

                                    // The owner must be a DMSSBaseActivity. Any other owner type
                                    // throws ClassCastException in the cast, which the outer catch
                                    // absorbs, and a non-null owner always passes the null check.
                                    DMSSCommonEvent.MULTI_DEPOSIT -> {
                                        val activity = owner as DMSSBaseActivity?
                                        if (activity != null) {
                                            // User type 100 shows a non-cancelable UpdateTipDialog
                                            // when an update is needed, and otherwise opens the
                                            // router's main class. All other user types open
                                            // MultiDepositActivity.
                                            if (AppManager2.getUserService()
                                                    .getUserType() == 100
                                            ) {
                                                if (AppManager2.getUserService().isNeedUpdate) {
                                                    UpdateTipDialog(activity)
                                                        .apply { isCancelable = false }
                                                        .show(
                                                            activity.supportFragmentManager,
                                                            "UpdateTipDialog"
                                                        )
                                                } else {
                                                    startClassWithAnim(
                                                        activity, AppManager2.getInstance().mainActivityClass
                                                    )
                                                }
                                            } else {
                                                startIntentWithAnim(
                                                    activity,
                                                    Intent(
                                                        activity,
                                                        MultiDepositActivity::class.java
                                                    )
                                                        .also {
                                                            // The device list is passed through WeakDataHolder
                                                            // under "devicesJson", not as an intent extra. It is
                                                            // saved inside also, before startActivity runs, so
                                                            // it is in place before the new activity starts.
                                                            // Each online device is converted by
                                                            // transformSMBDevice and the resulting list is
                                                            // written as one JSON string.
                                                            WeakDataHolder.getInstance()
                                                                .saveData(
                                                                    "devicesJson", JsonUtil.toJson(
                                                                        RouterProviders.homeProvider
                                                                            .getOnlineDevices()
                                                                            .map { smbDevice ->
                                                                                DataBridgeUtil.getInstance
                                                                                    .transformSMBDevice(
                                                                                        smbDevice,
                                                                                        true
                                                                                    )
                                                                            })
                                                                )
                                                        }
                                                )
                                            }
                                        }
                                    }

                                    // The JSON payload sits in the bundle under the same key as
                                    // the action. Only the first entry of channelPermissionList is
                                    // applied: its channelId selects the channel and its
                                    // permission replaces sharePermission. Parse errors, an empty
                                    // list from get(0), and unknown device or channel ids all end
                                    // quietly inside runCatching or the null-safe chain.
                                    DMSSCommonEvent.UPDATE_CHANNEL_PERMISSION -> {
                                        val message = event.bundle
                                            ?.getString(DMSSCommonEvent.UPDATE_CHANNEL_PERMISSION)
                                        message?.runCatching {
                                            val updateChannelPermission =
                                                JsonUtil.parseJSON(this, UpdateChannelPermission::class.java)
                                            updateChannelPermission.channelPermissionObj?.deviceId?.let { deviceId ->
                                                DataBridgeUtil.getInstance
                                                    .findSMBDeviceByDeviceId(deviceId).let { it as? com.ralrevel.bean.DeviceEntity }?.let { smbDevice ->
                                                        smbDevice.channels.find { channel ->
                                                            channel.id ==
                                                                    updateChannelPermission.channelPermissionObj?.channelPermissionList?.get(0)?.channelId
                                                        }
                                                            ?.deviceChannelShareFrom
                                                            ?.apply {
                                                                sharePermission =
                                                                    updateChannelPermission.channelPermissionObj?.channelPermissionList?.get(
                                                                        0
                                                                    )
                                                                    ?.permission
                                                            }
                                                    }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } catch (e: Throwable) {
                    }
                }
            }
    }
}

/**
 * Applies an alarm-message bundle to one stored part. The bundle is read on the caller's thread;
 * the part is then loaded on IO, changed according to msg_type, and written back as JSON. All
 * msg_type checks ignore case, and a type that matches no rule still causes the part to be saved
 * unchanged.
 */
fun updateArcAlarm(owner: LifecycleOwner, bundle: Bundle) {
    // device_id：设备id
    val deviceId: String = bundle.getString("deviceId", "")
    // msgType：消息类型
    val msgType: String = bundle.getString("msg_type", "")
    // alarmPartSN： 设备下部件的sn
    val alarmSN = bundle.getString("alarmPartSN", "")
    // 外接传感器通道
    var exChannel = 0
    // exChannel is 1-based and stays 0 when the key is missing, which turns off the per-channel
    // silent-signal update. For example, exChannel 2 targets externalSensorList[1], and only if
    // the list has at least 2 entries.
    if (bundle.containsKey("external_sensor_ex_channel")) exChannel = bundle.getInt("external_sensor_ex_channel")

    owner.lifecycleScope.launch(Dispatchers.IO) {
        val partInfoBean = findArcPartInfo(deviceId, alarmSN)

        // Water leakage is model-specific. ARM320-W2 sets the first external sensor's status to 1
        // on start and 0 on stop, while ARD912-W2 sets the part's own alarm state to 1 or 0. Other
        // models ignore leakage messages.
        val partModel = partInfoBean.model
        if (TextUtils.equals(partModel, "ARM320-W2")) {
            if (partInfoBean.externalSensorList.size > 0) {
                if (msgType.equals("gwMsg_AlarmLocal_WaterLeakage_Start", true)) {
                    (partInfoBean.externalSensorList[0] as ExternalSensorBean).setExternalSensorStatus(1)
                } else if (msgType.equals("gwMsg_AlarmLocal_WaterLeakage_Stop", true)) {
                    (partInfoBean.externalSensorList[0] as ExternalSensorBean).setExternalSensorStatus(0)
                }
            }
        } else if (TextUtils.equals(partModel, "ARD912-W2")) {
            if (msgType.equals("gwMsg_AlarmLocal_WaterLeakage_Start", true)) {
                partInfoBean.setAlarmState(1)
            } else if (msgType.equals("gwMsg_AlarmLocal_WaterLeakage_Stop", true)) {
                partInfoBean.setAlarmState(0)
            }
        }

        // The sensor-abnormal start and stop messages set the part's tamper to "on" or "off" for
        // every model.
        if (msgType.equals("gwMsg_SensorAbnormal_Start", true)) {
            partInfoBean.setTamper("on")
        } else if (msgType.equals("gwMsg_SensorAbnormal_Stop", true)) {
            partInfoBean.setTamper("off")
        }

        // The external tamper messages change only the first external sensor's tamper status, to 1
        // on start and 0 on stop, and only when the list is non-empty.
        if (partInfoBean.externalSensorList != null && partInfoBean.externalSensorList.size > 0) {
            if (msgType.equals("gwMsg_AlarmLocal_Tamper_Start", true)) {
                (partInfoBean.externalSensorList[0] as ExternalSensorBean).tamperInfo.setStatus(1)
            } else if (msgType.equals("gwMsg_AlarmLocal_Tamper_Stop", true)) {
                (partInfoBean.externalSensorList[0] as ExternalSensorBean).tamperInfo.setStatus(0)
            }

            // Guards the index: exChannel - 1 must be below the list size, so exChannel 3 with two
            // sensors is ignored.
            if (exChannel != 0 && partInfoBean.externalSensorList.size > exChannel - 1) {

                if (msgType.equals("gwMsg_InputSilentSignal_Start", true)) {
                    (partInfoBean.externalSensorList[exChannel - 1] as ExternalSensorBean).setExternalSensorStatus(1)
                } else if (msgType.equals("gwMsg_InputSilentSignal_Stop", true)) {
                    (partInfoBean.externalSensorList[exChannel - 1] as ExternalSensorBean).setExternalSensorStatus(0)
                }
            }
        }

        // The keypad lock start message sets lock state 2 and the stop message sets 1.
        if (msgType.equals("gwMsg_KeypadLock_Start", true)) {
            partInfoBean.setLockState(2)
        } else if (msgType.equals("gwMsg_KeypadLock_Stop", true)) {
            partInfoBean.setLockState(1)
        }

        // Always saves the whole object under alarmSN, even when no rule matched. With an unknown
        // part sn the default ArcPartInfo from findArcPartInfo is saved.
        AlarmPartManager.getInstance().updateArcPartInfo(
            ActivityUtils.getAppContext(),
            alarmSN,
            Gsoner.getInstance().toJson(partInfoBean)
        )
    }
}
