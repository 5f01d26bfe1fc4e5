/*
 * Shows and edits the alarm push settings of one device or one channel: the message push switch,
 * the device-offline switch, the push/not-push choice, the alarm message type entry and the push
 * time section. onCreate reads the device, channel number and alarm id from the intent, then loads
 * state through MessagePushViewModel and DeviceFunctionCombineViewModel. Each reply is copied into
 * four boolean fields plus pushTime, and refreshSwitchVisibility and refreshRightContent redraw
 * the rows from those fields and from the switches' current state. Every write sends all four
 * flags together with pushTime, so the fields must hold the last server values before any tap. The
 * nvrCasIpc flag, set in initData, decides whether the channel flags or the device flags drive the
 * main switch, and the loaded event report config goes to the alarm type screen and back to the
 * caller on back press.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityAlarmPushBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel
import com.mm.android.devicemodule.devicemanager_phone.widget.formatPushTimeBean
import com.mm.android.devicemodule.devicemanager_phone.widget.formatPushTimeStr
import com.mm.android.devicemodule.devicemanager_phone.widget.parsePushTimeBean
import com.mm.android.devicemodule.devicemanager_phone.widget.showPushTimeDialog
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.showEsf
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
import com.mm.android.mobilecommon.widget.CommonItemView
import com.fendarel.RouterProviders
import com.galtedex.core.utils.AbilityUtils
import utils.DimenUtils
import logging.AppLogger
import alarm.AlarmSubscribeManager

/**
 * Acts as its own click listener for the title back button and for the push-choice, alarm-type and
 * time-section rows; the two switch rows use CommonItemView listeners set in initData instead.
 */
class AlarmPushActivity : BaseActivity(), View.OnClickListener {
    private lateinit var alarmPushViewModel: AlarmPushViewModel
    /**
     * ViewModelProvider keys by class, so this field and deviceFunctionCombineViewModel resolve to
     * the same DeviceFunctionCombineViewModel instance for this activity.
     */
    private lateinit var combineViewModel: DeviceFunctionCombineViewModel
    private lateinit var messagePushViewModel: MessagePushViewModel
    private lateinit var deviceFunctionCombineViewModel: DeviceFunctionCombineViewModel

    /**
     * Read from the intent as a Serializable and null when the extra is missing; every later use
     * goes through safe calls, so requests then receive null or empty values.
     */
    private var device: Device? = null
    /**
     * Filled by getAlarmPush or by the result of AlarmPush1LevelActivity, passed on to that
     * screen, and returned to the caller in onBackPressed.
     */
    private var eventReportConfig: DeviceEventReportConfig? = null
    /**
     * First of four flags that travel in a fixed order: messagePushOpen, channelOpen,
     * channelPushOpen, channelMessageOpen. Every setNewMsgReceiveState call passes them in that
     * order, and its callback returns them in the same order after success.
     */
    private var messagePushOpen = false
    private var offlineOpen = false// 设备下线是否接收消息
    private var channelOpen = false // 通道消息开关
    private var channelPushOpen = false // 通道消息推送开关
    private var channelMessageOpen = false // 通道消息消息盒子开关
    /**
     * Set once in initData when the cloud device type is 3 and a channel number was given; when
     * true the main switch shows channelPushOpen and the push choice follows channelMessageOpen,
     * otherwise messagePushOpen and channelOpen are used.
     */
    private var nvrCasIpc = false // nvr的单通道

    private lateinit var binding: ActivityAlarmPushBinding
    /**
     * Stays -1 unless the caller passes alarm_id; -1 shows the general switch rows, while any
     * other value hides them and picks a title in initView.
     */
    private var alarmId = -1

    /**
     * Sent as text in every request, so the default travels as "-1"; refreshRightContent also
     * reads it to decide whether the time section may show.
     */
    private var channelNum = -1 // -1表示设备
    // 推送时间段数据
    private var pushTime = ""

    companion object {
        const val KEY_EVENT_REPORT_CONFIG = "alarm_push_data"
        /**
         * Used as the request code for AlarmPush1LevelActivity rather than as a result code;
         * onActivityResult matches it against requestCode.
         */
        const val RESULT_PUSH_CONFIG = 11111111
    }

