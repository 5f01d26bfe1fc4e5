/*
 * Shows and edits how messages from one device, or one of its channels, are pushed to the app.
 * onCreate reads the device and channel number from the intent. initData then loads the push state
 * and the offline notice state through MessagePushViewModel, and each callback copies the server's
 * values into the activity's flag fields. updateSwitchVisibility and updateMessageVisibility work
 * out which rows are shown and selected from those flags, so every successful write stores the
 * returned values first and then calls them. When channelDevice is true the channel flags drive
 * the main switch and the push choice rows; otherwise the device-level flags do.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.msgsetting

import alarm.AlarmSubscribeManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.mm.android.devicemodule.databinding.ActivityMessageReceiveSettingBinding
import com.mm.android.devicemodule.devicemanager_phone.widget.formatPushTimeBean
import com.mm.android.devicemodule.devicemanager_phone.widget.formatPushTimeStr
import com.mm.android.devicemodule.devicemanager_phone.widget.parsePushTimeBean
import com.mm.android.devicemodule.devicemanager_phone.widget.showPushTimeDialog
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.showEsf
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
import com.mm.android.mobilecommon.widget.CommonItemView
import com.fendarel.RouterProviders
import com.galtedex.core.utils.AbilityUtils
import logging.AppLogger
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds
import ext.resString

/**
 * The activity is also the click listener for the title back image, the two push choice rows, the
 * alarm message type row and the time section row, and onClick tells them apart by view id.
 */
class MessageReceiveSettingActivity: BaseActivity(), View.OnClickListener {


    private lateinit var binding: ActivityMessageReceiveSettingBinding
    private lateinit var mViewModel: MessageReceiveSettingViewModel
    private lateinit var mMessagePushViewModel : MessagePushViewModel
    /**
     * Null when the intent has no "device" extra; every use goes through safe calls, so a null
     * device passes nulls or an empty serial number on to the view model.
     */
    private var device: Device? = null
    /**
     * -1, the intent default, means no channel; requests then carry the string "-1", and
     * channelDevice stays false.
     */
    private var channelNum = -1
    /**
     * The push time window as text exchanged with the server, stored as empty when the server
     * returns null; it is read and written only through PushTimeHelper and is replaced only after
     * a successful save.
     */
    private var pushTime = ""

    /**
     * Device-level receive flag and out-of-app message flag, which decide the page when
     * channelDevice is false.
     */
    private var pushOpen = false
    private var messageOpen = false
    /**
     * Channel-level counterparts of pushOpen and messageOpen, which decide the page when
     * channelDevice is true.
     */
    private var channelOpen = false
    private var channelMessageOpen = false
    /**
     * Last offline notice state the server reported, shown by msgOfflineSwitch.
     */
    private var offlineOpen = false // 通道离线消息推送
    private var fromDevicePage = false
    /**
     * True only for device type 3 opened with a channel number; it picks which pair of flags the
     * main switch and the push choice rows show.
     */
    private var channelDevice = false

