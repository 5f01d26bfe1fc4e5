/*
 * Helper functions that open app screens from home-page and message items: building the home
 * pop-up menu, picking message-list icons, routing a tapped device or channel to its play, door,
 * alarm or web page, opening the index activity, and bringing the app task to the front. Device
 * and channel entities are converted through DataBridgeUtil before DevicePlayLauncher starts
 * playback, and indexOfChannel supplies the start position for channel playback. Pages opened
 * through startActivityWithTransition share one slide animation. The last two functions read
 * alarm-mode changes from a notification JSON payload into an AppNotificationBean.
 */
package com.mm.android.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceModel3
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.common.AppNotificationBean
import com.mm.android.mobilecommon.utils.APPInfoUtils
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.fendarel.RouterProviders
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.OpenSource
import com.ralrevel.bean.message.MessageEntity
import com.ralrevel.bean.parenDevice
import com.ralrevel.common.DeviceType
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.bean.HomePopItemType
import com.galtedex.core.base.ActivityTracker
import com.galtedex.core.utils.ContextUtils
import com.galtedex.core.utils.launchCatchFlow
import session.AppManager2
import homepop.HomePopItem as HomeMenuItem
import logging.AppLogger
import app.play.launch.DevicePlayLauncher
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import utils.DimenUtils
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import ui.popup.MenuItem2

/**
 * Returns three items in fixed order: real-time preview, playback, then a view-mode toggle.
 */
fun buildHomeMenuItems(
    context: Context,
    isBigCardMode: Boolean
): List<MenuItem2> {
    val menuItems = mutableListOf<MenuItem2>()
    menuItems.add(
        HomeMenuItem(
            title = DimenUtils.getString(StringRes2.videoPreview),
            icon = DimenUtils.getDrawable(DrawableRes2.smb_icon_card_nvrplay_24_n, context),
            type = HomePopItemType.REAL_TIME
        )
    )
    menuItems.add(
        HomeMenuItem(
            title = DimenUtils.getString(StringRes2.home_menu_video),
            icon = DimenUtils.getDrawable(DrawableRes2.smb_icon_homepage_playback_24_n, context),
            type = HomePopItemType.PLAYBACK
        )
    )
    // In big-card mode the third item switches to list, otherwise to big cards, so the toggle
    // always offers the mode not currently shown.
    menuItems.add(
        if (isBigCardMode) {
            HomeMenuItem(
                title = DimenUtils.getString(StringRes2.Common_Home_Group_Change_List_Card),
                icon = DimenUtils.getDrawable(
                    DrawableRes2.smb_icon_homepage_listmode_24_n, context
                ),
                type = HomePopItemType.CHANGE_LIST
            )
        } else {
            HomeMenuItem(
                title = DimenUtils.getString(StringRes2.Common_Home_Group_Change_Big_Card),
                icon = DimenUtils.getDrawable(DrawableRes2.smb_icon_multiscreen_bigcard_24_n, context),
                type = HomePopItemType.CHANGE_BIG
            )
        }
    )
    return menuItems
}

/**
 * Finds a channel's position in the device's channel list by requiring id, serial, port and name
 * to match together; returns 0 when the device or its list is null or nothing matches, so a
 * missing channel gives the same result as the first one.
 */
fun indexOfChannel(deviceEntity: DeviceEntity?, entity: ChannelEntity): Int {
    deviceEntity?.channels ?: return 0
    deviceEntity.channels.indices.forEach {
        val temp = deviceEntity.channels[it] as ChannelEntity
        if (temp.id == entity.id && temp.channelSn == entity.channelSn
            && temp.devPort == entity.devPort && temp.channelName == entity.channelName
        ) {
            return it
        }
    }
    return 0
}

/**
 * Chooses a message-list icon: channels of an NVR get the generic channel icon, network device
 * types get fixed icons, and everything else uses the icon of its owning device.
 */
fun getMessageListIconRes(deviceEntity: IDeviceEntity): Int {
    // 通过父设备的类型来加载设备icon
    if (deviceEntity is ChannelEntity && deviceEntity.parentDeviceType == DeviceType.NVR) {
        return DrawableRes2.common_list_channel_n
    }
    return when (deviceEntity.deviceType) {
        DeviceType.AC -> DrawableRes2.message_list_ac
        DeviceType.AP -> DrawableRes2.message_list_ap
        DeviceType.WebBridge -> DrawableRes2.message_list_bridge
        DeviceType.SWITCH, DeviceType.CARE_SWITCH -> DrawableRes2.message_list_switch
        else -> {
            // A non-DeviceEntity is matched to a device in the provider list whose deviceId equals
            // this entity's sn; if none matches, the wired-camera icon is used.
            val parentDevice = (deviceEntity as? DeviceEntity)
                ?: RouterProviders.homeProvider.getDevices()
                    .firstOrNull { it.deviceId == deviceEntity.sn }
            parentDevice?.let { DeviceIconUtils.getIconRes(it) }
                ?: DrawableRes2.message_list_wiredcam
        }
    }
}

