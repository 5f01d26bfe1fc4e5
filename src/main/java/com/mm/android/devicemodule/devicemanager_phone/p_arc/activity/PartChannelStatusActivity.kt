/*
 * Shows the detail panel for one external input sensor or output channel of an alarm part, and
 * keeps that panel current. onCreate connects the loading and toast streams of both view models
 * and sets up the title bar and pull-to-refresh. parseArguments then reads the device, part,
 * ArcPartInfo, channel type and selected channel from the launching bundle and binds the views. A
 * refresh, the edit screen's result and ARC_ALARM_STATE events each replace or patch arcPartInfo
 * and the selected channel, then rebind. Leaving, by back or after a delete event, posts
 * device_part_channel_status_over with the current part data, so the lateinit fields must already
 * be set by parseArguments.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.mm.android.alarmgatewaymodule.databinding.ActivityPartChannelStatusBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelEditDetailModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
import java.io.Serializable
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.textColor
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/*
 * @Description: 子系统的通道状态界面
 */
class PartChannelStatusActivity : BaseActivity(), View.OnClickListener, NestedScrollView.OnScrollChangeListener,
    OnRefreshListener {
    private lateinit var binding: ActivityPartChannelStatusBinding
    private lateinit var messagePushViewModel: MessagePushViewModel
    private lateinit var channelEditDetailModel: ChannelEditDetailModel
    /**
     * Set from the "device" key; its sn, userName and realPwd are what refreshData passes to
     * getChannelList, and goToChannelEdit forwards it unchanged.
     */
    lateinit var deviceEntity: DeviceEntity
    lateinit var partDevice: AlarmPartEntity
    /**
     * Holds the part's sensor list, output list and capability flags. A refresh or an edit result
     * replaces it, and alarm events patch it in place, so the copy posted on exit matches what is
     * on screen.
     */
    lateinit var arcPartInfo: ArcPartInfo
    /**
     * The channel shown when the type is input. Refresh and alarm events match it against
     * arcPartInfo entries by its channel number, which is the key tying the two together.
     */
    var inputSensor: ExternalSensorBean? = null
    var outputElement: ExternalOutputElement? = null
    /**
     * Read from the "type" key. bindChannelInfo, refreshData and the event handler compare it to
     * exactly "input" or "output", so a value matching neither skips both branches there. The
     * private setter leaves parseArguments, which rebinds, as the only writer.
     */
    var channelType: String = "input"
        private set

    /**
     * Starts empty and is replaced only when a bundle carries "areaList"; it is passed through to
     * the editor and back to the caller without being read here.
     */
    private var areaList: List<AreaRoomBean>? = mutableListOf()

    /**
     * Order matters here. The view models must exist before subscribeUI observes them, and
     * initData runs last because bindChannelInfo writes into the views that the binding and
     * initView prepared.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartChannelStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        messagePushViewModel = ViewModelProvider(this)[MessagePushViewModel::class.java]
        channelEditDetailModel = ViewModelProvider(this)[ChannelEditDetailModel::class.java]
        subscribeUI()
        initView()
        initData()
    }

    /**
     * 数据订阅
     */
    private fun subscribeUI() {
        // Both view models drive the same progress dialog, so a false from either one hides it.
        messagePushViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        messagePushViewModel.toastTip.observe(this) { showToast(it) }
        messagePushViewModel.toastTipStr.observe(this) { showToast(it) }

        channelEditDetailModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        channelEditDetailModel.toastTip.observe(this) { showToast(it) }
        channelEditDetailModel.toastTipStr.observe(this) { showToast(it) }
    }

    private fun initData() {
        // The arguments arrive as a nested bundle under AppConstant.BUNDLE_KEY rather than as
        // direct extras; parseArguments asserts that this bundle is non-null.
        parseArguments(intent.getBundleExtra(AppConstant.BUNDLE_KEY) ?: intent.extras)
    }

    private fun initView() {
        initTitle()
        initRefreshLayout()
    }

    /**
     * Only pull-down refresh is enabled, and both manual and automatic load-more are turned off.
     * This activity itself is registered as the listener.
     */
    private fun initRefreshLayout(){
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
    }

    /**
     * Delegates straight to refreshData, which does the reload and the rebinding.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Fetches a fresh ArcPartInfo for the part using the device credentials and stops the refresh
     * spinner whatever the outcome. On success it swaps in the new info and re-finds the selected
     * channel by its number. Example: if inputSensor has channel 3, the loop scans
     * externalSensorList and adopts the entry whose channel is 3; if no entry matches, the old
     * object stays.
     */
    private fun refreshData(){
        channelEditDetailModel.getChannelList(deviceEntity.sn, deviceEntity.userName, deviceEntity.realPwd, partDevice.sn) { mArcPartInfo ->
            binding.refreshLayout.finishRefresh()
            // A null result keeps the previous arcPartInfo and leaves the views as they were.
            if (mArcPartInfo != null) {
                arcPartInfo = mArcPartInfo
                if (channelType == "input") {
                    for (externalSensorBean in arcPartInfo.externalSensorList) {
                        // The let reads the current inputSensor on every pass, so after a match
                        // the later comparisons use the adopted entry, which carries the same
                        // channel number.
                        inputSensor?.let {
                            if (externalSensorBean.channel == it.channel) {
                                inputSensor = externalSensorBean
                            }
                        }
                    }
                } else if (channelType == "output") {
                    for (externalOutputElement in arcPartInfo.externalOutput) {
                        outputElement?.let {
                            if (externalOutputElement.channel == it.channel) {
                                outputElement = externalOutputElement
                            }
                        }
                    }
                }
                // Rebinds once after the swap so the title, the row visibility and the state
                // values all reflect the new data.
                bindChannelInfo()
            }
        }
    }

    /**
     * Instead of a result intent, the part data goes back through EventBus under
     * device_part_channel_status_over. The bundle is built before finish and the event is posted
     * after it, and the device entity is not included.
     */
    override fun onBackPressed() {
        val bundle = Bundle()
        bundle.putSerializable("device_part", partDevice)
        bundle.putSerializable("ArcPartInfo", arcPartInfo)
        areaList?.let { bundle.putSerializable("areaList", it as Serializable) }
        finish()
        EventBus.getDefault()
            .post(DeviceManagerCommonEvent("device_part_channel_status_over", bundle))
    }

    /**
     * The left title button acts like system back, so it also posts the status event; the right
     * button opens the editor.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.title.titleLeft.id -> {
                onBackPressed()
            }
            binding.title.titleRight.id -> {
                goToChannelEdit()
            }
        }
    }


    /**
     * The right title button is the entry point to editing. titleCenter is limited to one line
     * because bindChannelInfo puts the channel name there.
     */
    private fun initTitle(){
        binding.title.titleLeft.setBackgroundResource(DrawableRes.title_manage_back_btn)
        binding.title.titleLeft.setOnClickListener(this)
        binding.title.titleCenter.maxLines = 1
        binding.title.titleRight.visibility = View.VISIBLE
        binding.title.titleRight.setOnClickListener(this)
        binding.title.titleRight.setBackgroundResource(DrawableRes.common_title_edit_selector)
    }

    /**
     * Present for the scroll listener interface; scrolling changes nothing on this screen.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {

    }

    /**
     * Runs at start and again after an edit returns, so it resets state fully from a bundle with
     * the same keys. The bundle must be non-null and hold device, device_part, ArcPartInfo and a
     * type string; the !! and the casts throw otherwise. A type starting with "input" reads
     * inputDevice and any other type reads outputDevice, and only that side's field is written.
     */
    private fun parseArguments(bundle: Bundle?) {
        deviceEntity = bundle!!.getSerializable("device") as DeviceEntity
        partDevice = bundle.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
        channelType = bundle.getString("type")!!
        // Overwritten only when the key is present, so a bundle without it keeps the previous
        // list.
        if (bundle.getSerializable("areaList") != null) {
            areaList = bundle.getSerializable("areaList") as List<AreaRoomBean>
        }
        if (channelType.startsWith("input")) {
            inputSensor = bundle.getSerializable("inputDevice") as ExternalSensorBean
        } else {
            outputElement = bundle.getSerializable("outputDevice") as ExternalOutputElement
        }
        bindChannelInfo()
    }

    /**
     * Chooses which rows are visible for the channel side, sets the title to the channel name,
     * then fills in the values. The input branch first shows the delay, full-day and chime rows,
     * and updateSensorView may hide some of them again.
     */
    private fun bindChannelInfo(){
        binding.channelPartNameValue.text = arcPartInfo.name
        if (channelType=="input"){
            // The bypass row depends on the capability for this side. A supportBypassMode of 1
            // shows it; 0, any other value, or a missing caps or features object (which makes the
            // chain null) hides it.
            val supportBypassMode = arcPartInfo.arcCaps?.supportExternalSensorFeatures?.supportBypassMode
            binding.channelSideStateLayout.visibility = if (supportBypassMode == 1)  View.VISIBLE else View.GONE
            binding.channelEntryDelayLayout.visibility = View.VISIBLE
            binding.channelExitDelayLayout.visibility = View.VISIBLE
            binding.channelFullDayAlarmLayout.visibility = View.VISIBLE
            binding.channelChimeLayout.visibility = View.VISIBLE
            binding.channelInputStateLayout.visibility = View.VISIBLE
            binding.channelOutputStateLayout.visibility = View.GONE
            binding.title.titleCenter.text=inputSensor?.name
            updateSensorView()
        }else if (channelType=="output"){
            val supportBypassMode = arcPartInfo.arcCaps?.supportExternalOutputFeatures?.supportBypassMode
            binding.channelSideStateLayout.visibility = if (supportBypassMode == 1) View.VISIBLE else View.GONE
            binding.channelEntryDelayLayout.visibility = View.GONE
            binding.channelExitDelayLayout.visibility = View.GONE
            binding.channelFullDayAlarmLayout.visibility = View.GONE
            binding.channelChimeLayout.visibility = View.GONE
            binding.channelInputStateLayout.visibility = View.GONE
            binding.channelOutputStateLayout.visibility = View.VISIBLE
            binding.title.titleCenter.text=outputElement?.name
            updateOutputView()
        }
    }

    /**
     * 更新通道为输入的详情信息面板
     */
    private fun updateSensorView() {
        // Each when below has no else branch, so a value it does not match leaves the text and
        // color from the previous binding.
        binding.channelIndexValue.text = inputSensor?.indexInfoIndex.toString()
        binding.channelTypeValue.setText(getText(StringRes.mobile_flutter_msg_online_type))

        // Active maps to the close label in the default color. DisableTamper maps to the
        // exclude-dismantle label and Bypassed to the open label, both in the alarm color.
        when (inputSensor?.bypassMode) {
            "Active" -> {
                binding.channelSideStateValue.textColor = resources.getColor(ColorRes.color_common_default_main_bg)
                binding.channelSideStateValue.text = getText(StringRes.enable_value_close)
            }
            "DisableTamper" -> {
                binding.channelSideStateValue.textColor = resources.getColor(ColorRes.color_common_control_alarm_video_bg)
                binding.channelSideStateValue.text = getText(StringRes.enable_value_exclude_dismantle)
            }
            "Bypassed" -> {
                binding.channelSideStateValue.textColor = resources.getColor(ColorRes.color_common_control_alarm_video_bg)
                binding.channelSideStateValue.text = getText(StringRes.enable_value_open)
            }
        }

        // The numeric state uses the same three labels: 0 is close, 1 is exclude-dismantle and 2
        // is open.
        when (inputSensor?.state) {
            0 -> {
                binding.channelForbidStateValue.textColor = resources.getColor(ColorRes.color_common_default_main_bg)
                binding.channelForbidStateValue.text = getText(StringRes.enable_value_close)
            }
            1 -> {
                binding.channelForbidStateValue.textColor = resources.getColor(ColorRes.color_common_control_alarm_video_bg)
                binding.channelForbidStateValue.text = getText(StringRes.enable_value_exclude_dismantle)
            }
            2 -> {
                binding.channelForbidStateValue.textColor = resources.getColor(ColorRes.color_common_control_alarm_video_bg)
                binding.channelForbidStateValue.text = getText(StringRes.enable_value_open)
            }
        }

        // The delay rows show only for a Sensor input of alarm type Intrusion in a Delay defence
        // area. For example, entryDelay 30 and exitDelay 60 are shown as 30s and 60s; any other
        // combination hides both rows.
        if ("Sensor" == inputSensor?.externalSensorInputType && "Intrusion" == inputSensor?.alarmType
            && inputSensor?.defenceAreaType == "Delay") {
            binding.channelEntryDelayLayout.visibility = View.VISIBLE
            binding.channelExitDelayLayout.visibility = View.VISIBLE
            binding.channelEntryDelayValue.text = inputSensor?.entryDelay.toString() + "s"
            binding.channelExitDelayValue.text = inputSensor?.exitDelay.toString() + "s"
        } else {
            binding.channelEntryDelayLayout.visibility = View.GONE
            binding.channelExitDelayLayout.visibility = View.GONE
        }
        binding.channelFullDayAlarmLayout.visibility = View.VISIBLE
        if (inputSensor?.externalSensorFullDayAlarm == true) {
            binding.channelFullDayAlarmValue.text = getText(StringRes.enable_value_open)
        } else {
            binding.channelFullDayAlarmValue.text = getText(StringRes.enable_value_close)
        }
        // The chime row appears only for Sensor inputs, and its icon switches between the doorbell
        // on and off images according to chime.
        if (inputSensor?.externalSensorInputType == "Sensor") {
            //24小时入侵传感器不显示门铃开关
            if (inputSensor?.externalSensorFullDayAlarm == true && "Intrusion" == inputSensor?.alarmType) {
                binding.channelChimeLayout.visibility = View.GONE
                updateSensorStatus()
                // updateSensorStatus is called before this early return, so the status row is
                // filled on every path.
                return
            }
            binding.channelChimeLayout.visibility = View.VISIBLE
            if (inputSensor?.chime == true) {
                binding.channelChimeIcon.setImageResource(DrawableRes.alarmbox_body_doorbell_on_n)
            } else {
                binding.channelChimeIcon.setImageResource(DrawableRes.alarmbox_body_doorbell_off_n)
            }
        } else {
            binding.channelChimeLayout.visibility = View.GONE
        }
        updateSensorStatus()
    }

    /**
     * 更新传感器状态
     */
    private fun updateSensorStatus() {
        // Status 0 shows unknown in the default color, and 1 to 4 show their labels in the alarm
        // color. The silent-signal events in onMessageEvent set this field to 1 or 0.
        when (inputSensor?.externalSensorStatus) {
            0 -> {
                binding.channelInputStateValue.text = getText(StringRes.zone_state_unknown)
                binding.channelInputStateValue.textColor = resources.getColor(ColorRes.color_common_default_main_bg)
            }
            1 -> {
                binding.channelInputStateValue.text = getText(StringRes.device_add_author_on_tip)
                binding.channelInputStateValue.textColor = resources.getColor(ColorRes.color_common_control_alarm_video_bg)
            }
            2 -> {
                binding.channelInputStateValue.text = getText(StringRes.channel_input_status_prevent_remove)
                binding.channelInputStateValue.textColor = resources.getColor(ColorRes.color_common_control_alarm_video_bg)
            }
            3 -> {
                binding.channelInputStateValue.text = getText(StringRes.channel_input_status_circuit)
                binding.channelInputStateValue.textColor = resources.getColor(ColorRes.color_common_control_alarm_video_bg)
            }
            4 -> {
                binding.channelInputStateValue.text = getText(StringRes.web_cos_inChannelStatus4_name)
                binding.channelInputStateValue.textColor = resources.getColor(ColorRes.color_common_control_alarm_video_bg)
            }
        }

    }

    /**
     * 更新通道为输出的详情信息面板
     */
    private fun updateOutputView() {
        // Output channels reuse the index, type and bypass rows of the input layout. The forbid
        // row here maps state 1 to close and 2 to open, unlike the input scale of 0 to 2.
        binding.channelIndexValue.text = outputElement?.indexInfoIndex.toString()
        binding.channelTypeValue.setText(getText(StringRes.mobile_flutter_msg_online_type))

        when (outputElement?.bypassMode) {
            "Active" -> {
                binding.channelSideStateValue.textColor = resources.getColor(ColorRes.color_common_default_main_bg)
                binding.channelSideStateValue.text = getText(StringRes.enable_value_close)
            }
            "DisableTamper" -> {
                binding.channelSideStateValue.textColor = resources.getColor(ColorRes.color_common_control_alarm_video_bg)
                binding.channelSideStateValue.text = getText(StringRes.enable_value_exclude_dismantle)
            }
            "Bypassed" -> {
                binding.channelSideStateValue.textColor = resources.getColor(ColorRes.color_common_control_alarm_video_bg)
                binding.channelSideStateValue.text = getText(StringRes.enable_value_open)
            }
        }
        when (outputElement?.state) {
            1 -> {
                binding.channelForbidStateValue.textColor = resources.getColor(ColorRes.color_common_default_main_bg)
                binding.channelForbidStateValue.text = getText(StringRes.enable_value_close)
            }
            2 -> {
                binding.channelForbidStateValue.textColor = resources.getColor(ColorRes.color_common_control_alarm_video_bg)
                binding.channelForbidStateValue.text = getText(StringRes.enable_value_open)
            }
        }

        // Status 1 shows the off label in the alarm color and 2 the on label in the default color;
        // the output alarm events set exactly these two values.
        when(outputElement?.status){
            1->{
                binding.channelOutputStateValue.text = getText(StringRes.preview_flashlight_off)
                binding.channelOutputStateValue.textColor = resources.getColor(ColorRes.color_common_control_alarm_video_bg)
            }
            2->{
                binding.channelOutputStateValue.text = getText(StringRes.preview_flashlight_on)
                binding.channelOutputStateValue.textColor = resources.getColor(ColorRes.color_common_default_main_bg)
            }
        }
    }

    /**
     * 前往编辑通道
     */
    private fun goToChannelEdit() {
        // Passes the same keys that parseArguments reads, so the editor can return a bundle of the
        // same shape. Only the selected side's channel is added, and request code 3 is what
        // onActivityResult checks for.
        val bundle = Bundle()
        bundle.putSerializable("device",deviceEntity)
        bundle.putSerializable("device_part", partDevice)
        bundle.putSerializable("ArcPartInfo", arcPartInfo)
        bundle.putSerializable("type", channelType)
        areaList?.let { bundle.putSerializable("areaList", it as Serializable) }
        if (channelType == "input") {
            bundle.putSerializable("inputDevice", inputSensor)
        }
        else{
            bundle.putSerializable("outputDevice", outputElement)
        }
        goToActivityForResult(PartChannelEditActivity::class.java,bundle,3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 3 is handled. arcPartInfo is read from the returned bundle
        // here and again inside parseArguments, which also resets the type and the selected
        // channel and rebinds.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            val bundle = data?.getBundleExtra(AppConstant.BUNDLE_KEY)
            arcPartInfo = bundle?.getSerializable("ArcPartInfo") as ArcPartInfo
            parseArguments(bundle)
        }
    }

    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        when (event) {
            is DeviceManagerCommonEvent -> {
                // A delete on the edit screen closes this screen too and relays the delete event's
                // bundle under the status-over code, so the earlier screen receives the same event
                // code whether the channel was deleted or not.
                if ("device_part_channel_delete_over" == event.code) {
                    finish()
                    EventBus.getDefault().post(
                        DeviceManagerCommonEvent(
                            "device_part_channel_status_over",event.bundle
                        )
                    )
                }
            }
            is DMSSCommonEvent->{
                if (DMSSCommonEvent.ARC_ALARM_STATE == event.code){
                    val alarmPartSn = event.bundle.getString("alarmPartSN")
                    val msgType = event.bundle.getString("msg_type")
                    val channel = event.bundle.getInt("external_sensor_ex_channel")
                    // An alarm event applies only when it names this part's sn and the displayed
                    // channel; the message type picks the side and the new status.
                    if (arcPartInfo.sn == alarmPartSn) {
                        if ("gwMsg_InputSilentSignal_Start".equals(msgType, ignoreCase = true)) {
                            // Example: a start event for input channel 5 while channel 5 is shown
                            // sets externalSensorStatus to 1, writes the sensor back into
                            // arcPartInfo's list at the matching index, and redraws, with no
                            // refresh needed.
                            if (channelType == "input" && inputSensor?.channel == channel) {
                                inputSensor?.externalSensorStatus = 1
                                for (externalSensorBean in arcPartInfo.externalSensorList) {
                                    if (externalSensorBean.channel == inputSensor?.channel) {
                                        // Writing the sensor back keeps arcPartInfo, which is
                                        // posted on exit, in step with the displayed sensor.
                                        arcPartInfo.externalSensorList[arcPartInfo.externalSensorList.indexOf(externalSensorBean)] = inputSensor
                                    }
                                }
                                updateSensorView()
                            }
                        } else if ("gwMsg_InputSilentSignal_Stop".equals(msgType, ignoreCase = true)) {
                            if (channelType == "input" && inputSensor?.channel == channel) {
                                inputSensor?.externalSensorStatus = 0
                                for (externalSensorBean in arcPartInfo.externalSensorList) {
                                    if (externalSensorBean.channel == inputSensor?.channel) {
                                        arcPartInfo.externalSensorList[arcPartInfo.externalSensorList.indexOf(externalSensorBean)] = inputSensor
                                    }
                                }
                                updateSensorView()
                            }
                        } else if ("gwMsg_AlarmOutput_Start".equals(msgType, ignoreCase = true)) {
                            // An output start sets status 2, the on label, and a stop sets status
                            // 1, the off label; each is mirrored into externalOutput the same way
                            // as for inputs.
                            if (channelType == "output" && outputElement?.channel == channel) {
                                outputElement?.status = 2
                                for (externalOutputElement in arcPartInfo.externalOutput) {
                                    if (externalOutputElement.channel == outputElement?.channel) {
                                        arcPartInfo.externalOutput[arcPartInfo.externalOutput.indexOf(externalOutputElement)] = outputElement
                                    }
                                }
                                updateOutputView()
                            }

                        } else if ("gwMsg_AlarmOutput_Stop".equals(msgType, ignoreCase = true)) {
                            if (channelType == "output" && outputElement?.channel == channel) {
                                outputElement?.status = 1
                                for (externalOutputElement in arcPartInfo.externalOutput) {
                                    if (externalOutputElement.channel == outputElement?.channel) {
                                        arcPartInfo.externalOutput[arcPartInfo.externalOutput.indexOf(externalOutputElement)] = outputElement
                                    }
                                }
                                updateOutputView()
                            }
                        }
                    }
                }
            }
        }
    }


}