    /**
     * Registered in initData during onCreate, which the Activity Result API requires before the
     * activity is started; it carries the channel picker opened for Esf-ability devices.
     */
    private lateinit var requestDataLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmPushBinding.inflate(layoutInflater)
        setContentView(binding.root)
        alarmPushViewModel = ViewModelProvider(this)[AlarmPushViewModel::class.java]
        combineViewModel = ViewModelProvider(this)[DeviceFunctionCombineViewModel::class.java]
        messagePushViewModel = ViewModelProvider(this)[MessagePushViewModel::class.java]
        deviceFunctionCombineViewModel = ViewModelProvider(this)[DeviceFunctionCombineViewModel::class.java]
        alarmId = intent.getIntExtra("alarm_id", -1)
        device = intent.getSerializableExtra("device") as Device?
        channelNum = intent.getIntExtra("channelNum", -1)

        // Observers are attached first so that loading and toast events from the requests started
        // below reach the UI.
        observeViewModels()
        initView()
        // solar不获取报警推送
        if (device?.showEsf() != true)
            // For showEsf devices the alarm config is loaded later, in getMessagePushState, after
            // the switch state has been resubmitted; that path only runs when alarmId is -1.
            getAlarmPush()
        // nvrCasIpc is assigned inside initData before any state request starts, and the replies
        // read it.
        initData()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initData() {
        // 注册回调
        requestDataLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onRequestDataResult(result)
        }
        // Evaluated once; later taps and replies all branch on this stored value.
        nvrCasIpc = device?.cloudDevice?.deviceType == 3 && channelNum != -1
        //告警消息
        if (alarmId == -1) {
            getMessagePushState()
            getDeviceOfflineState()
            binding.msgNotificationView.visibility = View.VISIBLE
            binding.msgDeviceOfflineView.visibility = View.VISIBLE
        } else {
            // For a specific alarm id the switch rows and the alarm type row are hidden and no
            // switch state is requested.
            binding.msgNotificationView.visibility = View.GONE
            binding.msgDeviceOfflineView.visibility = View.GONE
            binding.msgDeviceAlarmMessageType.visibility = View.GONE
        }

        // Same condition as nvrCasIpc; in that case the offline row gets a channel-offline title.
        if (device?.cloudDevice?.deviceType == 3 && channelNum != -1) {//nvr单通道设备
            binding.msgDeviceOfflineView.showTitle(DimenUtils.getString(StringRes2.break_msg_channel_offline));
        }

