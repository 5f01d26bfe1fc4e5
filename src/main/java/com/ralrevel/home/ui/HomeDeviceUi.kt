/*
 * What the home cards show for a device entry: the status label, its icon, text colour and
 * background (offline, sleeping, privacy, and for alarm hubs the arming state), the signal,
 * battery and light icons with their descriptions, the share and deposit marks, the device type
 * icon, the sub-devices a card lists, the snapshot path and the placeholder picture.
 */
package com.ralrevel.home.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.resources2.DrawableRes2
import app.resources2.StringResourceIds
import com.fendarel.RouterProviders
import com.mm.android.qrscan.ColorRes
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.BatteryLevel
import com.ralrevel.common.DeviceStatus
import com.ralrevel.common.DeviceType
import com.ralrevel.common.LightType
import com.ralrevel.common.SignalType
import com.ralrevel.common.VTHArmStatus

/** Arming state of an alarm hub: 1 disarmed, 2 partly armed, 3 armed; 0 for other entries. */
private fun IDeviceEntity.armState(): Int = (this as? DeviceEntity)?.alarmDefenceStatus ?: 0

private fun IDeviceEntity.showsArmState(arm: Boolean): Boolean = arm && deviceType == DeviceType.ARC_DEVICE && armState() != 0

/** The status label of an entry; [arm] asks for the arming state of an alarm hub. */
fun getStatusText(context: Context, item: IDeviceEntity, arm: Boolean = false): String {
    if (item.showsArmState(arm)) {
        return context.getString(
            when (item.armState()) {
                3 -> StringResourceIds.alarmbox_state_armed
                2 -> StringResourceIds.alarmbox_state_partially_armed
                else -> StringResourceIds.alarmbox_state_disarmed
            }
        )
    }
    return when (item.deviceStatusEnum) {
        DeviceStatus.OFFLINE -> context.getString(StringResourceIds.Video_Device_Offline)
        DeviceStatus.SLEEPING -> context.getString(StringResourceIds.Video_Mode_Sleep)
        DeviceStatus.PRIVACY -> context.getString(StringResourceIds.Video_Privacy_Mode_Opened)
        else -> ""
    }
}

/** Colour of the status label. */
fun getStatusTextColor(context: Context, item: IDeviceEntity, arm: Boolean = false): Int {
    val colorRes = if (item.showsArmState(arm) && item.armState() != 1) ColorRes.brand_fg_1_normal else ColorRes.neutral_fg_2_normal
    return ContextCompat.getColor(context, colorRes)
}

/** Icon in front of the status label, or null when the state has none. */
fun getStatusIcon(context: Context, item: IDeviceEntity, arm: Boolean = false): Drawable? {
    val res = if (item.showsArmState(arm)) {
        when (item.armState()) {
            3 -> DrawableRes2.smb_icon_card_armed_20blue_n
            2 -> DrawableRes2.smb_icon_card_partiallyarmed_20blue_n
            else -> DrawableRes2.smb_icon_card_disarmed_20green_n
        }
    } else {
        when (item.deviceStatusEnum) {
            DeviceStatus.OFFLINE -> DrawableRes2.smb_icon_card_noscreen_24_n
            DeviceStatus.SLEEPING -> DrawableRes2.smb_icon_card_sleep_24_n
            DeviceStatus.PRIVACY -> DrawableRes2.smb_icon_card_privacy_24_n
            else -> 0
        }
    }
    return if (res == 0) null else ContextCompat.getDrawable(context, res)
}

/** Background colour (resource) of the status label. */
fun IDeviceEntity.statusBackgroundColor(): Int =
    if (deviceStatusEnum == DeviceStatus.OFFLINE) ColorRes.neutral_bg_4_normal else ColorRes.neutral_bg_5_normal

/** Background of the arming state box of an alarm hub; null for other entries. */
fun getStatusBackground(context: Context, item: IDeviceEntity): Drawable? {
    if (!item.showsArmState(true)) return null
    return ContextCompat.getDrawable(context, DrawableRes2.smb_icon_card_pending_60x30_n)
}

/** Picture laid over a card whose device is in an abnormal state. */
fun getAbnormalBgRes(): Int = DrawableRes2.smb_img_card_default4_n

/** Status text of an offline card: the offline notice, shortened on small cards. */
fun getOfflineStatusText(item: IDeviceEntity, isSmallCard: Boolean): String {
    val context = com.galtedex.core.utils.ActivityUtils.getAppContext()
    return if (isSmallCard) context.getString(StringResourceIds.mobile_common_bec_device_offline)
    else context.getString(StringResourceIds.Video_Device_Offline)
}

/** Offline and sleeping devices show their icon faded. */
fun IDeviceEntity.iconAlpha(): Float = if (isOffline || isSleeping) 0.4f else 1f