/**
 * Starts the intent, and only when the context resolves to an activity applies the right/left
 * slide animations; overridePendingTransition has to follow startActivity to affect this launch.
 */
fun startActivityWithTransition(context: Context, intent: Intent) {
    context.startActivity(intent)
    ContextUtils.findActivity(context)?.apply {
        overridePendingTransition(
            R.anim.activity_right,
            R.anim.activity_left
        )
    }
}

/**
 * Shows a storage-full toast and returns false without navigating when the SD card check fails;
 * otherwise opens the index activity with index_type 1 and the flags nested in a bundle under
 * index_params.
 */
fun openHomeIndex(context: Context, needShowFromHome: Boolean): Boolean {
    if (!SDCardUtil.checkSDCard()) {
        RouterProviders.appBridge.showTip(context, StringRes2.common_msg_sdcard_full)
        return false
    }
    val bundle = Bundle()
    bundle.putBoolean("fromIndex", true)
    bundle.putBoolean("from_home_page", needShowFromHome)
    val intent = Intent(context, AppManager2.getInstance().getIndexActivity())
    intent.putExtra("index_type", 1)
    intent.putExtra("index_params", bundle)
    startActivityWithTransition(context, intent)
    return true
}

/**
 * Routes a tapped item: video-capable entities go to playback, then special device types are
 * checked in order, and any other DeviceEntity falls to the generic device preview. The
 * special-type branches must stay before that generic branch, which would otherwise catch them.
 */
fun jumpToDevice(
    entity: IDeviceEntity,
    context: Context,
    msgEntity: MessageEntity?,
    preloadData: Map<PreloadChannelInfo, UILessPlayResult>?
) {
    if (entity.supportVideoPlay()) {
        if (entity is DeviceEntity) {
            // Cloud devices are played by the device id; local devices play their first channel,
            // and nothing starts when the channel list is null or empty.
            val device = DataBridgeUtil.getInstance.transformSMBDevice(entity, true)
            if (device.isFromCloud) {
                DevicePlayLauncher.startPlay(
                    context,
                    device.id, entity.deviceName, device, false, preloadData = preloadData
                )
            } else {
                if (!device.channelList.isNullOrEmpty()) {
                    DevicePlayLauncher.startPlay(
                        context, device.channelList[0].id, entity.deviceName, device, false,
                        preloadData = preloadData
                    )
                }
            }
        } else if (entity is ChannelEntity) {
            // A channel plays inside its parent device: the parent is converted, and the channel's
            // position in the parent's list chooses the start index; with a null parent nothing is
            // launched.
            val device = entity.parenDevice
            val channelIndex = indexOfChannel(device, entity)
            val deviceList = device?.let { DataBridgeUtil.getInstance.transformSMBDevice(it, true) }
            deviceList?.let {
                if (deviceList.isFromCloud) {
                    // Cloud devices: match the channel by its number
                    val channel = deviceList.channelList.find { entity.id == it.num.toString() }
                    // Double-camera devices always start at index 0 instead of the computed
                    // channel position.
                    DevicePlayLauncher.startPlay(
                        context,
                        channel!!.id, entity.deviceName, deviceList, true, if (device!!.isDoubleCamera) 0 else channelIndex, preloadData
                    )
                } else {
                    // Local channels are identified by their sqlId rather than a channel id from
                    // the converted device.
                    DevicePlayLauncher.startPlay(
                        context,
                        entity.sqlId, entity.deviceName, deviceList, true, channelIndex,
                        preloadData
                    )
                }
            }
        }
    } else if (entity.deviceType == DeviceType.ONE_DOOR) {
        if (entity is DeviceEntity) {
            // Opens the door list with an empty list, index 0 and this device.
            RouterProviders.playProvider.openDeviceList(context, arrayListOf(), 0, entity)
        }
    } else if (entity.deviceType == DeviceType.DOORWAY) {
        if (entity is DeviceEntity) {
            val device = DataBridgeUtil.getInstance.transformSMBDevice(entity)
            DevicePlayLauncher.startPlay(
                context, device.id,
                entity.deviceName, device, false,
            )
        }
    } else if (entity.deviceType == DeviceType.MULTI_DOOR) {
        // Multi-door and indoor devices open the same detail page, keyed by serial number.
        RouterProviders.h5Provider.openDeviceDetail(entity.sn)
    } else if (entity.deviceType == DeviceType.INDOOR_DEVICE) {
        RouterProviders.h5Provider.openDeviceDetail(entity.sn)
    } else if (entity.deviceType == DeviceType.SMART_ELECTRICITY) {
        // No page is opened for this device type
    } else if (entity.deviceType == DeviceType.ALARM_DEVICE) {
        // Alarm, local alarm, web-control, ARC and Bluetooth-card types each open their own
        // provider page, passing the entity as a DeviceEntity.
        AppManager2.getAlarmProvider().openAlarmDevice(context, entity as DeviceEntity)
    } else if (entity.deviceType == DeviceType.LOCAL_ALARM_DEVICE) {
        RouterProviders.h5Provider.openDeviceSettings(context, entity as DeviceEntity)
    } else if (entity.deviceType == DeviceType.WEB_CONTROL) {
        RouterProviders.h5Provider.openDevicePage(context, entity as DeviceEntity)
    }else if (entity.deviceType == DeviceType.ARC_DEVICE) {
        RouterProviders.h5Provider.openDeviceEditor(context, entity as DeviceEntity)
    } else if (entity.deviceType == DeviceType.BLUETOOTH_CARD) {
        RouterProviders.h5Provider.reportDevice(context, entity as DeviceEntity)
    }  else if (entity.deviceType == DeviceType.RING_BELL && entity is DeviceEntity) {
        RouterProviders.h5Provider.launchDeviceSetting(context, entity, null, OpenSource.HOME_PAGE)
    } else if (entity is DeviceEntity) {
        // Fallback for any other DeviceEntity; the third argument is fixed to "0" and a null
        // deviceModel is passed as an empty string.
        RouterProviders.h5Provider.startDevicePreview(
            context,
            entity,
            "0",
            entity.devType,
            entity.deviceModel ?: "",
            OpenSource.HOME_PAGE
        )
    } else {
        // Only AP channels open settings, with both the parent device and the channel; every
        // entity reaching this branch is logged.
        if (entity is ChannelEntity && entity.deviceType == DeviceType.AP) {
            RouterProviders.h5Provider.launchDeviceSetting(context, entity.parenDevice, entity, OpenSource.HOME_PAGE)
        }
        AppLogger.d(msg = "JumpNextViewHelper 其它 为通道点击")
    }
}

