/*
 * Shows and edits two volume settings for one device channel on a settings screen: the microphone
 * (talk) volume and the alarm speaker volume. checkAndShowAlarmTalkVolume inflates a view stub,
 * wires click and retry handlers, observes DeviceVolumeViewModel, decides which rows are visible
 * and then fetches current values for the visible rows only. Tapping a row opens a bottom picker,
 * and the chosen value goes through VolumeItemClickListener to the view model's setters. The
 * observers cache the last good value in microVolume and speakerVolume so the picker can preselect
 * it. hasVisibleVolumeItem and setViewsEnabled only have an effect after setup has inflated the
 * rows.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter

import android.view.View
import android.view.ViewStub
import androidx.lifecycle.ViewModelProvider
import contract.IDeviceSettingsPresenter
import contract.IDeviceSettingsView
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.volume.DeviceVolumeViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.ext.BottomDialogItemClickListenerV2
import com.mm.android.mobilecommon.ext.Item
import com.mm.android.mobilecommon.ext.showBottomTimePicker
import com.mm.android.mobilecommon.widget.CommonItemView
import com.galtedex.core.utils.clickWithTrigger
import session.AppManager2

/**
 * Controller for alarm speaker volume (SPEAKERALARM) and talk/microphone volume (SPEAKERTALK).
 *
 * Visibility is determined by the channel abilities or by the device type and abilities.
 */