    /**
     * Registered only when the device supports alarm message types and null otherwise, in which
     * case a click on the message type row does nothing.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Handles the return from the alarm message type page: only RESULT_OK with the boolean extra
     * activity_result_message_page_refresh set to true reloads the push and offline states; any
     * other result, or a missing Intent, is ignored.
     */
    private val activityResultReceived: (ActivityResult) -> Unit = { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            AppLogger.log("479207", "${result.data?.extras}")
            result.data?.let {
                if (it.getBooleanExtra("activity_result_message_page_refresh", false)) {
                    loadMessagePushState()
                    loadDeviceOfflineState()
                }
            }
        }
    }

    /**
     * The loading flags of both view models drive the same progress dialog, and all three toast
     * streams go to showToast; every observer is bound to this activity's lifecycle.
     */
    private fun observeViewModels() {
        mViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        mViewModel.toastTip.observe(this) {
            showToast(it)
        }

        mMessagePushViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        mMessagePushViewModel.toastTipStr.observe(this) {
            showToast(it)
        }

        mMessagePushViewModel.toastTip.observe(this) {
            showToast(it)
        }

    }

    /**
     * Sets up the title bar with only the back image active (the save text is hidden) and
     * registers the rows that onClick handles.
     */
    private fun initView() {
        binding.titleBar.let {
            it.titleLeftImage.setBackgroundResource(DrawableRes.title_manage_back_btn)
            it.titleLeftImage.setOnClickListener(this)
            it.titleRightImage.visibility = View.INVISIBLE
            it.titleRightText.text = it.titleRightText.resources.getString(StringRes.common_save)
            it.titleRightText.visibility = View.GONE
            it.titleCenter.text = resources.getString(StringRes.bottom_bar_message)
        }

        binding.msgAppNotPushView.setOnClickListener(this)
        binding.msgAppPushView.setOnClickListener(this)
        binding.msgDeviceAlarmMessageType.setOnClickListener(this)
        binding.msgAlarmTimeSection.setOnClickListener(this)
    }

    /**
     * Runs last in onCreate, after the observers and views exist, because it registers the result
     * launcher and starts the first loads, whose callbacks write into the views.
     */
    private fun initData() {
        if (AbilityUtils.supportsAlarmMessageType(device?.cloudDevice?.ability)) {
            // registerForActivityResult must be called before the activity reaches STARTED, which
            // is why it is called here during onCreate and not on the row click.
            activityResultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult(), activityResultReceived)
        }

        // 是否显示通道开关
        channelDevice = device?.cloudDevice?.deviceType == 3 && channelNum != -1

        // channelDevice is set just above, so this load's callback already knows which pair of
        // flags to show.
        loadMessagePushState()

        // 是否显示离线提示
        if (device?.cloudDevice != null) {
            // For type 3 devices and VTH devices opened on a channel, the offline row gets the
            // channel offline title; in all other cases its title stays as laid out.
            if (device?.cloudDevice?.deviceType == 3) {
                if (channelNum != -1) {
                    binding.msgOfflineSwitch.showTitle(StringRes.break_msg_channel_offline.resString())
                }
            } else if (device?.cloudDevice?.isVTHDevice == true) {
                if (channelNum != -1) {
                    binding.msgOfflineSwitch.showTitle(StringRes.break_msg_channel_offline.resString())
                }
            }
        }

        // Loads the offline notice separately from the push state; each row has its own loading
        // and error view.
        loadDeviceOfflineState()

        binding.msgReceiveSwitch.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                // isOpen is the state before the tap, because handleSwitchClick requests !isOpen
                // and redraws isOpen on failure. So this dialog appears when pushing is being
                // turned on for a device whose ability asks for a tip or supports alarm message
                // types. The request is sent only on confirm, and Cancel sends nothing.
                if (!isOpen && (AbilityUtils.needsPushCloseTip(device?.cloudDevice?.ability) ||
                            AbilityUtils.supportsAlarmMessageType(device?.cloudDevice?.ability))) {
                    val builder = CommonAlertDialog.Builder(this@MessageReceiveSettingActivity)
                        .setMessageTitle(resources.getString(StringRes.hot_tips))
                        .setMessage(StringRes.message_alarm_push_open_tip)
                        .setPositiveBtnTextColor(resources.getColor(ColorRes.color_common_default_main_bg))
                        .setPositiveButton(StringRes.mobile_common_confirm) { dialog, _ ->
                            handleSwitchClick(isOpen)
                            dialog.dismiss()
                        }
                        .setNegativeBtnTextColor(resources.getColor(ColorRes.color_common_default_main_bg))
                        .setNegativeButton(StringRes.common_cancel, null)
                        .setCancelable(false)
                    builder.showTitle(true)
                    builder.show()
                } else {
                    handleSwitchClick(isOpen)
                }
            }

            // A tap on the error view retries the whole push state load.
            override fun onErrorClick() {
                loadMessagePushState()
            }

        })

        binding.msgCommonSwitch.setOnCommonItemClickListener(object :
                CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                // Asks for the opposite of the shown state; on success the row shows the value the
                // server returned, and on failure it redraws the old value isOpen.
                binding.msgCommonSwitch.showLoading(true)
                mMessagePushViewModel.setCommonSwitchConfig(
                        device,
                        !isOpen
                ) { success, switchOpen ->
                    binding.msgCommonSwitch.visibility = View.VISIBLE
                    if (success) {
                        binding.msgCommonSwitch.showSwitch(true, switchOpen)
                    } else {
                        binding.msgCommonSwitch.showSwitch(true, isOpen)
                    }
                }
            }

            override fun onErrorClick() {
                // Retries the read instead of repeating the failed write.
                loadCommonSwitchConfig()
            }

        })

        binding.msgOfflineSwitch.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                binding.msgOfflineSwitch.showLoading(true)
                // Same pattern as the common switch: sends !isOpen with the channel number as
                // text, stores the returned state in offlineOpen only on success, and redraws
                // isOpen on failure.
                mMessagePushViewModel.setDeviceOfflineState(
                        device?.cloudDevice,
                        channelNum.toString(),
                        !isOpen
                ) { success, offlineNotifyOpen ->
                    if (success) {
                        offlineOpen = offlineNotifyOpen
                        this@MessageReceiveSettingActivity.updateSwitchVisibility()
                        binding.msgOfflineSwitch.showSwitch(true, offlineOpen)
                    } else {
                        binding.msgOfflineSwitch.showSwitch(true, isOpen)
                    }
                }
            }

            override fun onErrorClick() {
                loadDeviceOfflineState()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and both view models must exist before the intent is read and the init steps
        // run, since those steps use all of them.
        binding = ActivityMessageReceiveSettingBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider scoped to this activity returns the same instances after a
        // configuration change, so the requests running in them outlive a rotation.
        mViewModel = ViewModelProvider(this)[MessageReceiveSettingViewModel::class.java]
        mMessagePushViewModel = ViewModelProvider(this)[MessagePushViewModel::class.java]

        device = intent.getSerializableExtra("device") as Device?
        channelNum = intent.getIntExtra("channelNum", -1)
        fromDevicePage = intent.getBooleanExtra("fromDevicePageV2", false)
        // Order matters: the observers come first so the loading state of the first requests is
        // shown, then the views, then the data loads.
        observeViewModels()
        initView()
        initData()


    }

    /**
     * Called only for device type 12; on failure the row shows its error view, and a tap on it
     * calls this again.
     */
    private fun loadCommonSwitchConfig() {
        binding.msgCommonSwitch.showLoading(true)
        mMessagePushViewModel.getCommonSwitchConfig(device) { success, switchOpen ->
            binding.msgCommonSwitch.visibility = View.VISIBLE
            if (success) {
                binding.msgCommonSwitch.showSwitch(true, switchOpen)
            } else {
                binding.msgCommonSwitch.showErrorView(true)
            }
        }
    }

    /**
     * Queries with the channel number as text, "-1" when there is no channel; on success it stores
     * and shows offlineOpen, and on failure it shows the error view.
     */
    private fun loadDeviceOfflineState() {
        binding.msgOfflineSwitch.showLoading(true)
        mMessagePushViewModel.getDeviceOfflineState(device?.cloudDevice, "$channelNum") { success, offlineNotifyOpen ->
            if (success) {
                offlineOpen = offlineNotifyOpen
                updateSwitchVisibility()
                binding.msgOfflineSwitch.showSwitch(true, offlineOpen)
            } else {
                binding.msgOfflineSwitch.showErrorView(true)
            }
        }
    }

    /**
     * The main load: it fetches the device and channel push flags plus the push time in one call
     * and refreshes everything that depends on them. It runs at start, on error taps of the main
     * switch, and when the alarm message type page asks for a refresh.
     */
    private fun loadMessagePushState() {
        binding.msgReceiveSwitch.showLoading(true)
        // The value returned by isSubscribed is passed on as appId unchanged.
        val appId = AlarmSubscribeManager.getInstance().isSubscribed()
        mMessagePushViewModel.getNewMsgReceiveState(
                appId,
                device,
                device?.cloudDevice?.sn,
                channelNum.toString()
        ) { success, newMsgReceiveOpen, messagePushMsgOpen,
            channelNewMsgOpen, channelMessagePushMsgOpen, deviceMsgPushTime ->
            if (success) {
                pushOpen = newMsgReceiveOpen
                messageOpen = messagePushMsgOpen
                channelOpen = channelNewMsgOpen
                channelMessageOpen = channelMessagePushMsgOpen
                pushTime = deviceMsgPushTime ?: ""
                // Channel devices show the channel receive flag and others the device flag.
                // Example: type 3 on channel 2 with channelNewMsgOpen true and newMsgReceiveOpen
                // false shows the switch as on.
                if (channelDevice) {
                    binding.msgReceiveSwitch.showSwitch(true, channelNewMsgOpen)
                } else {
                    binding.msgReceiveSwitch.showSwitch(true, newMsgReceiveOpen)
                }
                // Must come after the flag assignments above, because it reads them.
                updateSwitchVisibility()

                // Device type 12 also loads and shows the common switch; every other type hides
                // it.
                if (device?.cloudDevice?.deviceType == 12) {
                    loadCommonSwitchConfig()
                }

                if (device?.cloudDevice?.deviceType == 12) {
                    binding.msgCommonSwitch.visibility = View.VISIBLE
                } else {
                    binding.msgCommonSwitch.visibility = View.GONE
                }

                // For devices where showEsf is true, the state just shown is sent back through the
                // esf-only request via handleEsfRestore.
                if (device?.showEsf() == true) {
                    handleEsfRestore(if (channelDevice) channelNewMsgOpen else newMsgReceiveOpen)
                }

            } else {
                // On failure the flags keep their previous values, and the common switch is
                // hidden.
                binding.msgReceiveSwitch.showErrorView(true)
                binding.msgCommonSwitch.visibility = View.GONE
            }
        }
    }

    /**
     * 切换开关
     */
    private fun handleSwitch(isOpen: Boolean) {
        // Reached only from handleEsfRestore, which passes the opposite of the shown state, so
        // negating isOpen here restores it. Example: a channel device showing channelNewMsgOpen
        // true calls handleEsfRestore(true), then handleSwitch(false), which sends isChannelOpen
        // true. Without alarm separation, the message flag arguments are derived from the switch
        // values instead of messageOpen and channelMessageOpen.
        if (channelDevice) {
            requestSetNewMsgReceiveStateEsfOnly(
                    pushOpen,
                    if (device?.cloudDevice?.supportAlarmSeparation() == true) messageOpen else !pushOpen,
                    !isOpen,
                    if (device?.cloudDevice?.supportAlarmSeparation() == true) channelMessageOpen else !isOpen,
                    showPageLoading = false,
                    deviceMsgPushTime = pushTime
            ) { AppLogger.log("479207", "restesf--isNvrCasIpc-success") }
        } else {
            // On this path the stored pushOpen and channelOpen are sent as they are, so isOpen
            // does not change the request; only success is logged.
            requestSetNewMsgReceiveStateEsfOnly(
                    pushOpen,
                    if (device?.cloudDevice?.supportAlarmSeparation() == true) messageOpen else pushOpen,
                    channelOpen,
                    if (device?.cloudDevice?.supportAlarmSeparation() == true) channelMessageOpen else !channelOpen,
                    showPageLoading = false,
                    deviceMsgPushTime = pushTime
            ) { AppLogger.log("479207", "restesf--isNotNvrCasIpc-success") }
        }
    }

    /**
     * 开关点击
     */
    private fun handleSwitchClick(isOpen: Boolean) {
        // The loading state shows before the request. The callback then replaces it with the
        // server's value or, on failure, redraws isOpen, the state before the tap.
        binding.msgReceiveSwitch.showLoading(true)
        // Channel devices change only the channel receive flag, to !isOpen; the device flag
        // pushOpen is sent as stored.
        if (channelDevice) {
            requestSetNewMsgReceiveState(
                    pushOpen,
                    if (device?.cloudDevice?.supportAlarmSeparation() == true) messageOpen else !pushOpen,
                    !isOpen,
                    if (device?.cloudDevice?.supportAlarmSeparation() == true) channelMessageOpen else !isOpen,
                    showPageLoading = false,
                    deviceMsgPushTime = pushTime
            ) { requestSuccess, _, _, channelNewMsgOpen, channelMessagePushMsgOpen ->
                if (requestSuccess) {
                    binding.msgReceiveSwitch.showSwitch(true, channelNewMsgOpen)
                    channelOpen = channelNewMsgOpen
                    channelMessageOpen = channelMessagePushMsgOpen
                    updateSwitchVisibility()
                } else {
                    binding.msgReceiveSwitch.showSwitch(true, isOpen)
                }
            }
            // Common switch visibility is set at once, whatever the request returns.
            if (device?.cloudDevice?.deviceType == 12) {
                binding.msgCommonSwitch.visibility = View.VISIBLE
            } else {
                binding.msgCommonSwitch.visibility = View.GONE
            }
        } else {
            // Device path: requests !isOpen for receiving. Without alarm separation the message
            // flag follows it, so isOpen true sends false for both; with separation, messageOpen
            // is kept.
            requestSetNewMsgReceiveState(
                    !isOpen,
                    if (device?.cloudDevice?.supportAlarmSeparation() == true) messageOpen else !isOpen,
                    channelOpen,
                    if (device?.cloudDevice?.supportAlarmSeparation() == true) channelMessageOpen else !channelOpen,
                    showPageLoading = false,
                    deviceMsgPushTime = pushTime
            ) { requestSuccess, newMsgReceiveOpen, messagePushMsgOpen, _, _ ->
                if (requestSuccess) {
                    binding.msgReceiveSwitch.showSwitch(true, newMsgReceiveOpen)
                    pushOpen = newMsgReceiveOpen
                    messageOpen = messagePushMsgOpen
                    updateSwitchVisibility()
                } else {
                    binding.msgReceiveSwitch.showSwitch(true, isOpen)
                }
            }
            if (device?.cloudDevice?.deviceType == 12) {
                binding.msgCommonSwitch.visibility = View.VISIBLE
            } else {
                binding.msgCommonSwitch.visibility = View.GONE
            }
        }
    }

    /**
     * Adds the device serial (an empty string when unknown) and the channel number as text, then
     * passes the view model's five returned states to callback, which may be null.
     */
    private fun requestSetNewMsgReceiveState(
            isOpen: Boolean,
            isMessageOpen: Boolean,
            isChannelOpen: Boolean,
            isChannelMessageOpen: Boolean,
            showPageLoading: Boolean,
            deviceMsgPushTime: String,
            callback: ((
                    requestSuccess: Boolean,
                    newMsgReceiveOpen: Boolean,
                    messagePushMsgOpen: Boolean,
                    channelNewMsgOpen: Boolean,
                    channelMessagePushMsgOpen: Boolean
            ) -> Unit)?
    ) {
        mMessagePushViewModel.setNewMsgReceiveState(
                device,
                isOpen,
                isMessageOpen,
                isChannelOpen,
                isChannelMessageOpen,
                device?.cloudDevice?.sn ?: "",
                "$channelNum",
                showPageLoading,
                deviceMsgPushTime,
        ) { requestSuccess, newMsgReceiveOpen, messagePushMsgOpen,
            channelNewMsgOpen, channelMessagePushMsgOpen ->
            callback?.invoke(
                    requestSuccess,
                    newMsgReceiveOpen,
                    messagePushMsgOpen,
                    channelNewMsgOpen,
                    channelMessagePushMsgOpen
            )
        }
    }

    /**
     * Takes the same inputs as requestSetNewMsgReceiveState but goes through the esf-only view
     * model call and reports only success; handleSwitch is its caller.
     */
    private fun requestSetNewMsgReceiveStateEsfOnly(
        isOpen: Boolean,
        isMessageOpen: Boolean,
        isChannelOpen: Boolean,
        isChannelMessageOpen: Boolean,
        showPageLoading: Boolean,
        deviceMsgPushTime: String,
        callbackRequest: ((
            requestSuccess: Boolean
        ) -> Unit)?
    ) {
        mMessagePushViewModel.setNewMsgReceiveStateEsfOnly(
            device,
            isOpen,
            isMessageOpen,
            isChannelOpen,
            isChannelMessageOpen,
            device?.cloudDevice?.sn ?: "",
            "$channelNum",
            showPageLoading,
            deviceMsgPushTime,
        ) { requestSuccess ->
            callbackRequest?.invoke(
                    requestSuccess
            )
        }
    }

    /**
     * Sends back the state now shown: the double negation with handleSwitch makes the receive flag
     * go out unchanged.
     */
    private fun handleEsfRestore(isOpen: Boolean) {
        AppLogger.log("479207", "restesf")
        handleSwitch(!isOpen)
    }

    /**
     * Works out the push choice rows from the flags. The not-push row is selected when the
     * relevant message flag is false, and both rows are shown only when the relevant receive flag
     * is on and the device supports alarm separation. The message type row needs the receive flag
     * and support for alarm message types. Only the device path updates the time section, so for
     * channel devices that row keeps its last visibility.
     */
    private fun updateSwitchVisibility() {

        if (channelDevice) {
            if (!channelMessageOpen) {
                binding.msgAppNotPushView.showSelect(true)
                binding.msgAppPushView.showSelect(false)
            } else{
                binding.msgAppNotPushView.showSelect(false)
                binding.msgAppPushView.showSelect(true)
            }
            // Example: channelOpen true on a device without separation support hides both rows,
            // although one of them was still marked as selected above.
            binding.msgAppPushView.visibility = if (channelOpen && device?.cloudDevice?.supportAlarmSeparation() == true) View.VISIBLE else View.GONE
            binding.msgAppNotPushView.visibility = if (channelOpen && device?.cloudDevice?.supportAlarmSeparation() == true) View.VISIBLE else View.GONE
            binding.msgDeviceAlarmMessageType.visibility = if (channelOpen && AbilityUtils.supportsAlarmMessageType(device?.cloudDevice?.ability)) View.VISIBLE else View.GONE
        } else {
            if (!messageOpen) {
                binding.msgAppNotPushView.showSelect(true)
                binding.msgAppPushView.showSelect(false)
            } else {
                binding.msgAppNotPushView.showSelect(false)
                binding.msgAppPushView.showSelect(true)
            }
            binding.msgAppPushView.visibility = if (pushOpen && device?.cloudDevice?.supportAlarmSeparation() == true) View.VISIBLE else View.GONE
            binding.msgAppNotPushView.visibility = if (pushOpen && device?.cloudDevice?.supportAlarmSeparation() == true) View.VISIBLE else View.GONE
            binding.msgDeviceAlarmMessageType.visibility = if (pushOpen && AbilityUtils.supportsAlarmMessageType(device?.cloudDevice?.ability)) View.VISIBLE else View.GONE
            updateMessageVisibility()
        }

    }

    /**
     * Returns early when there is no cloud device. The time section can appear only for devices
     * that are neither NVR nor VTH, or when no channel is given. It shows when the out-of-app row
     * is visible and switched on, or, when that row is hidden, when the main switch is on. Its
     * text is pushTime formatted by PushTimeHelper.
     */
    private fun updateMessageVisibility() {
        val cloudDevice = device?.cloudDevice ?: return
        if ((!cloudDevice.isNVRDevice && !cloudDevice.isVTHDevice) || channelNum == -1) {
            // Reads the state from the views, so it must run after updateSwitchVisibility has
            // updated them from the flags.
            if (binding.msgAppPushView.visibility == View.VISIBLE) {
                if (binding.msgAppPushView.getSwitchOpen()) {
                    binding.msgAlarmTimeSection.visibility = View.VISIBLE
                    binding.msgAlarmTimeSection.showRightContent(formatPushTimeStr(pushTime))
                } else {
                    binding.msgAlarmTimeSection.visibility = View.GONE
                }
            } else {
                if (binding.msgReceiveSwitch.getSwitchOpen()) {
                    binding.msgAlarmTimeSection.visibility = View.VISIBLE
                    binding.msgAlarmTimeSection.showRightContent(formatPushTimeStr(pushTime))
                } else {
                    binding.msgAlarmTimeSection.visibility = View.GONE
                }
            }
        } else {
            binding.msgAlarmTimeSection.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no branch.
        val id = v?.id ?: -1
        if (id == ViewIds.title_left_image) {
            onBackPressed()
        } else if (id == ViewIds.msg_app_not_push_view) { // 应用内消息
            // The selection changes before the request is sent. On failure the main switch row
            // shows its error view, and the selection set here stays as it is.
            binding.msgAppNotPushView.showSelect(true)
            binding.msgAppPushView.showSelect(false)
            // Channel devices write only the channel message flag, as false, and the other three
            // flags go out as stored; the device path writes messageOpen as false instead.
            if (channelDevice) {
                requestSetNewMsgReceiveState(
                        pushOpen,
                        messageOpen,
                        channelOpen,
                        false,
                        showPageLoading = true,
                        deviceMsgPushTime = pushTime
                ) { requestSuccess, _, _, channelNewMsgOpen, channelMessagePushMsgOpen ->
                    if (requestSuccess) {
                        binding.msgReceiveSwitch.showSwitch(true, channelNewMsgOpen)
                        channelOpen = channelNewMsgOpen
                        channelMessageOpen = channelMessagePushMsgOpen
                        updateSwitchVisibility()
                    } else {
                        binding.msgReceiveSwitch.showErrorView(true)
                    }
                }
            } else {
                requestSetNewMsgReceiveState(
                        pushOpen,
                        false,
                        channelOpen,
                        channelMessageOpen,
                        showPageLoading = true,
                        deviceMsgPushTime = pushTime
                ) { requestSuccess, newMsgReceiveOpen, messagePushMsgOpen, _, _ ->
                    if (requestSuccess) {
                        binding.msgReceiveSwitch.showSwitch(true, newMsgReceiveOpen)
                        pushOpen = newMsgReceiveOpen
                        messageOpen = messagePushMsgOpen
                        updateSwitchVisibility()
                    } else {
                        binding.msgReceiveSwitch.showErrorView(true)
                    }
                }
            }

        } else if (id == ViewIds.msg_app_push_view) { // 应用外消息
            // Mirrors the branch above, with the message flag set to true.
            binding.msgAppNotPushView.showSelect(false)
            binding.msgAppPushView.showSelect(true)
            if (channelDevice) {
                requestSetNewMsgReceiveState(
                        pushOpen,
                        messageOpen,
                        channelOpen,
                        true,
                        showPageLoading = true,
                        deviceMsgPushTime = pushTime
                ) { requestSuccess, _, _, channelNewMsgOpen, channelMessagePushMsgOpen ->
                    if (requestSuccess) {
                        binding.msgReceiveSwitch.showSwitch(true, channelNewMsgOpen)
                        channelOpen = channelNewMsgOpen
                        channelMessageOpen = channelMessagePushMsgOpen
                        updateSwitchVisibility()
                    } else {
                        binding.msgReceiveSwitch.showErrorView(true)
                    }
                }
            } else {
                requestSetNewMsgReceiveState(
                        pushOpen,
                        true,
                        channelOpen,
                        channelMessageOpen,
                        showPageLoading = true,
                        deviceMsgPushTime = pushTime
                ) { requestSuccess, newMsgReceiveOpen, messagePushMsgOpen, _, _ ->
                    if (requestSuccess) {
                        binding.msgReceiveSwitch.showSwitch(true, newMsgReceiveOpen)
                        pushOpen = newMsgReceiveOpen
                        messageOpen = messagePushMsgOpen
                        updateSwitchVisibility()
                    } else {
                        binding.msgReceiveSwitch.showErrorView(true)
                    }
                }
            }

        } else if (id == ViewIds.msg_device_alarm_message_type) { // 消息类型
            // The copy into a local val lets the compiler treat it as non-null for the call below.
            val launcher = activityResultLauncher
            if (AbilityUtils.supportsAlarmMessageType(device?.cloudDevice?.ability) && launcher != null) {
                // The page needs the play provider's device entry whose deviceId equals this
                // device's serial; if none matches, nothing opens. The result comes back through
                // activityResultReceived.
                val dev = RouterProviders.providers.getPlayProvider().getDevices().firstOrNull {
                    it.deviceId == device?.cloudDevice?.sn
                }
                dev?.let {
                    RouterProviders.providers.getDeviceActions()
                        .launchChannelPicker(this, channelNum.toString(), it, launcher)
                }
            }

        } else if (id == ViewIds.msg_alarm_time_section) {
            // Opens the time picker filled in from the current pushTime. Cancel does nothing;
            // confirm formats the choice and saves it with all four flags unchanged.
            val pushTimeBean = parsePushTimeBean(pushTime)
            showPushTimeDialog(
                getString(StringRes.device_setting_privacy_time_section),
                pushTimeBean,
                {},
                { pt ->
                    val newTime = formatPushTimeBean(pt)
                    requestSetNewMsgReceiveState(
                        pushOpen,
                        messageOpen,
                        channelOpen,
                        channelMessageOpen,
                        showPageLoading = true,
                        newTime
                    ) { requestSuccess, _, _, _, _ ->
                        if (requestSuccess) {
                            // pushTime is replaced only once the server accepts the new value, so
                            // a failed save keeps the old window shown and shows a toast.
                            pushTime = newTime
                            updateMessageVisibility()
                        } else {
                            showToast(StringRes.common_msg_save_cfg_failed)
                        }
                    }
                }
            )
        }
    }
}
