/*
 * Shows the outcome of a device-pairing attempt in one activity. It builds a different result view
 * for each DeviceLinkResult and places it in resultContainer. The result arrives as a parcelable
 * intent extra and is stored in linkResult, which then decides the title icon, the exit
 * confirmation and which builder createLinkResultView calls. Most failure views end the screen
 * with a numeric result code or cancel the shared AddDeviceFlowProvider flow, so the launching
 * screen decides what happens next. The success view edits the device name, time zone and
 * daylight-saving settings held by the view model, and submitDeviceInfo sends them on exit or from
 * the action buttons.
 */
package com.ralrevel.add_device.ui.result

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.devicecontrol.LocalDstRecord
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.R
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultActivityBinding
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultCloudTimeoutViewBinding
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultConnectFailByBleViewBinding
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultConnectFailByWifiViewBinding
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultConnectTimeoutViewBinding
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultDeviceInitErrorViewBinding
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultDevicePwdErrorViewBinding
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultDevicePwdLimitViewBinding
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultSuccessViewV2Binding
import com.ralrevel.add_device.databinding.SmbAddDeviceLinkResultWifiErrorViewBinding
import com.ralrevel.add_device.ext.showSimCardReminder
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.link.AddDeviceNavigator
import com.ralrevel.add_device.link.DeviceLinkResult
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.guide.SmbAddDeviceGuideActivity
import com.ralrevel.add_device.ui.guide.SmbInputWifiPwdActivity
import com.ralrevel.add_device.ui.link.SmbLinkActivity
import com.ralrevel.add_device.ui.view.ClickablePart
import com.ralrevel.add_device.ui.view.RichLine
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.add_device.utils.MaxLengthFilter
import com.ralrevel.bean.LinkedChanelEntity
import com.ralrevel.bean.SmbChannelLinkConfig
import com.ralrevel.extensions.tagOf as logTag
import com.galtedex.core.utils.clickWithTrigger
import com.galtedex.core.utils.launchOnMainSafe
import event.WiredOnlineSuccessEvent
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import views.setVisible

/**
 * The view model comes from the viewModels delegate and is handed to the base class through
 * createViewModel, so both sides use the same instance.
 */