class DeviceAlarmTalkVolumeController(
    private val view: IDeviceSettingsView,
    private val presenter: IDeviceSettingsPresenter,
    val device: Device,
    val channelNum: Int,
    private val hasConfigureFunction: Boolean
) {

    /**
     * The cast requires the view to be a BaseActivity, otherwise construction throws
     * ClassCastException.
     */
    private val activity: BaseActivity = view as BaseActivity

    /**
     * Scoped to the activity through ViewModelProvider, so the instance is retained across
     * configuration changes of that activity.
     */
    private val viewModel: DeviceVolumeViewModel by lazy {
        ViewModelProvider(activity).get(DeviceVolumeViewModel::class.java)
    }

    /**
     * Stays null until checkAndShowAlarmTalkVolume inflates the stub, and every use is null-safe,
     * so calls made before setup do nothing.
     */
    private var microVolumeView: CommonItemView? = null
    private var speakerVolumeView: CommonItemView? = null
    /**
     * Last volume received from the view model, used to preselect the picker; stays 0 until the
     * first successful read.
     */
    private var microVolume: Int = 0
    private var speakerVolume: Int = 0

    /**
     * If supported, inflate volume views and bind observers, then trigger device state queries if visible.
     */
    fun checkAndShowAlarmTalkVolume() {
        // Returning here leaves both row fields null, so hasVisibleVolumeItem reports false.
        if (!DeviceSettingsHelper.supportsAlarmTalkVolume(device, channelNum)) return

        // A ViewStub can be inflated only once and is removed from the hierarchy afterwards, so
        // this setup runs once per screen.
        activity.findViewById<ViewStub>(ViewIds.alarm_talk_stub).let { stub ->
            val inflated = stub.inflate()

            microVolumeView = inflated.findViewById(ViewIds.device_function_micro_volume)
            // Opens the picker with the cached value, not a fresh read from the device.
            microVolumeView?.clickWithTrigger {
                showVolumePicker(viewModel.microType(), microVolume)
            }
            microVolumeView?.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
                // Retry after a failed read: shows row-level loading and re-queries only this
                // row's value.
                override fun onErrorClick() {
                    microVolumeView?.showLoading(true)
                    viewModel.getMicroVolume(device, channelNum.toString())
                }
            })

            speakerVolumeView = inflated.findViewById(ViewIds.device_function_speaker_volume)
            speakerVolumeView?.clickWithTrigger {
                showVolumePicker(viewModel.speakerType(), speakerVolume)
            }
            speakerVolumeView?.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
                override fun onErrorClick() {
                    speakerVolumeView?.showLoading(true)
                    viewModel.getSpeakerVolume(device, channelNum.toString())
                }
            })

            viewModel.apply {
                // Screen-wide loading and toasts come from the view model, separate from the
                // per-row loading used on retry.
                showLoading.observe(activity) { if (it) activity.showLoading() else activity.hideLoading() }
                toastMessage.observe(activity) { activity.showToast(it) }
                // -1 is treated as a failed read: the row shows its error view and speakerVolume
                // keeps its previous value; for example, 3 sets speakerVolume to 3 and shows "3".
                speakerVolumeData.observe(activity) {
                    if (it != -1) {
                        speakerVolume = it
                        speakerVolumeView?.showRightContent("$it")
                    } else {
                        speakerVolumeView?.showErrorView(true)
                    }
                }
                microVolumeData.observe(activity) {
                    if (it != -1) {
                        microVolume = it
                        microVolumeView?.showRightContent("$it")
                    } else {
                        microVolumeView?.showErrorView(true)
                    }
                }
            }

            // Looks up the locally stored channel by device serial and channel number for the
            // current account; a missing record sends control to the device-level branch.
            val channel = ChannelDao.getInstance(
                AppManager2.getAppProvider().getAppContext(),
                AppManager2.getAccountProvider().getUsername(3)
            ).getChannelBySNAndNum(device.cloudDevice.sn, channelNum)

            // For an NVR with a real channel, the channel's own abilities decide: SPEAKERTALK
            // drives the microphone row and SPEAKERALARM drives the speaker row.
            if (channel != null && device.cloudDevice.isNVRDevice && channelNum != -1) {
                microVolumeView?.visibility = if (resolveVisibility(device, channel.hasAbility("SPEAKERTALK"))) View.VISIBLE else View.GONE
                speakerVolumeView?.visibility = if (resolveVisibility(device, channel.hasAbility("SPEAKERALARM"))) View.VISIBLE else View.GONE
            } else {
                // Device level: types 21, 25 and 26, or RingAlarmSound, show both rows, while
                // SPEAKERTALK or SPEAKERALARM each show just one; when cloudDevice is null,
                // visibility stays as inflated.
                val cloudDevice = device.cloudDevice
                if (cloudDevice != null) {
                    microVolumeView?.visibility = if (resolveVisibility(device, cloudDevice.deviceType == 21 ||
                            cloudDevice.deviceType == 25 ||
                            cloudDevice.deviceType == 26 ||
                            cloudDevice.hasAbility("RingAlarmSound") ||
                            cloudDevice.hasAbility("SPEAKERTALK")
                        )
                    ) View.VISIBLE else View.GONE
                    speakerVolumeView?.visibility = if (resolveVisibility(
                            device,
                            cloudDevice.deviceType == 21 ||
                                    cloudDevice.deviceType == 25 ||
                                    cloudDevice.deviceType == 26 ||
                                    cloudDevice.hasAbility("RingAlarmSound") ||
                                    cloudDevice.hasAbility("SPEAKERALARM")
                        )
                    ) View.VISIBLE else View.GONE
                }
            }

            // Fetching only visible rows avoids queries for abilities the device lacks.
            if (microVolumeView?.visibility == View.VISIBLE) {
                viewModel.getMicroVolume(device, channelNum.toString())
            }
            if (speakerVolumeView?.visibility == View.VISIBLE) {
                viewModel.getSpeakerVolume(device, channelNum.toString())
            }
        }
    }

    /**
     * Whether alarm/talk volume items are currently visible.
     */
    fun hasVisibleVolumeItem(): Boolean =
        microVolumeView?.visibility == View.VISIBLE || speakerVolumeView?.visibility == View.VISIBLE

    /**
     * Enable or disable volume view interaction.
     */
    fun setViewsEnabled(enabled: Boolean) {
        // Hidden rows are left as they are, so enabling never touches a row that is not shown.
        if (microVolumeView?.visibility == View.VISIBLE) {
            microVolumeView?.showViewEnable(enabled)
        }
        if (speakerVolumeView?.visibility == View.VISIBLE) {
            speakerVolumeView?.showViewEnable(enabled)
        }
    }

    /** Hides the item on shared devices without the configure function, otherwise keeps the ability-based visibility */
    private fun resolveVisibility(device: Device, cloudVisible: Boolean): Boolean {
        // Ids below 1000000 skip the sharing check entirely, so id 500 keeps the ability result
        // even when shared.
        if (device.id < 1000000) return cloudVisible
        // A shared device (isShared not 0) without the configure function hides the row; for
        // example, id 2000000, isShared 1 and hasConfigureFunction false gives false.
        if (!isNotShared() && !hasConfigureFunction) return false
        return cloudVisible
    }

    /** Whether the device is not a shared one */
    private fun isNotShared(): Boolean = device.cloudDevice.isShared == 0

    /** Generate item list for speaker volume picker (0, 1, 2, 3, 4, 5) */
    private fun buildSpeakerVolumeItems(): List<Item> = mutableListOf(
        Item("0", "0", null),
        Item("1", "1", null),
        Item("2", "2", null),
        Item("3", "3", null),
        Item("4", "4", null),
        Item("5", "5", null)
    )

    /** Generate item list for microphone volume picker (1, 2, 3, 4, 5) */
    private fun buildMicroVolumeItems(): List<Item> = mutableListOf(
        Item("1", "1", null),
        Item("2", "2", null),
        Item("3", "3", null),
        Item("4", "4", null),
        Item("5", "5", null)
    )

    /** Show bottom sheet picker for volume selection */
    private fun showVolumePicker(type: String, index: Int) {
        // An unrecognised type falls back to the microphone list.
        val items: List<Item> = when (type) {
            viewModel.speakerType() -> buildSpeakerVolumeItems()
            viewModel.microType() -> buildMicroVolumeItems()
            else -> buildMicroVolumeItems()
        }

        // The speaker list starts at 0, so the index maps directly; the microphone list starts at
        // 1, so it is offset by one: volume 3 selects items[2], key "3".
        val selectedItem: Item? = when (type) {
            viewModel.speakerType() -> items[index]
            viewModel.microType() -> items.getOrNull(index - 1)
            else -> null
        }

        // The picker title follows the type and is empty for an unknown type.
        activity.showBottomTimePicker(
            items,
            selectedItem,
            VolumeItemClickListener(type, this),
            when (type) {
                viewModel.speakerType() -> activity.getString(StringRes2.Device_Speaker_Volume)
                viewModel.microType() -> activity.getString(StringRes2.Device_Micro_Volume)
                else -> ""
            }
        )
    }

    /**
     * Holds the controller so it can reach the private viewModel, device and channel; a nested
     * class may access its outer class's private members.
     */
    private class VolumeItemClickListener(
        private val type: String,
        private val controller: DeviceAlarmTalkVolumeController
    ) : BottomDialogItemClickListenerV2<Item> {
        /**
         * The position is ignored and the item key is parsed as the new volume; the row text
         * changes only when the view model publishes to the observed data.
         */
        override fun itemClick(position: Int, item: Item) {
            when (type) {
                controller.viewModel.speakerType() -> {
                    controller.viewModel.setSpeakerVolume(
                        controller.device,
                        controller.channelNum.toString(),
                        item.key.toInt()
                    )
                }

                controller.viewModel.microType() -> {
                    controller.viewModel.setMicroVolume(
                        controller.device,
                        controller.channelNum.toString(),
                        item.key.toInt()
                    )
                }
            }
        }
    }
}
