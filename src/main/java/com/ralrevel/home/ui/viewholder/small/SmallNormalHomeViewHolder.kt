/*
 * Binds a small device tile sized to full width and `imageWidth` height. Each bind first resets
 * the recycled views to their default visibility, then a `when` on the device type hides or
 * reconfigures the battery, signal, setting and right-action views. `bindStatusText` shows a
 * coloured, rounded status label only for offline or abnormal devices and hides it otherwise. Its
 * left margin reads the battery and signal icon visibility, so it must run after those icons are
 * set within each branch.
 */
package com.ralrevel.home.ui.viewholder.small

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.common.DeviceStatus
import com.ralrevel.common.DeviceType
import com.ralrevel.home.ui.bindDeviceIcon
import com.ralrevel.home.ui.iconAlpha
import com.ralrevel.home.ui.imageWidth
import com.ralrevel.home.ui.isBatteryVisible
import com.ralrevel.home.ui.isSignalVisible
import com.ralrevel.home.ui.statusBackgroundColor
import com.ralrevel.home.ui.getStatusText as statusDescription
import com.ralrevel.home.ui.getStatusIcon as statusDrawable
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder
import com.ralrevel.home.ui.widget.DeviceRightActionView
import app.resources2.DimenRes
import app.ids.ViewIds as ResIds
import ext.dimenPx
import ext.dimenPxFloat
import ext.resolveColor
import ext.roundRectDrawable
import ext.showStatusIcon

class SmallNormalHomeViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {

    private val settingIcon = getView<AppCompatImageView>(ResIds.aciv_setting)
    private val deviceIcon = getView<AppCompatImageView>(ResIds.aciv_device_icon)
    private val statusText = getView<AppCompatTextView>(ResIds.actv_device_status)
    private val batteryIcon = getView<AppCompatImageView>(ResIds.aciv_battery)
    private val signalIcon = getView<AppCompatImageView>(ResIds.aciv_signal)
    private val rightActionView = getView<DeviceRightActionView>(ResIds.drav)

    init {
        // The size is fixed once at construction, so every tile is parent-wide and `imageWidth`
        // tall regardless of content.
        val layoutWidth = itemView.layoutParams
        layoutWidth.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutWidth.height = imageWidth
        itemView.layoutParams = layoutWidth
    }

    /**
     * Abnormal means offline or reporting `DeviceStatus.ABNORAML`. Only these devices show the
     * status label.
     */
    private fun isAbnormal(item: IDeviceEntity): Boolean =
        item.isOffline || item.getDeviceStatusEnum() == DeviceStatus.ABNORAML


    private fun bindStatusText(
        item: IDeviceEntity,
    ) {
        if (isAbnormal(item)) {
            val layoutParams = statusText.layoutParams as ViewGroup.MarginLayoutParams
            // The label gets a `dp_5` left margin only when a battery or signal icon is visible
            // beside it. Otherwise it sits flush at 0. This depends on icon visibility already
            // being set for the current item.
            val leftMargin =
                if (batteryIcon.visibility == View.VISIBLE || signalIcon.visibility == View.VISIBLE) DimenRes.dp_5.dimenPx() else 0
            layoutParams.setMargins(leftMargin, 0, 0, 0)
            statusText.layoutParams = layoutParams

            // Rounded background with a `dp_4` corner radius, filled with the colour for this
            // item's status.
            ViewCompat.setBackground(
                statusText,
                roundRectDrawable(
                    DimenRes.dp_4.dimenPxFloat(),
                    0,
                    0,
                    resolveColor(item.statusBackgroundColor(), itemContext)
                )
            )
            statusText.setCompoundDrawablesWithIntrinsicBounds(
                statusDrawable(
                    itemContext,
                    item
                ), null, null, null
            )
            statusText.text = statusDescription(itemView.context, item)
        } else {
            // Normal devices get no label. Because `bind` sets it visible again each time, a
            // recycled holder can show it for the next abnormal item.
            statusText.visibility = View.GONE
        }
    }

    override fun bind(
        holder: BaseHomeViewHolder,
        position: Int,
        item: IDeviceEntity,
    ) {
        super.bind(holder, position, item)

        // First pass with the generic visibility flags. Most type branches below call again with
        // the offline state or hide the icon outright.
        batteryIcon.showStatusIcon(item.isBatteryVisible())
        signalIcon.showStatusIcon(item.isSignalVisible())

        // Defaults are restored here because the holder is recycled, so a previous item's label
        // background or hidden views would otherwise carry over.
        ViewCompat.setBackground(statusText, null)
        statusText.visibility = View.VISIBLE
        settingIcon.visibility = View.VISIBLE
        rightActionView.visibility = View.VISIBLE

        bindDeviceIcon(deviceIcon, item)
        deviceIcon.alpha = item.iconAlpha()
        // Device types not listed fall to the last branch, keeping the defaults above, and only
        // `bindStatusText` is called for them.
        when (item.getDeviceType()) {
            // Door devices pass the offline state to both status icons and hide the settings icon.
            // This is the only branch that calls `bindEntity` without its second argument.
            DeviceType.ONE_DOOR -> {
                batteryIcon.showStatusIcon(item.isBatteryVisible(), item.isOffline)
                signalIcon.showStatusIcon(item.isSignalVisible(), item.isOffline)
                settingIcon.visibility = View.GONE

                bindStatusText(item)
                rightActionView.bindEntity(item)
            }

            DeviceType.DOORWAY -> {
                batteryIcon.showStatusIcon(item.isBatteryVisible(), item.isOffline)
                signalIcon.showStatusIcon(item.isSignalVisible(), item.isOffline)
                deviceIcon.alpha = item.iconAlpha()
                bindStatusText(item)
                settingIcon.visibility = View.GONE
                rightActionView.bindEntity(item, false)
            }

            // Indoor devices never show a battery icon, but keep the signal icon and the settings
            // icon.
            DeviceType.INDOOR_DEVICE -> {
                batteryIcon.visibility = View.GONE
                signalIcon.showStatusIcon(item.isSignalVisible(), item.isOffline)
                deviceIcon.alpha = item.iconAlpha()
                settingIcon.visibility = View.VISIBLE
                bindStatusText(item)
                rightActionView.bindEntity(item, false)
            }

            // Alarm devices drop both the right action view and settings, keeping only the status
            // icons and label.
            DeviceType.ALARM_DEVICE -> {
                rightActionView.visibility = View.GONE
                settingIcon.visibility = View.GONE

                batteryIcon.showStatusIcon(item.isBatteryVisible(), item.isOffline)
                signalIcon.showStatusIcon(item.isSignalVisible(), item.isOffline)
                deviceIcon.alpha = item.iconAlpha()
                bindStatusText(item)
            }

            // The settings icon stays visible from the reset above, while battery, signal and
            // actions are hidden.
            DeviceType.SWITCH -> {
                batteryIcon.visibility = View.GONE
                signalIcon.visibility = View.GONE
                rightActionView.visibility = View.GONE

                //开关
                bindStatusText(item)
            }

            // These two types share the switch layout, but set the settings icon visible
            // explicitly.
            DeviceType.OTHER, DeviceType.SMART_ELECTRICITY -> {
                batteryIcon.visibility = View.GONE
                signalIcon.visibility = View.GONE
                settingIcon.visibility = View.VISIBLE
                rightActionView.visibility = View.GONE
                bindStatusText(item)
            }

            else -> bindStatusText(item)
        }
    }
}