fun getSignalIcon(entity: IDeviceEntity): Int {
    val level = entity.signalIntensity.coerceIn(0, 5) + 1
    return when (entity.signalType) {
        SignalType.WIFI -> wifiIcons[level - 1]
        SignalType.CELLULAR -> signalIcons[level - 1]
        SignalType.WIRED -> DrawableRes2.smb_icon_card_networkcable_76_n
        null -> 0
    }
}

private val wifiIcons = intArrayOf(
    DrawableRes2.smb_icon_card_wifi1_24_n, DrawableRes2.smb_icon_card_wifi2_24_n, DrawableRes2.smb_icon_card_wifi3_24_n,
    DrawableRes2.smb_icon_card_wifi4_24_n, DrawableRes2.smb_icon_card_wifi5_24_n, DrawableRes2.smb_icon_card_wifi6_24_n
)

private val signalIcons = intArrayOf(
    DrawableRes2.smb_icon_card_signal1_24_n, DrawableRes2.smb_icon_card_signal2_24_n, DrawableRes2.smb_icon_card_signal3_24_n,
    DrawableRes2.smb_icon_card_signal4_24_n, DrawableRes2.smb_icon_card_signal5_24_n, DrawableRes2.smb_icon_card_signal6_24_n
)

fun IDeviceEntity.isSignalVisible(): Boolean = signalType != null

fun getSignalDesc(entity: IDeviceEntity): String {
    val context = com.galtedex.core.utils.ActivityUtils.getAppContext()
    val level = entity.signalIntensity.coerceIn(0, 5)
    return context.getString(
        when (level) {
            0 -> StringResourceIds.device_sim_card_signal_0
            1 -> StringResourceIds.device_sim_card_signal_1
            2 -> StringResourceIds.device_sim_card_signal_2
            3 -> StringResourceIds.device_sim_card_signal_3
            4 -> StringResourceIds.device_sim_card_signal_4
            else -> StringResourceIds.device_sim_card_signal_5
        }
    )
}

fun getLightIcon(entity: IDeviceEntity): Int = when (entity.lightLevel) {
    LightType.STRONG -> DrawableRes2.smb_icon_card_light2_24_n
    LightType.WEAK -> DrawableRes2.smb_icon_card_light1_24_n
    null -> 0
}

fun getBatteryIcon(entity: IDeviceEntity): Int {
    val index = when (entity.batteryLevel) {
        BatteryLevel.NO_BATTERY -> return 0
        BatteryLevel.EMPTY -> 0
        BatteryLevel.LOW -> 1
        BatteryLevel.MEDIUM -> 2
        BatteryLevel.HIGH -> 3
        BatteryLevel.FULL -> 4
    }
    return if (entity.isCharging) chargeIcons[index] else batteryIcons[index]
}

private val batteryIcons = intArrayOf(
    DrawableRes2.smb_icon_card_battery1_24_n, DrawableRes2.smb_icon_card_battery2_24_n, DrawableRes2.smb_icon_card_battery3_24_n,
    DrawableRes2.smb_icon_card_battery4_24_n, DrawableRes2.smb_icon_card_battery5_24_n
)

private val chargeIcons = intArrayOf(
    DrawableRes2.smb_icon_card_charge0_24_n, DrawableRes2.smb_icon_card_charge1_24_n, DrawableRes2.smb_icon_card_charge2_24_n,
    DrawableRes2.smb_icon_card_charge3_24_n, DrawableRes2.smb_icon_card_charge4_24_n
)

fun IDeviceEntity.isBatteryVisible(): Boolean = batteryLevel != BatteryLevel.NO_BATTERY

fun getBatteryDesc(entity: IDeviceEntity): String {
    val context = com.galtedex.core.utils.ActivityUtils.getAppContext()
    return if (entity.electricity >= 50) context.getString(StringResourceIds.Common_Home_Battery_High)
    else context.getString(StringResourceIds.Common_Home_Battery_Medium)
}

/** Low charge is shown in the alert colour. */
fun getBatteryTextColor(context: Context, entity: IDeviceEntity): Int =
    ContextCompat.getColor(context, if (entity.electricity <= 20) ColorRes.red_pressed else ColorRes.neutral_fg_1_normal)

/** A device the user may share: an owned cloud device that is not an alarm hub. */
fun isShareable(item: IDeviceEntity): Boolean =
    item.isFromCloud && item.isOwnerDevice && !item.isSmartPass && item.deviceType != DeviceType.ARC_DEVICE

/** Mark of a shared entry: shared by this account, or shared to it. */
fun getShareIcon(item: IDeviceEntity): Int =
    if (item.isOwnerDevice) DrawableRes2.smb_icon_card_share1_24_n else DrawableRes2.smb_icon_card_share2_24_n

/** A device left in someone's trust (deposit) shows the trusteeship mark. */
fun isDepositVisible(item: IDeviceEntity): Boolean = !(item as? DeviceEntity)?.maintenanceStatus.isNullOrEmpty()