        binding.msgNotificationView.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {
            // Tapping the row's error state retries the load.
            override fun onErrorClick() {
                getMessagePushState()
            }

            override fun onSwitchClick(isOpen: Boolean) {
                // isOpen is the state before the tap, since the requests send !isOpen as the new
                // value. Turning the switch on for a device whose ability is empty or Esf first
                // shows a confirm dialog, and the request then runs from onConfirmSwitchChange;
                // Cancel sends nothing.
                if (!isOpen) {
                    if (AbilityUtils.isAbilityEmpty(device?.cloudDevice?.ability) || AbilityUtils.isEsfAbility(device?.cloudDevice?.ability)) {
                        val builder = CommonAlertDialog.Builder(this@AlarmPushActivity)
                            .setMessageTitle(resources.getString(StringRes2.hot_tips)).setMessage(StringRes2.message_alarm_push_open_tip)
                            .setPositiveBtnTextColor(resources.getColor(ColorRes.color_common_default_main_bg))
                            .setPositiveButton(StringRes2.mobile_common_confirm,
                                CommonAlertDialog.OnDialogButtonClickListener { dialog, which ->

                                    onConfirmSwitchChange(isOpen, dialog, which)
                                }).setNegativeBtnTextColor(resources.getColor(ColorRes.color_common_default_main_bg))
                            .setNegativeButton(StringRes2.common_cancel, null).setCancelable(false)//外部点击事件
                        builder.showTitle(true)
                        builder.show()
                        return
                    }
                }
                // Turning the switch off, or on for other devices, goes straight to the request.
                handleSwitchClick(isOpen)
            }

        })
        binding.msgDeviceOfflineView.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {
            override fun onErrorClick() {
                getDeviceOfflineState()
            }

            override fun onSwitchClick(isOpen: Boolean) {
                // The offline flag is sent as !isOpen; on success the server value is stored and
                // shown, on failure the switch is reset to isOpen, the value before the tap.
                binding.msgDeviceOfflineView.showLoading(true)
                messagePushViewModel.setDeviceOfflineState(
                    device?.cloudDevice,
                    channelNum.toString(),
                    !isOpen
                ) { success: Boolean, offlineOpen: Boolean ->
                    if (success) {
                        this@AlarmPushActivity.offlineOpen = offlineOpen
                        refreshSwitchVisibility()
                        binding.msgDeviceOfflineView.showSwitch(true, offlineOpen)
                    } else {
                        binding.msgDeviceOfflineView.showSwitch(true, isOpen)
                    }
                }
            }
        })
    }


    /**
     * Adds the device, its serial (empty when missing) and the channel number as text, then
     * forwards the five-value reply: success followed by the four flags in the order they were
     * sent. showPageLoading is passed through unchanged; switch taps pass false after putting
     * their row into loading, while choice and time taps pass true.
     */
    private fun requestSetNewMsgReceiveState(
        isOpen:Boolean,
        isMessageOpen: Boolean,
        isChannelOpen: Boolean,
        isChannelMessageOpen: Boolean,
        showPageLoading:Boolean,
        deviceMsgPushTime:String,
        callback: ((Boolean, Boolean, Boolean, Boolean,Boolean) -> Unit)?
    ) {
        messagePushViewModel.setNewMsgReceiveState(
            device,
            isOpen,
            isMessageOpen,
            isChannelOpen,
            isChannelMessageOpen,
            device?.cloudDevice?.sn?:"",
            channelNum.toString(),
            showPageLoading,
            deviceMsgPushTime
        ) { success, messageHistoryData, messagePushOpenData, channelOpenData, channelMessagePushopenData ->
            callback?.invoke(success,messageHistoryData, messagePushOpenData, channelOpenData,channelMessagePushopenData)
        }
    }

    /**
     * Takes the same arguments as requestSetNewMsgReceiveState but calls
     * setNewMsgReceiveStateEsfOnly, whose reply is only the success flag, so no field is updated
     * from it.
     */
    private fun requestSetNewMsgReceiveStateEsfOnly(
        isOpen:Boolean,
        isMessageOpen: Boolean,
        isChannelOpen: Boolean,
        isChannelMessageOpen: Boolean,
        showPageLoading:Boolean,
        deviceMsgPushTime:String,
        callbackRequest: ((Boolean) -> Unit)?
    ) {
        messagePushViewModel.setNewMsgReceiveStateEsfOnly(
            device,
            isOpen,
            isMessageOpen,
            isChannelOpen,
            isChannelMessageOpen,
            device?.cloudDevice?.sn?:"",
            channelNum.toString(),
            showPageLoading,
            deviceMsgPushTime
        ) { success ->
            callbackRequest?.invoke(success)
        }
    }

    /**
     * 通过EsfOnly接口提交开关状态，并回调请求结果
     */
    private fun fakeSwitchRequest(isOpen: Boolean, requestResult: (Boolean) -> Unit) {
        // Receives the negated current state from requestEsfSwitch, so on the nvrCasIpc path
        // !isOpen gives back the value just loaded: channelOpenData true becomes isOpen false, and
        // channelPushOpen is sent as true. Without alarm separation the second flag is sent as
        // !messagePushOpen, and the fourth follows the resubmitted channel value.
        if (nvrCasIpc) {
            requestSetNewMsgReceiveStateEsfOnly(
                messagePushOpen,
                if (device?.cloudDevice?.supportAlarmSeparation() == true) channelOpen else !messagePushOpen,
                !isOpen,
                if (device?.cloudDevice?.supportAlarmSeparation() == true) channelMessageOpen else !isOpen,
                false,
                pushTime
            ) {
                // The result is handed on before logging; getMessagePushState's callback does not
                // read it and loads the alarm config either way.
                requestResult(it)
                AppLogger.log("479207","restesf--isNvrCasIpc-success")
            }
        } else {
            // Here isOpen is not used: the stored flags are resubmitted, with channelOpen replaced
            // by messagePushOpen and channelMessageOpen by !channelPushOpen when alarm separation
            // is unsupported.
            requestSetNewMsgReceiveStateEsfOnly(
                messagePushOpen,
                if (device?.cloudDevice?.supportAlarmSeparation() == true) channelOpen else messagePushOpen,
                channelPushOpen,
                if (device?.cloudDevice?.supportAlarmSeparation() == true) channelMessageOpen else !channelPushOpen,
                false,
                pushTime) {
                requestResult(it)
                AppLogger.log("479207","restesf--isNotNvrCasIpc-success")
                }
        }
    }

    /**
     * Called for showEsf devices after the state load; it passes the negation of the loaded switch
     * value, which fakeSwitchRequest negates back on the nvrCasIpc path.
     */
    private fun requestEsfSwitch(isOpenNow: Boolean, requestResult: (Boolean) -> Unit) {
        AppLogger.log("479207","restesf")
        fakeSwitchRequest(!isOpenNow,requestResult)
    }

    /**
     * 接口成功请求后后续操作
     * 刷新开关显示状态
     */
    private fun refreshSwitchVisibility() {
        // Redraws the push-choice rows from the fields alone, so it must run after they are
        // updated. Example on the device path: messagePushOpen true, channelOpen false and
        // separation supported make both choice rows visible, select 'not push', and show the
        // alarm type row.
        if (nvrCasIpc) {
            // nvr单通道
            if (!channelMessageOpen) {
                binding.msgAppNotPushView.showSelect(true)
                binding.msgAppPushView.showSelect(false)
            } else {
                binding.msgAppNotPushView.showSelect(false)
                binding.msgAppPushView.showSelect(true)
            }
            binding.msgAppPushView.visibility =
                if (channelPushOpen && device?.cloudDevice?.supportAlarmSeparation() == true) View.VISIBLE else View.GONE
            binding.msgAppNotPushView.visibility =
                if (channelPushOpen && device?.cloudDevice?.supportAlarmSeparation() == true) View.VISIBLE else View.GONE
            binding.msgDeviceAlarmMessageType.visibility =
                if (channelPushOpen) View.VISIBLE else View.GONE
        } else {
            if (!channelOpen) {
                binding.msgAppNotPushView.showSelect(true)
                binding.msgAppPushView.showSelect(false)
            } else {
                binding.msgAppNotPushView.showSelect(false)
                binding.msgAppPushView.showSelect(true)
            }
            binding.msgAppPushView.visibility =
                if (messagePushOpen && device?.cloudDevice?.supportAlarmSeparation() == true) View.VISIBLE else View.GONE
            binding.msgAppNotPushView.visibility =
                if (messagePushOpen && device?.cloudDevice?.supportAlarmSeparation() == true) View.VISIBLE else View.GONE
            binding.msgDeviceAlarmMessageType.visibility =
                if (messagePushOpen) View.VISIBLE else View.GONE
            // Only the device path refreshes the time section; it reads the switch views, so the
            // switch callbacks update the main switch before calling here.
            refreshRightContent()
        }


    }

    /**
     * 进行开关后续操作
     */
    private fun handleSwitchClick(isOpen: Boolean) {
        // The row shows loading here, and the callback replaces it with showSwitch or
        // showErrorView.
        binding.msgNotificationView.showLoading(true)
        // On the nvrCasIpc path the channel push flag toggles and messagePushOpen is resubmitted
        // unchanged; the reply's last two values update channelPushOpen and channelMessageOpen.
        // Without separation channelOpen is sent as !messagePushOpen and channelMessageOpen as the
        // new channel value.
        if (nvrCasIpc) {
            // 单通道使用通道开关
            requestSetNewMsgReceiveState(
                messagePushOpen,
                if (device?.cloudDevice?.supportAlarmSeparation() == true) channelOpen else !messagePushOpen,
                !isOpen,
                if (device?.cloudDevice?.supportAlarmSeparation() == true) channelMessageOpen else !isOpen,
                false,
                pushTime
            ) { success, _, _, channelOpen, channelMessageOpen ->
                if (success) {
                    binding.msgNotificationView.showSwitch(true, channelOpen)
                    this.channelPushOpen = channelOpen
                    this.channelMessageOpen = channelMessageOpen
                    refreshSwitchVisibility()
                } else {
                    binding.msgNotificationView.showErrorView(true)
                }
            }
        } else {
            // On the device path messagePushOpen toggles, and without separation channelOpen
            // mirrors it while channelMessageOpen is sent as !channelPushOpen. Example: isOpen
            // false sends messagePushOpen true and channelOpen true, and the reply's second and
            // third values are stored.
            requestSetNewMsgReceiveState(
                !isOpen,
                if (device?.cloudDevice?.supportAlarmSeparation() == true) channelOpen else !isOpen,
                channelPushOpen,
                if (device?.cloudDevice?.supportAlarmSeparation() == true) channelMessageOpen else !channelPushOpen,
                false,
                pushTime
            ) { success, messageOpen, channelOpen, _, _ ->
                if (success) {
                    binding.msgNotificationView.showSwitch(true, messageOpen)
                    this.messagePushOpen = messageOpen
                    this.channelOpen = channelOpen
                    refreshSwitchVisibility()
                } else {
                    binding.msgNotificationView.showErrorView(true)
                }
            }
        }
    }

    /**
     * Runs the toggle first and then closes the dialog; the dialog was built non-cancelable, so
     * only its buttons close it.
     */
    private fun onConfirmSwitchChange(isOpen: Boolean, dialog: CommonAlertDialog, which: Int) {
        handleSwitchClick(isOpen)
        dialog.dismiss()
    }

    /**
     * Hides the save text and the right title button, so changes are sent only by the individual
     * requests. The title is chosen by alarmId, and ids not listed keep the layout's title.
     */
    private fun initView() {
        binding.title.backBtn.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.title.backBtn.setOnClickListener(this)
        binding.title.rightBtn.visibility = View.INVISIBLE
        binding.title.saveText.apply {
            text = resources.getString(StringRes2.common_save)
            visibility = View.GONE
        }
        binding.msgAppNotPushView.setOnClickListener(this)
        binding.msgAppPushView.setOnClickListener(this)
        binding.msgDeviceAlarmMessageType.setOnClickListener(this)
        binding.msgAlarmTimeSection.setOnClickListener(this)
        when (alarmId) {
            48 -> binding.title.titleText.text =
                resources.getString(StringRes2.message_common_action_analysis)

            47 -> binding.title.titleText.text =
                resources.getString(StringRes2.Device_Alarm_Voice_Abnormal)

            34 -> binding.title.titleText.text =
                resources.getString(StringRes2.text_goods_testing)

            -1 -> binding.title.titleText.text = resources.getString(StringRes2.bottom_bar_message)

            49 -> binding.title.titleText.text =
                resources.getString(StringRes2.web_cos_gateway_exception_type_16)

            1 -> binding.title.titleText.text =
                resources.getString(StringRes2.web_cos_gateway_warning318)
        }
    }

    /**
     * Only a RESULT_OK reply to RESULT_PUSH_CONFIG that carries the config extra replaces
     * eventReportConfig; any other reply leaves the loaded config as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    RESULT_PUSH_CONFIG -> { //保存返回的推送配置
                        if (data != null) {
                            if (data.hasExtra(KEY_EVENT_REPORT_CONFIG)) {
                                eventReportConfig =
                                    data.getSerializableExtra(KEY_EVENT_REPORT_CONFIG) as DeviceEventReportConfig?
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Always reports RESULT_OK with the current config, which is null if nothing was loaded or
     * returned.
     */
    override fun onBackPressed() {
        val data = Intent()
        data.putExtra(KEY_EVENT_REPORT_CONFIG, eventReportConfig)
        setResult(RESULT_OK, data)
        super.onBackPressed()
    }


    override fun onClick(v: View?) {

        // A null view falls back to -1, which matches no branch.
        when (val viewId = v?.id ?: -1) {
            ViewIds.title_left_image -> onBackPressed()

            ViewIds.msg_app_not_push_view,
            ViewIds.msg_app_push_view -> {
                // The selection is drawn before the request, so after a failure the rows stay as
                // tapped while the main switch shows its error view.
                if (viewId == ViewIds.msg_app_not_push_view) {
                    binding.msgAppNotPushView.showSelect(true)
                    binding.msgAppPushView.showSelect(false)
                    if (nvrCasIpc) {
                        // Choosing 'not push' sends channelMessageOpen false on the nvrCasIpc
                        // path, or channelOpen false on the device path, and resubmits the other
                        // three flags as stored.
                        requestSetNewMsgReceiveState(
                            messagePushOpen,
                            channelOpen,
                            channelPushOpen,
                            false,
                            true,
                            pushTime
                        ) { success, _, _, channelPushOpen, channelMessageOpen ->
                            if (success) {
                                binding.msgNotificationView.showSwitch(true, channelPushOpen)
                                this.channelPushOpen = channelPushOpen
                                this.channelMessageOpen = channelMessageOpen
                                refreshSwitchVisibility()
                            } else {
                                binding.msgNotificationView.showErrorView(true)
                            }
                        }
                    } else {
                        requestSetNewMsgReceiveState(
                            messagePushOpen,
                            false,
                            channelPushOpen,
                            channelMessageOpen,
                            true,
                            pushTime
                        ) { success, messageOpen, channelOpen, _, _ ->
                            if (success) {
                                binding.msgNotificationView.showSwitch(true, messageOpen)
                                this.messagePushOpen = messageOpen
                                this.channelOpen = channelOpen
                                refreshSwitchVisibility()
                            } else {
                                binding.msgNotificationView.showErrorView(true)
                            }
                        }
                    }
                } else {
                    binding.msgAppNotPushView.showSelect(false)
                    binding.msgAppPushView.showSelect(true)
                    if (nvrCasIpc) {
                        // The 'push' choice mirrors the branch above, with true in the same
                        // position.
                        requestSetNewMsgReceiveState(
                            messagePushOpen,
                            channelOpen,
                            channelPushOpen,
                            true,
                            true,
                            pushTime
                        ) { success, _, _, channelPushOpen, channelMessageOpen ->
                            if (success) {
                                binding.msgNotificationView.showSwitch(true, channelPushOpen)
                                this.channelPushOpen = channelPushOpen
                                this.channelMessageOpen = channelMessageOpen
                                refreshSwitchVisibility()
                            } else {
                                binding.msgNotificationView.showErrorView(true)
                            }
                        }
                    } else {
                        requestSetNewMsgReceiveState(
                            messagePushOpen,
                            true,
                            channelPushOpen,
                            channelMessageOpen,
                            true,
                            pushTime
                        ) { success, messageOpen, channelOpen, _, _ ->
                            if (success) {
                                binding.msgNotificationView.showSwitch(true, messageOpen)
                                this.messagePushOpen = messageOpen
                                this.channelOpen = channelOpen
                                refreshSwitchVisibility()
                            } else {
                                binding.msgNotificationView.showErrorView(true)
                            }
                        }
                    }

                }
            }

            ViewIds.msg_device_alarm_message_type -> {
                (if (AbilityUtils.isEsfAbility(device?.cloudDevice?.ability)) {
                    val device1 = RouterProviders.providers.getPlayProvider().getDevices().find { it.deviceId == device?.cloudDevice?.sn }
                    device1?.let { it1 -> RouterProviders.providers.getDeviceActions().launchChannelPicker(this, channelNum.toString(), it1,requestDataLauncher) }
                } else{
                    // Other devices open AlarmPush1LevelActivity with the current config, and its
                    // reply reaches onActivityResult under RESULT_PUSH_CONFIG.
                    val intent = Intent(this, AlarmPush1LevelActivity::class.java)
                    intent.putExtra("device", device)
                    intent.putExtra(KEY_EVENT_REPORT_CONFIG, this.eventReportConfig)
                    intent.putExtra("channelNum", channelNum)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivityForResult(intent, RESULT_PUSH_CONFIG)
                })
            }
            ViewIds.msg_alarm_time_section -> {
                // The stored text is parsed to preset the dialog; the first lambda passed is
                // empty.
                val pushTimeBean =parsePushTimeBean(pushTime)
                showPushTimeDialog(
                    getString(StringRes2.device_setting_privacy_time_section),
                    pushTimeBean,
                    { },
                    { pushTimeBean ->
                        val pushTimeStr = formatPushTimeBean(pushTimeBean)
                        // The new time is sent with the four flags unchanged and stored only after
                        // success, so on failure pushTime and the shown text keep the old value.
                        requestSetNewMsgReceiveState(
                            messagePushOpen,
                            channelOpen,
                            channelPushOpen,
                            channelMessageOpen,
                            true,
                            pushTimeStr)
                            {success, _, _, _, _ ->
                                if (success) {
                                    this.pushTime = pushTimeStr
                                    refreshRightContent()
                                } else {
                                    showToast(StringRes2.common_msg_save_cfg_failed)
                                }
                            }
                    }
                )
            }
        }
    }

    /**
     * 数据显示无论什么设备都会请求接口进行相应展示，但对显示规则和后续跳转不同
     */
    private fun getAlarmPush() {
        // The callback stores the config later passed to the alarm type screen, shows the row's
        // arrow and clears its loading.
        binding.msgDeviceAlarmMessageType.showLoading(true)
        deviceFunctionCombineViewModel.loadEventReportConfig(device, channelNum) {
            this.eventReportConfig = it
            binding.msgDeviceAlarmMessageType.showRightArrow(true)
            binding.msgDeviceAlarmMessageType.showLoading(false)
        }
    }

    private fun getDeviceOfflineState() {
        // On failure the offline row shows its error view, and tapping it calls this method again.
        binding.msgDeviceOfflineView.showLoading(true)
        messagePushViewModel.getDeviceOfflineState(
            device?.cloudDevice,
            channelNum.toString()
        ) { success: Boolean, offlineOpen:Boolean ->
            if (success) {
                this.offlineOpen = offlineOpen
                refreshSwitchVisibility()
                binding.msgDeviceOfflineView.showSwitch(true, offlineOpen)
            } else {
                binding.msgDeviceOfflineView.showErrorView(true)
            }
        }
    }

    private fun getMessagePushState() {
        binding.msgNotificationView.showLoading(true)
        // The subscription state from AlarmSubscribeManager and the serial, used as subscriber id,
        // are sent with the request.
        val isSubscribed = AlarmSubscribeManager.getInstance().isSubscribed
        val suberId: String? = device?.cloudDevice?.sn
        messagePushViewModel.getNewMsgReceiveState(
            isSubscribed,
            device,
            suberId,
            channelNum.toString()
        ) { success:Boolean, messageHistoryData:Boolean, messagePushOpenData:Boolean, channelOpenData:Boolean, channelMessagePushopenData:Boolean,pushTime:String? ->
            if (success) {
                // The reply's names do not match the fields: its second to fifth values go, in
                // order, into messagePushOpen, channelOpen, channelPushOpen and
                // channelMessageOpen. A null time becomes an empty string.
                this.messagePushOpen = messageHistoryData
                this.channelOpen = messagePushOpenData
                this.channelPushOpen = channelOpenData
                this.channelMessageOpen = channelMessagePushopenData
                this.pushTime = pushTime ?: ""
                // The main switch shows channelPushOpen for a single NVR channel and
                // messagePushOpen otherwise, matching what handleSwitchClick toggles.
                if (nvrCasIpc){
                    binding.msgNotificationView.showSwitch(true, channelOpenData)
                }else {
                    binding.msgNotificationView.showSwitch(true, messageHistoryData)
                }
                refreshSwitchVisibility()
                // SOLAR设备先提交开关状态，成功后再获取报警推送
                if (device?.showEsf() == true) {
                    // The value just shown is passed, so the EsfOnly request resubmits the current
                    // state before the alarm config is read.
                    if (nvrCasIpc) {
                        requestEsfSwitch(channelOpenData) {
                            getAlarmPush()
                        }
                    } else {
                        requestEsfSwitch(messageHistoryData) {
                            getAlarmPush()
                        }
                    }
                }
            } else {
                binding.msgNotificationView.showErrorView(true)
            }
        }
    }

    private fun refreshRightContent() {
        // Nothing changes when the device has no cloud device. The condition groups as (not NVR
        // and not VTH) or channelNum -1, so a whole device always qualifies and only NVR or VTH
        // channels hide the time section. When the 'push' row is visible its switchOpen decides;
        // otherwise the main switch decides.
        val cloudDevice = device?.cloudDevice ?: return
        // 推送时间段：NVR/VTH的通道不显示
        if (!cloudDevice.isNVRDevice && !cloudDevice.isVTHDevice || channelNum == -1) {
            if (binding.msgAppPushView.visibility == View.VISIBLE) {
                if (binding.msgAppPushView.switchOpen) {
                    binding.msgAlarmTimeSection.visibility = View.VISIBLE
                    binding.msgAlarmTimeSection.showRightContent(formatPushTimeStr(pushTime))
                } else {
                    binding.msgAlarmTimeSection.visibility = View.GONE
                }
            } else {
                if (binding.msgNotificationView.switchOpen) {
                    binding.msgAlarmTimeSection.visibility = View.VISIBLE
                    binding.msgAlarmTimeSection.showRightContent(formatPushTimeStr(pushTime))
                } else {
                    binding.msgAlarmTimeSection.visibility = View.GONE
                }
            }
        } else  {
            binding.msgAlarmTimeSection.visibility = View.GONE
        }
    }

    private fun observeViewModels() {
        // Both view models drive the same progress dialog, so whichever emits false last hides it,
        // even while the other is still loading.
        alarmPushViewModel.showLoading.observe(this) { show ->
            onShowLoadingChanged(show)
        }
        alarmPushViewModel.toastTip.observe(this) { tip ->
            onToastTipChanged(tip)
        }
        messagePushViewModel.showLoading.observe(this) { showLoading ->
            onMessagePushLoadingChanged(showLoading)
        }
        messagePushViewModel.toastTipStr.observe(this) { tipStr ->
            onToastTipStrChanged(tipStr)
        }
    }

    private fun onShowLoadingChanged(show: Boolean) {
        if (show) {
            showProgressDialog(StringRes2.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
    }

    private fun onToastTipChanged(tip: Int) {
        showToast(tip)
    }

    private fun onMessagePushLoadingChanged(showLoading: Boolean) {
        if (showLoading) {
            showProgressDialog(StringRes2.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
    }

    private fun onToastTipStrChanged(tipStr: String?) {
        showToast(tipStr)
    }

    private fun onRequestDataResult(result: ActivityResult) {
        // Acts only on RESULT_OK with activity_result_message_page_refresh set. The general page
        // then reloads both switch states and shows the alarm type row, while a specific alarm id
        // hides all three rows again.
        val resultCode = result.resultCode
        if (resultCode == RESULT_OK) {
            // 成功
            val data = result.data
            AppLogger.log("479207",data?.extras.toString())
            if (data != null) {
                if (data.getBooleanExtra("activity_result_message_page_refresh", false)) {
                    //告警消息
                    if (alarmId == -1) {
                        getMessagePushState()
                        getDeviceOfflineState()
                        binding.msgNotificationView.visibility = View.VISIBLE
                        binding.msgDeviceOfflineView.visibility = View.VISIBLE
                        binding.msgDeviceAlarmMessageType.visibility = View.VISIBLE
                    } else {
                        binding.msgNotificationView.visibility = View.GONE
                        binding.msgDeviceOfflineView.visibility = View.GONE
                        binding.msgDeviceAlarmMessageType.visibility = View.GONE
                    }
                }
            }
        }
    }
}