class SmbLinkResultActivity :
    BaseVMActivity<SmbAddDeviceLinkResultActivityBinding, SmbLinkResultViewModel>(SmbAddDeviceLinkResultActivityBinding::inflate) {
    /**
     * Set in showLinkResult from the intent. getLeftIconRes, doFinish, shouldConfirmExit and the
     * event observer all read it, so calling any of them before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linkResult: DeviceLinkResult


    /**
     * Both launchers are registered in initView, before the activity is started as the Activity
     * Result API requires. They outlive any single result view, which reaches them only through
     * the callbacks below.
     */
    private lateinit var selectTZLauncher: ActivityResultLauncher<Intent>
    private lateinit var setSummerTimeLauncher: ActivityResultLauncher<Intent>

    /**
     * Reassigned each time a success view is built, so a returned result updates that view's
     * bindings. While a callback is null, a result from its launcher is ignored.
     */
    private var selectTzCallback: ((ActivityResult) -> Unit)? = null
    private var setSummerTimeCallback: ((ActivityResult) -> Unit)? = null

    private val viewModel: SmbLinkResultViewModel by viewModels()

    override fun createViewModel(): SmbLinkResultViewModel {
        return viewModel
    }


    companion object {
        /**
         * 跳转到配网结果页面
         */
        fun start(
            context: Context, addType: Int,
            linkResult: DeviceLinkResult,
            activityResultLauncher: ActivityResultLauncher<Intent>?,
        ) {
            context.apply {
                // The extras are stored under the keys "addType" and "linkResult"; showLinkResult
                // reads the second one back by that exact key.
                val intent = Intent(this, SmbLinkResultActivity::class.java)
                intent.putExtra("addType", addType)
                intent.putExtra("linkResult", linkResult)
                // With a null launcher the screen is started plainly and its result codes 100, 101
                // and 102 go back to no caller. With a launcher they are delivered to the caller's
                // result callback.
                if (activityResultLauncher == null) startActivity(intent) else activityResultLauncher.launch(
                    intent
                )
            }
        }


    }

    /**
     * Moves the shared device-state flow to the router page. Only the password-limit view calls
     * it, when AddDeviceContext.activities holds no SmbLinkActivity.
     */
    private fun sendLinkCancelEvent() {
        AddDeviceFlowProvider
            .asDeviceStateFlow()
            .navigateToPage(AddDeviceNavigator.Page.RouterPage)
    }

    /**
     * Cancels the shared device-state flow. The finish buttons of the BLE, search and cloud
     * failure views call it without finishing this activity themselves.
     */
    private fun cancelFlow() {
        AddDeviceFlowProvider
            .asDeviceStateFlow()
            .onCancel()
    }

    override fun getLeftIconRes(): Int? {
        // A successful link shows a back arrow and any failure shows a close icon. This matches
        // shouldConfirmExit, which asks for confirmation only on failures.
        return if (linkResult is DeviceLinkResult.LinkCloudSuccess) {
            R.drawable.smb_icon_common_back_24_n
        } else {
            R.drawable.smb_icon_common_close_24_n;
        }
    }

    override fun getRightIconRes(): Int? {
        return null
    }

    override fun onTitleBack() {
        onBackPressed()
    }

    /**
     * On leaving a successful result, the entered name and time settings are submitted through the
     * view model. Failure results submit nothing here.
     */
    override fun onBackRequested() {
        if (linkResult is DeviceLinkResult.LinkCloudSuccess) {
            launchOnMainSafe {
                viewModel.save()
            }
        }
        super.onBackRequested()
    }

    override fun shouldConfirmExit(): Boolean {
        return linkResult !is DeviceLinkResult.LinkCloudSuccess
    }

    /**
     * Subscribes to the event bus for the exit signal. When it arrives with a successful result,
     * device info is submitted the same way doFinish does it; all other events are ignored.
     */
    override fun initObserver() {
        super.initObserver()
        FlowEventBus.observeForever<DeviceEvent> {
            when (it.event) {
                EventEnum.EVENT_ADD_HOME_IS_EXIT_ACTIVITY -> {
                    if (linkResult is DeviceLinkResult.LinkCloudSuccess) {
                        launchOnMainSafe {
                            viewModel.save()
                        }
                    }
                }

                else -> {

                }
            }

        }
        launchOnMainSafe {
            observeWiredOnlineSuccess(this@SmbLinkResultActivity)
        }
    }

    override fun initView() {
        // Registration happens here rather than in the view builders, because the builders run
        // again from onNewIntent, and registering after the activity has started is not allowed.
        selectTZLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            selectTzCallback?.invoke(it)
        }
        setSummerTimeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                setSummerTimeCallback?.invoke(it)
            }

        showLinkResult(this@SmbLinkResultActivity.intent)
    }

    /**
     * A new intent reuses this instance: linkResult is replaced and the container is rebuilt, so
     * the icon and exit behaviour follow the newest result.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
           showLinkResult(it)
        }
    }

    override fun initData() {
    }

    private fun showLinkResult(intentArg: Intent) {
        // The intent must carry a DeviceLinkResult under "linkResult", as navigate puts it. A
        // missing extra fails at !! and an extra of another type fails at the cast.
        val linkResult1 = intentArg.getParcelableExtra<Parcelable>("linkResult")!! as DeviceLinkResult
        linkResult = linkResult1
        val view = createLinkResultView()
        // Old views are removed first, so a repeated call from onNewIntent leaves exactly one
        // result view, stretched to fill the container.
        actViewBinding.resultContainer.removeAllViews()
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        actViewBinding.resultContainer.addView(view, lp)
    }

    /**
     * BLE failure: retry ends the screen with code 100 via finishWithSuccess, while the finish
     * button cancels the flow.
     */
    private fun getBleConnectFailView(): View {
        val bind = SmbAddDeviceLinkResultConnectFailByBleViewBinding.inflate(LayoutInflater.from(this))

        // 再次尝试
        bind.btnRetryAgain.clickWithTrigger {
            finishWithSuccess()
        }
        // 直接退出
        bind.btnFinish.clickWithTrigger {
            cancelFlow()
        }
        return bind.root
    }

    /**
     * Wi-Fi configuration failure: choosing Wi-Fi again opens SmbInputWifiPwdActivity and closes
     * this screen. The two hints are numbered in code with "1." and "2.", and the second joins the
     * LAN tip with the wired-add label.
     */
    private fun getConfigWifiPwdFailView(): View {
        val bind = SmbAddDeviceLinkResultConnectFailByWifiViewBinding.inflate(LayoutInflater.from(this))
        // 重新选择 WiFi
        bind.btnRetrySelectWifi.clickWithTrigger {
            SmbInputWifiPwdActivity.start(this@SmbLinkResultActivity)
            finish()
        }
        val list: MutableList<String> = mutableListOf()
        list.add(
            "1." + this@SmbLinkResultActivity.getString(R.string.Device_Add_Device_Link_Failed_Wifi_Frequency_Tip_)
        )
        list.add("2." + this@SmbLinkResultActivity.getString(R.string.Device_Add_Device_Link_Failed_Change_Lan_Tip_) + this@SmbLinkResultActivity.getString(R.string.Device_Add_By_Wired_))
        bind.multiLinesView.setMultiTextList(list)
        return bind.root

    }


    private fun getDeviceInitFailView(): View {
        val bind = SmbAddDeviceLinkResultDeviceInitErrorViewBinding.inflate(LayoutInflater.from(this))

        // 再试一次
        bind.btnRetryAgain.clickWithTrigger {
            // The current addStep is passed to setAddType before code 102 is returned, so the
            // caller receives both in that order.
            setAddType(AddDeviceFlowProvider.addStep)
            setResult(102)
            finish()

        }
        return bind.root
    }

    /**
     * Password error: retry returns code 101 through finishWithRetry.
     */
    private fun getDevicePwdErrorView(): View {
        val bind = SmbAddDeviceLinkResultDevicePwdErrorViewBinding.inflate(LayoutInflater.from(this))
        // 再试一次
        bind.btnRetryInputDevicePwd.clickWithTrigger {
            finishWithRetry()
        }

        return bind.root
    }

    /**
     * The countdown starts as soon as this view is built, so rebuilding the view from onNewIntent
     * calls startCountdown again.
     */
    private fun getDevicePwdLimitView(): View {
        val bind = SmbAddDeviceLinkResultDevicePwdLimitViewBinding.inflate(LayoutInflater.from(this))
        // 开始倒计时
        viewModel.startCountdown()

        // 监听倒计时
        launchOnMainSafe {
            // Each emitted value is the remaining count. A value of 0 switches the button to the
            // start label. Any other value updates the countdown text and shows the cancel label;
            // for example, emitting 3 formats 3 into the countdown string.
            viewModel.countdownSecondsFlow.collect {
                if (it == 0L) {
                    bind.retryButton.text =
                        this@SmbLinkResultActivity.getString(R.string.Device_Add_Password_Input_Limit_Start_Button)
                } else {
                    bind.secondText.text = this@SmbLinkResultActivity.getString(
                        R.string.Device_Add_Device_Input_Pwd_Limited_Retry_Time_Countdown,
                        it
                    )
                    // 倒计时未结束显示退出按钮
                    bind.retryButton.apply {
                        text = this@SmbLinkResultActivity.getString(R.string.Text_Cancel)
                    }
                }
            }
        }

        bind.retryButton.apply {
            clickWithTrigger {
                // The click ignores the countdown state, so both labels run the same code. If
                // AddDeviceContext.activities contains SmbLinkActivity the screen returns code
                // 101; otherwise the flow moves to the router page and the screen finishes.
                val isReInputPwd =
                    AddDeviceContext.instance.hasActivity(SmbLinkActivity::class.java)
                if (isReInputPwd) {
                    // 需要重新输入设备密码
                    finishWithRetry()
                } else {
                    launchOnMainSafe {
                        sendLinkCancelEvent()
                    }
                    finish()
                }

            }
        }


        // The title formats countdownMinutes from the view model into the continuous-error
        // message; it is set once, not updated by the countdown.
        bind.titleText.text = this@SmbLinkResultActivity.getString(
            R.string.Device_Add_Pwd_Continuous_Error,
            viewModel.countdownMinutes
        )

        return bind.root
    }

    /**
     * Search failure: the retry and finish buttons behave as in the BLE view. Only addStep 2
     * changes the text, with one tip for NVR devices and a rich list for IPC devices; other steps
     * and types keep the layout's default text.
     */
    private fun getSearchFailView(): View {
        val binding = SmbAddDeviceLinkResultConnectTimeoutViewBinding.inflate(LayoutInflater.from(this))
        binding.btnRetryAgain.clickWithTrigger {
            finishWithSuccess()
        }

        binding.btnFinish.clickWithTrigger {
            cancelFlow()
        }

        val flowProvider = AddDeviceFlowProvider
        if (flowProvider.addStep == 2) {
            if (flowProvider.deviceModel.isNvr()) {
                binding.multiLinesView.setMultiText(this@SmbLinkResultActivity.getString(R.string.Device_Add_NVR_Device_Connect_Fail_Tips))

            } else if (flowProvider.deviceModel.isIpc()) {
                binding.titleText.setText(R.string.online_search_no_device)
                val tipV2 = this@SmbLinkResultActivity.getString(R.string.Device_Add_Lan_Search_Fail_Tip1)
                val dhcpTip = this@SmbLinkResultActivity.getString(R.string.web_cos_to_set)
                val addOtherWay = this@SmbLinkResultActivity.getString(R.string.Device_Add_Other_Add_Way)

                // Each newline in the tip resource becomes its own line, so the numbering of these
                // lines comes from the resource text, while the lines appended below get their
                // prefixes in code.
                val lines = tipV2.split("\n")
                    .map { text ->
                        RichLine(text)
                    }.toMutableList()

                // The same web_cos_to_set string is formatted into the sentence and used as the
                // clickable part, so the clickable text matches the inserted words. Tapping it
                // opens SmbAddDeviceGuideActivity with the arguments 0, false and true.
                lines.add(
                    RichLine(
                        "3." + this@SmbLinkResultActivity.getString(
                            R.string.Device_Add_Check_Dhcp_Open,
                            this@SmbLinkResultActivity.getString(R.string.web_cos_to_set)
                        ),
                        clickableRanges = listOf(
                            ClickablePart(
                                text = dhcpTip,
                                underline = false,
                                onClick = {
                                    // 开启 DHCP
                                    SmbAddDeviceGuideActivity.start(this@SmbLinkResultActivity, 0, false, true)
                                }
                            )
                        )
                    )
                )

                // The fourth hint embeds the other-way label and makes that label clickable,
                // delegating to onTitleRightClick.
                lines.add(
                    RichLine(
                        "4." + this@SmbLinkResultActivity.getString(
                            R.string.Device_Add_Other_Add_Way_Tip,
                            addOtherWay
                        ),
                        clickableRanges = listOf(
                            ClickablePart(
                                text = addOtherWay,
                                underline = false,
                                onClick = {
                                    titleRightClick()
                                }
                            )
                        )
                    )
                )

                binding.multiLinesView.setRichLines(lines)
            }

        }
        return binding.root
    }

    /**
     * Cloud link failure: the NVR check comes before the IPC check, so an NVR always gets the
     * error-code text and LAN tip whatever addStep is. IPC devices branch on addStep 0, 1 and 2,
     * each returning early; any other case returns the layout with only the two buttons wired.
     */
    private fun getLinkCloudFailView(): View {
        val bind = SmbAddDeviceLinkResultCloudTimeoutViewBinding.inflate(LayoutInflater.from(this))

        bind.btnRetryAgain.clickWithTrigger {
            finishWithSuccess()
        }

        bind.btnFinish.clickWithTrigger {
            cancelFlow()
        }

        val deviceFlowProvider = AddDeviceFlowProvider
        if (deviceFlowProvider.deviceModel.isNvr()) {
            // 这里NVR设备也用了，错误码提示
            bind.connectFailText.setText(R.string.Service_Error_DC10020338)
            bind.multiLinesView.setMultiText(getString(R.string.Device_Add_Lan_Search_Fail_Tip1))
        } else {
            if (deviceFlowProvider.deviceModel.isIpc()) {
                if (deviceFlowProvider.addStep == 0) {
                    bind.connectFailText.setText(R.string.Service_Error_DC10020338)
                    val openByOtherWay: String = this@SmbLinkResultActivity.getString(
                        R.string.Device_Add_ARC_Connect_Fail_Result_Tips,
                        getString(R.string.Device_Add_Other_Add_Way)
                    )
                    val otherWay = getString(R.string.Device_Add_Other_Add_Way)
                    // Only lines of the formatted message that contain the other-way label get a
                    // clickable part. For instance, if the label is inserted on the last line,
                    // only that line becomes tappable.
                    val lines = openByOtherWay.split("\n").map { line ->
                        if (line.contains(otherWay)) {
                            RichLine(
                                content = line,
                                clickableRanges = listOf(
                                    ClickablePart(
                                        text = otherWay,
                                        underline = false,
                                        onClick = {
                                            titleRightClick()
                                        }
                                    )
                                )
                            )
                        } else {
                            RichLine(
                                content = line
                            )
                        }

                    }
                    bind.multiLinesView.setRichLines(lines)
                    return bind.root
                }

                if (deviceFlowProvider.addStep == 1) {
                    // Step 1 also reveals the subtitle row, whose SIM icon opens
                    // showSimCardReminder, and appends a DHCP line numbered "4." after the
                    // resource tips.
                    bind.connectFailText.setText(R.string.device_soft_ap_step7_confirm_error_tips1)
                    bind.subTitleLayout.setVisible(true)
                    bind.simIcon.clickWithTrigger {
                        this@SmbLinkResultActivity.showSimCardReminder()
                    }
                    val tipS = this@SmbLinkResultActivity.getString(R.string.Device_Add_Sim_Add_Fail_Tip1)
                    val dhcpTip = this@SmbLinkResultActivity.getString(R.string.web_cos_to_set)
                    val lines = tipS.split("\n").map { line ->
                        RichLine(
                            content = line
                        )
                    }.toMutableList().apply {
                        this.add(
                            RichLine(
                                content = "4." + this@SmbLinkResultActivity.getString(
                                    R.string.Device_Add_Check_Dhcp_Open,
                                    this@SmbLinkResultActivity.getString(R.string.web_cos_to_set)
                                ),
                                clickableRanges = listOf(
                                    ClickablePart(
                                        text = dhcpTip,
                                        underline = false,
                                        onClick = {
                                            // 开启 DHCP
                                            SmbAddDeviceGuideActivity.start(this@SmbLinkResultActivity, 0, false, true)
                                        }
                                    )
                                )
                            )
                        )
                    }
                    bind.multiLinesView.setRichLines(lines)
                    return bind.root
                }

                if (deviceFlowProvider.addStep == 2) {
                    // Step 2 writes the error code into titleText instead of connectFailText and
                    // appends the other-way hint numbered "3.".
                    bind.titleText.setText(R.string.Service_Error_DC10020338)

                    val tipS = this@SmbLinkResultActivity.getString(R.string.Device_Add_Lan_Search_Fail_Tip1)
                    val otherWay = this@SmbLinkResultActivity.getString(R.string.Device_Add_Other_Add_Way)

                    val lines = tipS.split("\n").map { line ->
                        RichLine(
                            content = line
                        )
                    }.toMutableList().apply {
                        add(
                            RichLine(
                                content = "3." + this@SmbLinkResultActivity.getString(R.string.Device_Add_Other_Add_Way_Tip, otherWay),
                                clickableRanges = listOf(
                                    ClickablePart(
                                        text = otherWay,
                                        underline = false,
                                        onClick = {
                                            titleRightClick()
                                        }
                                    )
                                )
                            )
                        )
                    }

                    bind.multiLinesView.setRichLines(lines)

                    return bind.root
                }

            }
        }

        return bind.root
    }

    @SuppressLint("StringFormatInvalid")
    private fun getLinkCloudSuccessView2(): View {
        val bind = SmbAddDeviceLinkResultSuccessViewV2Binding.inflate(LayoutInflater.from(this))


        // The time-zone result is a JSON string under "cityInfo". optInt gives 0 for a missing
        // "id" and optString gives empty text for a missing "TimeZoneUTC". A result other than
        // RESULT_OK, or one without the extra, leaves the shown zone unchanged.
        selectTzCallback = { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                val cityInfo = activityResult.data?.getStringExtra("cityInfo")
                cityInfo?.let {
                    val cityJs = JSONObject(it)
                    val id = cityJs.optInt("id")
                    val utc = cityJs.optString("TimeZoneUTC")
                    viewModel.deviceModel.timeZoneId = id
                    bind.timeZoneText.text = utc
                }
            }
        }
        setSummerTimeCallback = SummerTimeResultCallback(bind, this@SmbLinkResultActivity)
        // Each new DST record sets the toggle and jumps its drawable to the final state, so no
        // switch animation plays. getFlag decides whether the DST rows are shown; when they are,
        // the range reads start and end joined by a hyphen.
        viewModel.localDstRecord.removeObservers(this@SmbLinkResultActivity)
        viewModel.localDstRecord.observe(this@SmbLinkResultActivity,
            Observer {
                bind.dstToggle.isChecked = it?.isOpen == true
                bind.dstToggle.jumpDrawablesToCurrentState()
                if (it != null && it.summerTimeType != 0) {
                    bind.dstLayout.setVisible(true)
                    bind.dstZoneLine.setVisible(true)
                    bind.dstRangeText.text =
                        "${it.startTime}-${it.endTime}"
                } else {
                    bind.dstLayout.setVisible(false)
                    bind.dstZoneLine.setVisible(false)
                }
            })

        // 设置夏令时开关
        bind.dstToggle.setOnCheckedChangeListener { _, isChecked ->
            bind.dstRangeLayout.setVisible(isChecked)
            // Setting isChecked from the observer also fires this listener whenever the value
            // changes. The range row, the divider and the record's open state therefore follow the
            // record without extra code.
            bind.dstZoneLine.setVisible(isChecked)
            viewModel.localDstRecord.value?.isOpen = isChecked
        }
        // 设置夏令时时间范围
        bind.dstRangeLayout.clickWithTrigger {
            // Nothing opens while localDstRecord holds no value. Otherwise the bridge receives the
            // current range, the model's supportsDst result and the launcher whose result goes to
            // setSummerTimeCallback.
            viewModel.localDstRecord.value?.let {
                AddDeviceContext.deviceAddBridge
                    .showSummerTimeDialog(
                        this@SmbLinkResultActivity,
                        it.startTime,
                        it.endTime,
                        viewModel.deviceModel.supportsWeekSummerTime(),
                        setSummerTimeLauncher
                    )
            }

        }

        // When getDebugFlag is true, the time zone is taken from the bridge and queryDstRecord is
        // requested; this is the only call to queryDstRecord in this class.
        if (AddDeviceContext.debugFlag) {
            AddDeviceContext.deviceAddBridge
                .getSettingsRepository().let {
                    viewModel.deviceModel.timeZoneId = it.id
                    bind.timeZoneText.text = it.timeZoneUTC

                    viewModel.loadLocalDstRecord()
                }
        }
        // 设置时区
        bind.timeZoneLayout.clickWithTrigger {
            // A null timeZoneId is sent to the time-zone picker as 0, and the picker's result
            // comes back through selectTzCallback.
            AddDeviceContext.deviceAddBridge.openAreaSelector(
                this@SmbLinkResultActivity,
                viewModel.deviceModel.timeZoneId ?: 0,
                selectTZLauncher
            )

        }

        // Channel-capable devices get the add-channel text and the second experience text, and
        // Wi-Fi devices get only the first. If neither holds, visibility stays as the layout
        // defines it.
        if (viewModel.isSaveAllowed()) {
            // 可以添加通道
            bind.addChannelText.setVisible(true)
            bind.experiencingText1.setVisible(false)
            bind.experiencingText2.setVisible(true)

        } else if (viewModel.isWifiDevice()) {
            bind.experiencingText1.setVisible(true)
            bind.addChannelText.setVisible(false)
            bind.experiencingText2.setVisible(false)
        }


        // 设备昵称默认添加，品类名称+4位设备SN码
        val sn = if (viewModel.deviceModel.deviceSuffix.length >= 4) {
            // take(4) keeps the first four characters. An sn of "AB12CD34" with category "Camera"
            // gives "Camera-AB12"; a shorter sn such as "AB" is kept whole, giving "Camera-AB".
            viewModel.deviceModel.deviceSuffix.take(4)
        } else {
            viewModel.deviceModel.deviceSuffix
        }
        val deviceCategoryStr = "${viewModel.deviceModel.deviceType}-$sn"
        bind.deviceNameInput.inputEditText.setText(deviceCategoryStr)
        // Stored explicitly because the TextWatcher is attached further down, so the setText call
        // above does not reach viewModel.deviceName through it.
        viewModel.setDeviceName(deviceCategoryStr)
        // 添加长度限制
        val maxLenFilter = MaxLengthFilter(64)
        // Assigning the array replaces any filters the field already had. Because this happens
        // after setText, the filter governs only later edits.
        bind.deviceNameInput.inputEditText.filters = arrayOf(maxLenFilter)
        // 隐藏时区和夏令时
        if (AddDeviceContext.testFlag) {
            // When getTestFlag is true, the time-zone and DST rows and their dividers are hidden.
            bind.timeZoneLayout.setVisible(false)
            bind.dstLayout.setVisible(false)
            bind.dstZoneLine.setVisible(false)
            bind.timeZoneLine.setVisible(false)
        }

        // 设备的封面加载中
        bind.deviceIconLoading.setVisible(true)
        // 成功的设备封面不显示
        bind.successDeviceIconLayout.visibility = View.INVISIBLE

        // The night bit is masked out of uiMode: with UI_MODE_NIGHT_YES the dark loading animation
        // is chosen, otherwise the light one.
        val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val loadingDrawable = if (uiMode == Configuration.UI_MODE_NIGHT_YES)
            R.raw.device_icon_loading_dark else R.raw.device_icon_loading_light
        // 加载loadingDrawable
        bind.deviceIconLoading.setAnimation(loadingDrawable)
        bind.deviceIconLoading.playAnimation()

        // 设置默认设备图片
        val url = viewModel.deviceModel.deviceUnbindDto?.deviceModelImages
        AddDeviceLog.error(this.logTag(), "url:$url")

        val placeHolder = AddDeviceUtil.getDeviceIconRes(viewModel.deviceModel)

        // The loading animation stays visible and the icon layout stays INVISIBLE, keeping its
        // space, until one of the listener callbacks below swaps them.
        Glide.with(this)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on to place the loaded drawable into mainImage
                // once the loading animation is hidden.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    AddDeviceLog.error(this@SmbLinkResultActivity.logTag(), "Device icon load success")
                    bind.successDeviceIconLayout.visibility = View.VISIBLE
                    bind.deviceIconLoading.setVisible(false)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failure also reveals the icon layout and hides the animation. Returning
                    // true tells Glide the failure is handled, so the target's own failure
                    // handling does not run and mainImage keeps what it already shows.
                    AddDeviceLog.error(this@SmbLinkResultActivity.logTag(), "Device icon load Failed")
                    // 加载失败，也显示默认的图片
                    bind.successDeviceIconLayout.visibility = View.VISIBLE
                    bind.deviceIconLoading.setVisible(false)
                    return true
                }

            })
            .placeholder(placeHolder ?: 0).into(bind.mainImage)

        // 关联通道展示
        launchOnMainSafe {
            viewModel.channels.collect(LinkedChannelsCollector(this@SmbLinkResultActivity))
        }

        // Listen to channel config data
        launchOnMainSafe {
            viewModel.linkConfig.collect(ChannelConfigCollector(this@SmbLinkResultActivity))
        }


        // 监听输入框内容变化，保存到 ViewModel
        bind.deviceNameInput.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit, including clearing the field to empty, copies the current text into
            // viewModel.deviceName; only a null Editable is skipped.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModel.setDeviceName(s.toString())
                }
            }
        })

        // The second experience text forwards its tap to the first, so both run the same
        // submitDeviceInfo call.
        bind.experiencingText2.clickWithTrigger {
            bind.experiencingText1.performClick()
        }

        bind.experiencingText1.clickWithTrigger {
            launchOnMainSafe { submitExperience(bind) }
        }

        // 添加通道
        bind.addChannelText.clickWithTrigger {
            launchOnMainSafe { submitDeviceName(bind) }
        }

        return bind.root
    }

    private fun createLinkResultView(): View {
        // There is no else branch, so this when compiles as an expression only because it covers
        // every DeviceLinkResult case; a new case needs a branch here. BleConnectFail is matched
        // by equality, without is, as a single instance.
        return when (linkResult) {

            is DeviceLinkResult.LinkCloudFail -> {
                getLinkCloudFailView()
            }

            is DeviceLinkResult.LinkCloudSuccess -> {
                getLinkCloudSuccessView2()
            }

            is DeviceLinkResult.SearchFail -> {
                getSearchFailView()
            }

            DeviceLinkResult.BleConnectFail -> {
                getBleConnectFailView()
            }

            is DeviceLinkResult.ConfigWifiPwdFail -> {
                getConfigWifiPwdFailView()
            }

            is DeviceLinkResult.DeviceInitFail -> {
                getDeviceInitFailView()
            }

            is DeviceLinkResult.DevicePwdError -> {
                getDevicePwdErrorView()
            }

            is DeviceLinkResult.DevicePwdLimit -> {
                getDevicePwdLimitView()
            }

            is DeviceLinkResult.WifiPwdIsError -> {
                getWifiPwdIsErrorView()
            }
        }

    }

    /**
     * Wi-Fi password error: retry opens SmbInputWifiPwdActivity and closes this screen without
     * setting a result code.
     */
    private fun getWifiPwdIsErrorView(): View {
        val bind = SmbAddDeviceLinkResultWifiErrorViewBinding.inflate(LayoutInflater.from(this))

        bind.retryButton.clickWithTrigger {
            SmbInputWifiPwdActivity.start(this@SmbLinkResultActivity)
            finish()
        }

        return bind.root
    }

    private fun finishWithRetry() {
        // Code 101 is set before finish so the caller receives it. The password-error and
        // password-limit retry paths use it.
        setResult(101)
        finish()
    }

    private fun finishWithSuccess() {
        // Code 100 is set before finish. The retry buttons of the BLE, search and cloud failure
        // views use it.
        setResult(100)
        finish()
    }

    /**
     * Checks the entered device name before the view model adds the channels, and shows a toast
     * and stops when the field holds nothing or only whitespace.
     */
    private suspend fun submitDeviceName(binding: SmbAddDeviceLinkResultSuccessViewV2Binding) {
        val deviceName = binding.deviceNameInput.inputEditText.text.toString()
        if (deviceName.isBlank() || deviceName.trim().isEmpty()) {
            this.toast(StringResourceIds.device_soft_ap_step8_device_name_null)
            return
        }
        // The typed name is not passed on; addChannels gets its input from the view model.
        viewModel.addChannels()
    }

    /**
     * Runs the same empty-name check on the device name field, then calls the view model's
     * experience action.
     */
    private suspend fun submitExperience(binding: SmbAddDeviceLinkResultSuccessViewV2Binding) {
        val title = binding.deviceNameInput.inputEditText.text.toString()
        if (title.isBlank() || title.trim().isEmpty()) {
            this.toast(StringResourceIds.device_soft_ap_step8_device_name_null)
            return
        }
        // Reached only when the field has at least one non-whitespace character.
        viewModel.experience()
    }

    /**
     * Feeds each event from the bus flow named by WiredOnlineSuccessEvent's simple class name into
     * a StateCollector bound to the activity. Collects for as long as the coroutine lives.
     */
    private suspend fun observeWiredOnlineSuccess(activity: SmbLinkResultActivity) {
        val eventName = WiredOnlineSuccessEvent::class.java.simpleName

        FlowEventBus
            .getFlow(eventName)
            .collect(StateCollector(activity))
    }

    /**
     * Collects router events.
     * Handles [WiredOnlineSuccessEvent] by calling [SmbLinkResultActivity.finishWithSuccess].
     */
    private class StateCollector(
        private val activity: SmbLinkResultActivity,
    ) : FlowCollector<RouterEvent> {
        override suspend fun emit(routerEvent: RouterEvent) {
            handleState(routerEvent)
        }

        private suspend fun handleState(routerEvent: RouterEvent) {
            when (routerEvent) {
                is WiredOnlineSuccessEvent -> {
                    // Only WiredOnlineSuccessEvent acts; every other event is ignored, so the
                    // screen stays open until that event arrives.
                    activity.finishWithSuccess()
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Binds each collected list of linked channels to the current device entity.
     */
    private class LinkedChannelsCollector(
        private val activity: SmbLinkResultActivity,
    ) : FlowCollector<List<LinkedChanelEntity>> {
        override suspend fun emit(childList: List<LinkedChanelEntity>) {
            applyLinkedChannels(childList)
        }

        private suspend fun applyLinkedChannels(channelList: List<LinkedChanelEntity>) {
            // The device entity must exist when a list arrives; if it is null, the !! throws and
            // collection stops.
            AddDeviceContext
                .addDeviceMaster
                .bindChannels(
                    activity.viewModel.deviceModel.deviceEntity!!,
                    channelList,
                )
        }
    }

    /**
     * Hands each collected channel link config to the add-channel flow.
     */
    private class ChannelConfigCollector(
        private val activity: SmbLinkResultActivity,
    ) : FlowCollector<SmbChannelLinkConfig> {
        override suspend fun emit(config: SmbChannelLinkConfig) {
            // emit suspends until start returns, so the next config is not handled before the
            // current one.
            applyChannelConfig(config)
        }

        private suspend fun applyChannelConfig(channelLinkConfig: SmbChannelLinkConfig) {
            AddChannelFlowProvider
                .asStateListener()
                .start(activity, channelLinkConfig, null)
        }
    }

    /**
     * Handles the result from the summer time activity launcher.
     * Parses from_time, to_time, and summer_time_type from the result Intent,
     * then updates the binding UI and ViewModel's localDstRecord.
     */
    private class SummerTimeResultCallback(
        private val binding: SmbAddDeviceLinkResultSuccessViewV2Binding,
        private val activity: SmbLinkResultActivity,
    ) : (ActivityResult) -> Unit {
        override fun invoke(result: ActivityResult) {
            // A cancelled or failed result, or an OK result with no Intent, changes nothing.
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val formTime = data.getStringExtra("from_time")!!
                    val toTime = data.getStringExtra("to_time")!!
                    // summer_time_type defaults to 1 when the extra is absent.
                    val summerTimeType = data.getIntExtra("summer_time_type", 1)

                    // For example, from_time "A" and to_time "B" show "A~B".
                    binding.dstRangeText.text = "$formTime~$toTime"
                    val viewModel = activity.viewModel
                    // With no record yet, a new open record goes through setLocalDstRecord.
                    // Otherwise the existing record is changed in place, so the toggle and range
                    // text are set directly below instead of waiting on a new value.
                    if (viewModel.localDstRecord.value == null) {
                        viewModel.setLocalDstRecord(
                            LocalDstRecord(
                                isOpen = true,
                                startTime = formTime,
                                endTime = toTime,
                                summerTimeType = summerTimeType,
                            )
                        )
                    } else {
                        viewModel.localDstRecord.value!!.apply {
                            this.endTime = toTime
                            this.isOpen = true
                            this.startTime = formTime
                            this.summerTimeType = summerTimeType
                        }
                        // Marks DST as on in the UI to match isOpen = true on the record.
                        binding.dstToggle.isChecked = true
                        binding.dstRangeText.text = "$formTime~$toTime"
                    }
                }
            }
        }
    }
}
