/*
 * Shows one device as a row: its icon, its name and a status strip of battery, signal, light,
 * share, intrusion, export, deposit and status-text views, filled in by the device's type and
 * state. bind() first resets a few views, then lets one branch per DeviceType set which views show
 * and what the status text says. The three private bind*Status helpers style that text, and most
 * branches call them only when the text is visible. After the branches,
 * updateContainerVisibility() hides the whole status container when none of its counted views is
 * visible. bindCompact() is a lighter path that sets only the icon and, for ARC_DEVICE, the
 * status.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import app.devicecontrol.RouterServices
import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import app.resources2.StringResourceIds
import com.airbnb.lottie.LottieAnimationView
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.DeviceStatus
import com.ralrevel.common.DeviceType
import com.ralrevel.home.ui.*
import ext.ShapeUtils
import ext.colorInt
import ext.dimen
import ext.dimenPx
import ext.setSimpleLevel
import ext.setTextSizeRes
import ext.stringOf

class DeviceInfoDisplayView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Every view reference is lateinit and set once in init from the inflated layout, so each
     * method below assumes the layout supplies every one of these ids.
     */
    private lateinit var rootView: ConstraintLayout
    private lateinit var deviceIcon: AppCompatImageView
    private lateinit var deviceName: AppCompatTextView
    private lateinit var batteryIcon: AppCompatImageView
    private lateinit var signalIcon: AppCompatImageView
    private lateinit var statusText: AppCompatTextView
    private lateinit var statusContainer: View
    private lateinit var subitemsArrow: AppCompatImageView
    private lateinit var shareIcon: AppCompatImageView
    private lateinit var chassisIntrudedIcon: AppCompatImageView
    private lateinit var depositIcon: AppCompatImageView
    private lateinit var exportIcon: AppCompatImageView
    private lateinit var lightIcon: AppCompatImageView
    private lateinit var subTitle: AppCompatTextView // 二级标题

    init {
        // Inflating with this as the parent adds the layout's views as children of this
        // ConstraintLayout, which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(LayoutIds.layout_device_info_display, this)
        rootView = findViewById(ResIds.cl_root_view)
        deviceIcon = findViewById(ResIds.aciv_device_icon)
        deviceName = findViewById(ResIds.actv_device_name)
        batteryIcon = findViewById(ResIds.aciv_battery)
        signalIcon = findViewById(ResIds.aciv_signal)
        statusText = findViewById(ResIds.actv_device_status)
        statusContainer = findViewById(ResIds.ll_device_status_container)
        subitemsArrow = findViewById(ResIds.aciv_subitems_arrow)
        shareIcon = findViewById(ResIds.aciv_share)
        chassisIntrudedIcon = findViewById(ResIds.aciv_chassis_intruded)
        depositIcon = findViewById(ResIds.aciv_deposit)
        exportIcon = findViewById(ResIds.aciv_export)
        lightIcon = findViewById(ResIds.aciv_light)
        subTitle = findViewById(ResIds.actv_sub_title)
    }

    private fun updateContainerVisibility() {
        // lightIcon and subitemsArrow are not in this check, so neither one keeps the container
        // visible on its own.
        val statusIconVisible = batteryIcon.visibility == View.VISIBLE ||
                signalIcon.visibility == View.VISIBLE ||
                statusText.visibility == View.VISIBLE ||
                shareIcon.visibility == View.VISIBLE ||
                chassisIntrudedIcon.visibility == View.VISIBLE ||
                exportIcon.visibility == View.VISIBLE ||
                depositIcon.visibility == View.VISIBLE ||
                subTitle.visibility == View.VISIBLE
        // GONE rather than INVISIBLE, so an empty status container takes up no space in the row.
        statusContainer.visibility = if (statusIconVisible) View.VISIBLE else View.GONE
    }

    /**
     * 展示报警状态
     */
    private fun bindAlarmStatus(device: IDeviceEntity) {
        // The status text gets a rounded-rectangle background with a dp_4 radius, colored by
        // the status background colour of this device.
        ViewCompat.setBackground(
            statusText,
            ShapeUtils.roundRectDrawable(
                dimen(DimenRes.dp_4),
                0,
                0,
                colorInt(device.statusBackgroundColor(), statusText.context),
            ),
        )
        // Only the start (left) drawable slot is filled; the other three are cleared.
        statusText.setCompoundDrawablesWithIntrinsicBounds(getStatusIcon(statusText.context, device, true), null, null, null)
        statusText.text = getStatusText(statusText.context, device)
        statusText.setTextColor(getStatusTextColor(statusText.context, device))
        // This overrides the body_s size set near the top of bind(): an offline alarm device keeps
        // body_s and an online one gets body_m.
        statusText.setTextSizeRes(if (device.isOffline) DimenRes.font_size_body_s else DimenRes.font_size_body_m)
    }

    /**
     * Builds the same strip as the alarm path, but takes its background and icon from the badge
     * helpers while sharing the text and text color with it; only bindCompact() calls it, for an
     * online ARC_DEVICE.
     */
    private fun bindBadgeStatus(device: IDeviceEntity) {
        ViewCompat.setBackground(
            statusText,
            ShapeUtils.roundRectDrawable(
                dimen(DimenRes.dp_4),
                0,
                0,
                colorInt(device.statusBackgroundColor(), statusText.context),
            ),
        )
        statusText.setCompoundDrawablesWithIntrinsicBounds(getStatusIcon(statusText.context, device), null, null, null)
        statusText.text = getStatusText(statusText.context, device)
        statusText.setTextColor(getStatusTextColor(statusText.context, device))
    }

    /**
     * 展示门锁状态
     */
    private fun bindDoorStatus(device: IDeviceEntity) {
        // Door styling uses its own text and color helpers, and most branches of bind() use it
        // whenever the status text is shown, for example when a device is offline.
        ViewCompat.setBackground(
            statusText,
            ShapeUtils.roundRectDrawable(
                dimen(DimenRes.dp_4),
                0,
                0,
                colorInt(device.statusBackgroundColor(), statusText.context),
            ),
        )
        statusText.setCompoundDrawablesWithIntrinsicBounds(getStatusIcon(statusText.context, device), null, null, null)
        statusText.text = getStatusText(statusText.context, device)
        statusText.setTextColor(getStatusTextColor(statusText.context, device))
    }

    fun bind(device: IDeviceEntity?) {
        // A null device returns at once and changes nothing, so the view keeps whatever was bound
        // last.
        if (device == null) {
            return
        }
        // These resets run before the type branch, so a reused view does not keep the subtitle,
        // share, intrusion or text-size state from an earlier device; each branch then turns on
        // only what it needs.
        statusContainer.visibility = View.VISIBLE
        subTitle.visibility = View.GONE
        bindDeviceIcon(deviceIcon, device)
        deviceIcon.alpha = device.iconAlpha()
        statusText.setTextSizeRes(DimenRes.font_size_body_s)
        shareIcon.visibility = View.GONE
        chassisIntrudedIcon.visibility = View.GONE
        // Export shows only for a DeviceEntity that is not from the cloud; a cloud device, or any
        // other IDeviceEntity, gets GONE.
        exportIcon.visibility = if (!device.fromCloud() && device is DeviceEntity) View.VISIBLE else View.GONE
        lightIcon.setSimpleLevel(getLightIcon(device), device.isOffline)
        // deviceName is set only in some branches, so in the others the name text stays as it was
        // before this call.
        when (device.deviceType) {
            DeviceType.BLUETOOTH_CARD -> { // 蓝牙卡
                deviceName.text = stringOf(StringResourceIds.device_module_web_control_blue_card)
                deviceName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // dimenPx gives a fractional pixel value, cut to Int for the margin.
                    bottomMargin = (dimenPx(DimenRes.dp_4, context)).toInt()
                }
                batteryIcon.visibility = View.GONE
                signalIcon.visibility = View.GONE
                statusText.visibility = View.GONE
                // The fixed card title takes the name slot, and the device's own name moves into
                // the subtitle, which counts toward keeping the container visible.
                subTitle.visibility = View.VISIBLE
                subTitle.text = device.deviceName
            }

            DeviceType.NORMAL_IPC, DeviceType.DOOR_BELL -> { // IPC
                // Share needs isShareSupported, an online device and not isSmartPass; if any of
                // these fails, the icon stays hidden.
                shareIcon.visibility = if (isShareable(device) && !device.isOffline && !device.isSmartPass) View.VISIBLE else View.GONE
                deviceName.text = device.deviceName
                batteryIcon.setSimpleLevel(getBatteryIcon(device), device.isOffline)
                signalIcon.setSimpleLevel(getSignalIcon(device), device.isOffline)
                statusText.visibility = when {
                    device.isOffline -> View.VISIBLE
                    else -> View.GONE
                }
                if (statusText.visibility == View.VISIBLE) {
                    bindDoorStatus(device)
                }
            }
            // IPC 插座
            DeviceType.SMART_ELECTRICITY,
            DeviceType.SWITCH,
            DeviceType.CARE_SWITCH,
            DeviceType.WebBridge,
            DeviceType.OTHER, -> {
                batteryIcon.visibility = View.GONE
                signalIcon.visibility = View.GONE
                // The status text shows when the device is offline or its status is ABNORAML; an
                // online, normal device shows no text.
                statusText.visibility = when {
                    device.isOffline -> View.VISIBLE
                    device.deviceStatusEnum == DeviceStatus.ABNORAML -> View.VISIBLE
                    else -> View.GONE
                }
                if (statusText.visibility == View.VISIBLE) {
                    bindDoorStatus(device)
                }
            }
            // 安防设备
            DeviceType.ALARM_DEVICE -> {
                batteryIcon.setSimpleLevel(getBatteryIcon(device), device.isOffline)
                signalIcon.setSimpleLevel(getSignalIcon(device), device.isOffline)
                // Alarm devices always show the status text, whether online or not.
                statusText.visibility = View.VISIBLE
                bindAlarmStatus(device)
            }

            // 前置机
            DeviceType.LOCAL_ALARM_DEVICE -> {
                // All three status views are hidden here, so the container stays visible only if
                // share, intrusion, export, deposit or subtitle is visible.
                batteryIcon.visibility = View.GONE
                signalIcon.visibility = View.GONE
                statusText.visibility = View.GONE
            }

            // 门锁
            DeviceType.MULTI_DOOR -> {
                statusText.visibility = when {
                    device.isOffline -> View.VISIBLE
                    else -> View.GONE
                }
                batteryIcon.visibility = View.GONE
                signalIcon.visibility = View.GONE
                // Unlike the other branches, this styles the status text whether or not it is
                // visible.
                bindDoorStatus(device)
            }

            // 门锁
            DeviceType.ONE_DOOR, DeviceType.DOORWAY -> {
                statusText.visibility = when {
                    // Checked in order: a cloud device shows status even when online if the
                    // project config turns this on; otherwise only offline devices show it.
                    device.fromCloud() && RouterServices.getProjectConfig().isCloudDoorStatusShown() -> View.VISIBLE
                    device.isOffline -> View.VISIBLE
                    else -> View.GONE
                }
                // bindDoorStatus overwrites this color, so it lasts only while the status text is
                // hidden.
                statusText.setTextColor(colorInt(ColorRes.neutral_fg_3_normal, context))
                batteryIcon.setSimpleLevel(getBatteryIcon(device), device.isOffline)
                signalIcon.setSimpleLevel(getSignalIcon(device), device.isOffline)
                // Share here needs the project-level flag, an online cloud device and not
                // isSmartPass.
                shareIcon.visibility = if (RouterServices.getProjectConfig().isShareEnabled() && !device.isOffline && device.fromCloud() && !device.isSmartPass) View.VISIBLE else View.GONE
                if (statusText.visibility == View.VISIBLE) {
                    bindDoorStatus(device)
                }
            }

            // 电子围栏
            DeviceType.ARC_DEVICE -> {
                shareIcon.visibility = if (!device.isOffline && device.fromCloud() && !device.isSmartPass) View.VISIBLE else View.GONE
                deviceName.text = device.deviceName
                batteryIcon.setSimpleLevel(getBatteryIcon(device), device.isOffline)
                signalIcon.setSimpleLevel(getSignalIcon(device), device.isOffline)
                // The intrusion icon shows only for an online device that is flagged as intruded.
                chassisIntrudedIcon.visibility = if (device.isChassisIntruded && !device.isOffline) View.VISIBLE else View.GONE
                statusText.visibility = if (device.isOffline) View.VISIBLE else View.GONE
                if (device.isOffline) {
                    bindDoorStatus(device)
                }
            }

            // 可视对讲
            DeviceType.INDOOR_DEVICE -> {
                batteryIcon.visibility = View.GONE
                signalIcon.setSimpleLevel(getSignalIcon(device), device.isOffline)
                statusText.visibility = if (device.isOffline) View.VISIBLE else View.GONE
                // This uses the same four share conditions as the ONE_DOOR and DOORWAY branch.
                shareIcon.visibility = if (RouterServices.getProjectConfig().isShareEnabled() && !device.isOffline && device.fromCloud() && !device.isSmartPass) View.VISIBLE else View.GONE
                if (statusText.visibility == View.VISIBLE) {
                    bindDoorStatus(device)
                }
            }

            DeviceType.AC,
            DeviceType.AP, -> {
                batteryIcon.visibility = View.GONE
                signalIcon.visibility = View.GONE
                shareIcon.visibility = View.GONE
                // As for sockets and switches, the status shows when the device is offline or
                // ABNORAML.
                statusText.visibility = when {
                    device.isOffline -> View.VISIBLE
                    device.deviceStatusEnum == DeviceStatus.ABNORAML -> View.VISIBLE
                    else -> View.GONE
                }
                if (statusText.visibility == View.VISIBLE) {
                    bindDoorStatus(device)
                }
            }
            // 独立报警铃
            DeviceType.RING_BELL -> {
                batteryIcon.visibility = View.GONE
                signalIcon.visibility = View.GONE
                shareIcon.visibility = View.GONE
                // Status only when offline; share is forced off for this type, whatever the
                // project config says.
                statusText.visibility = if (device.isOffline) View.VISIBLE else View.GONE
                if (statusText.visibility == View.VISIBLE) {
                    bindDoorStatus(device)
                }
            }

            DeviceType.WEB_CONTROL -> {
                deviceName.text = device.deviceName
                batteryIcon.visibility = View.GONE
                signalIcon.visibility = View.GONE
                statusText.visibility = if (device.isOffline) View.VISIBLE else View.GONE
                if (device.isOffline) {
                    bindDoorStatus(device)
                } else {
                    // When online, the text view stays hidden but is still filled: no background,
                    // a neutral color, a fixed label and no compound drawables.
                    statusText.background = null
                    statusText.setTextColor(colorInt(ColorRes.neutral_fg_4_normal, statusText.context))
                    statusText.text = "Equipment name"
                    statusText.setCompoundDrawables(null, null, null, null)
                }
            }

            else -> {}
        }
        // The share image is set only after the branches have settled its visibility, so a hidden
        // icon's image is never loaded.
        if (shareIcon.visibility == View.VISIBLE) {
            shareIcon.setImageResource(getShareIcon(device))
        }
        // The deposit icon needs a deposited, online device, and its image loads only when it is
        // shown.
        depositIcon.visibility = if (isDepositVisible(device) && !device.isOffline) View.VISIBLE else View.GONE
        if (depositIcon.visibility == View.VISIBLE) {
            depositIcon.setImageResource(getDepositIcon(device))
        }

        // This must run after every branch, because it reads the visibilities they set. Example: a
        // cloud LOCAL_ALARM_DEVICE that is not deposited leaves every counted view GONE, so the
        // container becomes GONE.
        updateContainerVisibility()

        // This runs after the container check, so a share icon made visible above still counted
        // toward keeping the container visible before it is hidden here for a ChannelEntity.
        if (device is ChannelEntity) {
            shareIcon.visibility = View.GONE
        }
    }


    fun bindCompact(device: IDeviceEntity?) {
        // Null input is ignored, as in bind().
        if (device == null) {
            return
        }
        // Nothing here resets the other views, so every type except ARC_DEVICE changes only the
        // icon and its alpha and keeps everything else from the last bind.
        bindDeviceIcon(deviceIcon, device)
        deviceIcon.alpha = device.iconAlpha()
        when (device.deviceType) {
            // 电子围栏
            DeviceType.ARC_DEVICE -> {
                deviceName.text = device.deviceName
                batteryIcon.visibility = View.GONE
                signalIcon.visibility = View.GONE
                // The compact strip always shows the text: door styling when offline and badge
                // styling when online.
                statusText.visibility = View.VISIBLE
                if (device.isOffline) {
                    bindDoorStatus(device)
                } else {
                    bindBadgeStatus(device)
                }
            }
            else -> {

            }
        }
    }

    fun setSubitemsExpanded(show: Boolean, isExpand: Boolean) {
        // Passes both flags straight to updateWhenRetractChanged on the arrow view, which decides how they
        // are shown.
        subitemsArrow.updateWhenRetractChanged(show, isExpand)
    }

    /**
     * Returns the inner root from the inflated layout, not this view itself.
     */
    val displayRootView: View
        get() = rootView

}