fun getDepositIcon(item: IDeviceEntity): Int = DrawableRes2.smb_icon_card_trusteeship_24grey_n

/** The tip mark shows while one of the "more" items has news. */
fun isTipVisible(item: IDeviceEntity): Boolean = item.showMoreIconRedPoint()

/** Icon of a device type. */
fun deviceIcon(deviceType: DeviceType): Int = when (deviceType) {
    DeviceType.NVR -> DrawableRes2.smb_icon_card_nvrplay_24_n
    DeviceType.DOORWAY, DeviceType.ONE_DOOR, DeviceType.MULTI_DOOR -> DrawableRes2.smb_icon_card_open_28_n
    DeviceType.DOOR_BELL, DeviceType.RING_BELL, DeviceType.INDOOR_DEVICE -> DrawableRes2.smb_icon_card_call_24_n
    DeviceType.ARC_DEVICE, DeviceType.ALARM_DEVICE, DeviceType.LOCAL_ALARM_DEVICE -> DrawableRes2.smb_icon_card_armed_20blue_n
    else -> DrawableRes2.smb_icon_card_play_24_n
}

fun getDeviceIcon(item: IDeviceEntity): Int = deviceIcon(item.deviceType)

/** Shows the device's type icon, faded when the device is offline or asleep. */
fun bindDeviceIcon(imageView: ImageView, item: IDeviceEntity) {
    imageView.setImageResource(getDeviceIcon(item))
    imageView.alpha = item.iconAlpha()
}

/** Arming icon of an indoor monitor, by its arming mode. */
fun getIndoorIcon(item: IDeviceEntity): Int = when (item.vthArmEnum) {
    VTHArmStatus.LEAVE_HOME -> DrawableRes2.smb_icon_card_leavehome_24_n
    VTHArmStatus.IN_HOME -> DrawableRes2.smb_icon_card_athome_24_n
    VTHArmStatus.SLEEP -> DrawableRes2.smb_icon_card_hibernate_24_n
    VTHArmStatus.CUSTOM -> DrawableRes2.smb_icon_card_custom_24_n
    VTHArmStatus.DISARM, null -> DrawableRes2.smb_icon_card_disarmed_20green_n
}

/** Arming icon of an alarm hub card. */
fun getAlarmIcon(item: IDeviceEntity): Int = when (item.armState()) {
    3 -> DrawableRes2.smb_icon_card_defend3_20green_n
    2 -> DrawableRes2.smb_icon_card_defend2_20blue_n
    else -> DrawableRes2.smb_icon_card_defend1_20blue_n
}

/** Arming text of an alarm hub card, when [show] asks for it. */
fun getAlarmDesc(item: IDeviceEntity, show: Boolean): String =
    if (show) getStatusText(com.galtedex.core.utils.ActivityUtils.getAppContext(), item, true) else ""

/** Second icon of an alarm card: the cloud storage state of its first channel. */
fun IDeviceEntity.secondaryIconOf(): Int =
    if (showCloudStorageRedPoint()) DrawableRes2.smb_icon_card_cloud_storage_to_be_expired_24_n
    else DrawableRes2.smb_icon_card_cloud_storage_normal_24_n

/** Shows the arming icon of an alarm card. */
fun ImageView.updateAlarmIcon(item: IDeviceEntity) {
    setImageResource(getAlarmIcon(item))
}

/** Points the fold arrow up while the list is unfolded; hides it when the list cannot fold. */
fun ImageView.updateWhenRetractChanged(retractable: Boolean, expanded: Boolean) {
    visibility = if (retractable) android.view.View.VISIBLE else android.view.View.GONE
    setImageResource(if (expanded) DrawableRes2.smb_icon_card_uparrow_16grey_n else DrawableRes2.smb_icon_card_downarrowface_12_n)
}

/** The entries a device card lists under it: its channels, or an alarm hub's subsystems. */
fun subDevicesOf(item: IDeviceEntity): List<IDeviceEntity> {
    val device = item as? DeviceEntity ?: return emptyList()
    return if (device.subsystems.isNotEmpty()) device.subsystems else device.channels
}

/** Path of the last snapshot of a channel. */
fun getDeviceSnapshotPath(item: IDeviceEntity, sn: String?, channelId: String?): String? =
    RouterProviders.multiWindowPlay.getDeviceSnapshotFilePath(sn ?: item.sn, channelId ?: item.channelId)

/** Picture shown before a snapshot loads; dual-lens cards use the wide one. */
fun placeholderRes(isDoubleRightIPC: Boolean): Int =
    if (isDoubleRightIPC) DrawableRes2.smb_img_card_default4_n else DrawableRes2.smb_img_card_default3_n

/** Lottie animation played while a door opens, in the theme's variant. */
fun getOpenDoorLottiePath(context: Context): String {
    val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    return if (night) "lottie_open_door_dark.json" else "lottie_open_door.json"
}