/**
 * When the app is in the background, moves the first task whose base activity belongs to this
 * package to the front and calls cb on the main thread 300 ms later. For each task that is not
 * moved, cb runs directly; with no tasks it is never called.
 */
fun bringAppToFront(context: Context, cb: AppBridgeCallback?) {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val tasks = am.appTasks
    for (task in tasks) {
        if (!ActivityTracker.getInstance().isForeground) {
            val bottomActivity = task.taskInfo.baseActivity
            if (bottomActivity?.packageName == APPInfoUtils.getPacketName(context)) {
                // 将任务栈切换到前台
                task.moveToFront()
                Handler(Looper.getMainLooper()).postDelayed({
                    cb?.onComplete()
                }, 300)
                return
            }
        }
        cb?.onComplete()
    }
}

/**
 * Builds the memory channel in a coroutine, then opens the index activity with index_type 0 and
 * the home flags; preview_memory_channel is added only when the collected result is non-null.
 */
fun openLivePreview(context: Context, needShowFromHome: Boolean, historyPlay: Boolean) {
    val deviceModel = DeviceModel3(false)
    // The activity found from the context is cast to FragmentActivity for its lifecycleScope, so
    // the work is cancelled if that activity is destroyed.
    ContextUtils.findActivity(context).let {
        it as FragmentActivity
        it.lifecycleScope.launch {
            // Failures in the job go to onError, which only prints the stack trace; the activity
            // is started only from the collect block.
            launchCatchFlow(
                requestBlock = {
                    deviceModel.buildMemoryChannel(false)
                },
                catchCallback = {
                    it.printStackTrace()
                },
            ).collect {
                val intent = Intent(context, AppManager2.getInstance().getIndexActivity())
                intent.putExtra("index_type", 0)
                intent.putExtra("from_home_page", needShowFromHome)
                intent.putExtra("from_home_history_play", historyPlay)
                if (it != null) {
                    intent.putExtra("preview_memory_channel", it)
                }
                startActivityWithTransition(context, intent)
            }
        }
    }
}

/**
 * Only AreaArmModeChange messages whose status key is globalMode update the bean: value 1 sets 3,
 * 2 sets 2, anything else sets 1; a missing value defaults to 1 and so sets 3.
 */
@Throws(JSONException::class)
fun updateAlarmDefenceStatus(jsonObject: JSONObject, bean: AppNotificationBean) {
    if ("AreaArmModeChange" == getMsgType(jsonObject)) {
        // statusChangeObj holds JSON as a string, so it is read with optString and parsed again;
        // malformed text throws the declared JSONException.
        val alarmJson = JSONObject(jsonObject.optString("statusChangeObj"))
        val alarmObj = alarmJson.optJSONObject("status")
        if (alarmObj?.optString("key") == "globalMode") {
            when (alarmObj.optInt("value", 1)) {
                1 -> bean.setAlarmDefenceStatus(3)
                2 -> bean.setAlarmDefenceStatus(2)
                else -> bean.setAlarmDefenceStatus(1)
            }
        }
    }
}

/**
 * Parses the statusChangeObj string and returns its msgType; a parse failure reaches the caller as
 * JSONException.
 */
fun getMsgType(jsonObject: JSONObject):String{
    val alarmJson = JSONObject(jsonObject.optString("statusChangeObj"))
    return alarmJson.optString("msgType")
}
