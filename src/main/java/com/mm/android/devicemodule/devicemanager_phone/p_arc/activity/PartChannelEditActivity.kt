/*
 * Hosts the edit screen for a single input or output channel of a part, built on an MVP presenter
 * that receives the launch bundle and drives the screen through the SensorView callbacks.
 * showSensorPair must come first: it picks ChannelInputPart or ChannelOutputPart, attaches it to
 * the presenter and puts its root view in the container. Later callbacks either hand data to that
 * channel view or look up one of its rows by id and set the row's right-hand text, usually
 * translated through DeviceTextMapper. Picker results in onActivityResult and EventBus events in
 * onMessageEvent travel the other way: labels are mapped back to keys and forwarded to the
 * presenter. Leaving by back or the title button returns the presenter's arguments bundle as
 * RESULT_OK, while the delete callbacks post an event and close.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.mm.android.alarmgatewaymodule.R
import com.mm.android.alarmgatewaymodule.databinding.ActivityPartChannelEditBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ExternalPartPresenterImpl
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcPartModel
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceTextMapper
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.arc.ExternalOutputElement
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonItemView
import app.arc.part.ArcPartChannelView
import channel.ChannelInputPart
import app.arc.part.ChannelOutputPart
import app.contract.DeviceInfoPresenter
import app.contract.SensorView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus

/**
 * The presenter type T is only used through casts, both to T when it is created and back to
 * DeviceInfoPresenter at every call site. The activity is the presenter's view and the refresh
 * listener.
 */
class PartChannelEditActivity<T : DeviceInfoPresenter> : BaseMvpActivity<T>(), SensorView, View.OnClickListener, OnRefreshListener {
    private lateinit var binding: ActivityPartChannelEditBinding
    /**
     * Stays null until showSensorPair has run; each showSensorPair call with "input" or "output"
     * replaces it with a new part.
     */
    private var channelView : ArcPartChannelView<T>? = null
    override fun initLayout() {
        binding = ActivityPartChannelEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
    }

    override fun initPresenter() {
        // The activity is passed in both constructor slots. The instance is stored as T, but every
        // later call site casts it to DeviceInfoPresenter, so it must implement that interface.
        mPresenter = ExternalPartPresenterImpl<SensorView, ArcPartModel>(this, this) as T
        var presenterInter = mPresenter as DeviceInfoPresenter
        // Hands the launch bundle to the presenter before the three calls after it, so they run
        // with the bundle already in place.
        presenterInter.dispatchBundleData(getBundle())
        presenterInter.hideDialog()
        presenterInter.hideEmptyState()
        presenterInter.showRoomList()
    }

    override fun initView() {
        // Only pull-to-refresh is turned on, and load-more is off both manually and automatically.
        // The pull goes to this activity's refresh callback.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        initTitle()
    }

    private fun initTitle() {
        binding.titleBar.titleLeft.setBackgroundResource(R.drawable.title_manage_back_btn)
        binding.titleBar.titleLeft.setOnClickListener(this)
        // Keeps a long channel name, set later by showSensorPair, on a single title line.
        binding.titleBar.titleCenter.setMaxLines(1)
    }

    /**
     * Like the other row setters below, this expects showSensorPair to have attached a channel
     * view. Otherwise the lookup yields null and the non-null cast throws.
     */
    override fun showSerial(alarmType: String?) {
        (channelView?.findViewById(R.id.part_channel_alarm_type) as CommonItemView)
            .setRightContent(DeviceTextMapper.getAlarmTypeName(this, alarmType!!))
    }

    override fun showSensorType(state: String?) {
        channelView?.setSensorState(state)
    }

    /**
     * The name goes into the title whatever the type. A type other than "input" or "output" keeps
     * the previous channelView, which the block below then re-attaches and re-adds.
     */
    override fun showSensorPair(channelType: String?, alarmInName : String) {
        binding.titleBar.titleCenter.setText(alarmInName)
        if(channelType == "input"){
            channelView = ChannelInputPart<T>()
        }
        else if(channelType == "output"){
            channelView = ChannelOutputPart<T>()
        }
        channelView?.let {
            it.attachView(this, mPresenter)
            // Clearing the container first means only one channel layout is ever shown, even when
            // this callback runs more than once.
            binding.container.removeAllViews()
            binding.container.addView(it.rootView)
        }
    }

    override fun setSensorOn(enable: Boolean?) {
        channelView?.setDeployState(enable)
    }

    override fun setEnabledState(enable: Boolean) {
        channelView?.setSwitchState(enable)
    }

    override fun showAddress(defenceAreaType: String?) {
        (channelView?.findViewById(R.id.part_channel_stand_type) as CommonItemView)
            .setRightContent(DeviceTextMapper.getAreaLabel(this, defenceAreaType!!))
    }

    /**
     * The period is shown in seconds with an "s" suffix, for example 30 becomes "30s".
     */
    override fun showStatus(externalSensorPeriod: Int) {
        (channelView?.findViewById(R.id.part_channel_pulse_count_period) as CommonItemView)
            .setRightContent("${externalSensorPeriod}s")
    }

    override fun showExternalSensor(externalSensorBean: ExternalSensorBean?) {
        channelView?.setExternalSensorBean(externalSensorBean)
    }

    /**
     * The pulse count is shown as a bare number with no unit.
     */
    override fun showLevel(externalSensorTimes: Int) {
        (channelView?.findViewById(R.id.part_channel_pulses_number) as CommonItemView)
            .setRightContent("$externalSensorTimes")
    }

    override fun showUserName(externalSensorType: String?) {
        (channelView?.findViewById(R.id.part_channel_contact_type) as CommonItemView)
            .setRightContent(DeviceTextMapper.getSensorTypeName(this, externalSensorType!!))
    }

    /**
     * The type is an Int code, so it is mapped straight to an arm-mode name rather than from a
     * string key.
     */
    override fun showCount(type: Int) {
        (channelView?.findViewById(R.id.part_channel_control_type) as CommonItemView)
            .setRightContent(DeviceTextMapper.getArmModeName(this,type))
    }

    override fun showPassword(termination: String?) {
        (channelView?.findViewById(R.id.part_channel_line_tail_resistance) as CommonItemView)
            .setRightContent(DeviceTextMapper.toLinkValue(this, termination!!))
    }

    /**
     * showSwitch(true, enable) makes the row's switch visible and sets its checked state. The two
     * home-mode rows further down work the same way.
     */
    override fun setSwitchOn(enable: Boolean) {
        (channelView?.findViewById(R.id.part_channel_force_deploy_switch) as CommonItemView)
            .showSwitch(true,enable)
    }

    override fun showOutput(externalOutputElement: ExternalOutputElement?) {
        channelView?.setExternalOutputElement(externalOutputElement)
    }

    /**
     * Entry and exit delays are not shown on this screen, so this callback does nothing.
     */
    override fun showRange(entryDelay: Int, exitDelay: Int) {

    }

    override fun showSensorIndex(state: Int) {
        channelView?.setDeviceState(state)
    }

    override fun setPushOn(enable: Boolean) {
        (channelView?.findViewById(R.id.part_channel_home_mode_switch) as CommonItemView)
            .showSwitch(true,enable)
    }

    override fun showSensorSerial(name: String?) {
        channelView?.setDeviceName(name)
    }

    override fun setLocked(enable: Boolean) {
        (channelView?.findViewById(R.id.part_channel_home_mode_delay_switch) as CommonItemView)
            .showSwitch(true,enable)
    }

    /**
     * No loading indicator is driven from here, because the refresh layout is closed only through
     * finishRefresh.
     */
    override fun setSensorLoading(isRefresh: Boolean) {
    }

    override fun updateExternalSensor(externalSensorBean: ExternalSensorBean?) {
        channelView?.updateSensorBean(externalSensorBean)
    }

    override fun showHint(externalSensorInputType: String?) {
        (channelView?.findViewById(R.id.part_channel_external_detector_type) as CommonItemView)
            .setRightContent(DeviceTextMapper.getPartTypeName(this, externalSensorInputType!!))
    }

    override fun showSensorCaps(sensorCaps: SensorCaps?) {
        channelView?.updateSensorCaps(sensorCaps)
    }

    override fun finishRefresh() {
        // Ends the pull-to-refresh animation started by the swipe.
        binding.refreshLayout.finishRefresh()
    }

    override fun showCaps(deviceCaps: DeviceCaps?) {
        channelView?.updateDeviceCaps(deviceCaps)
    }

    /**
     * A pull-to-refresh only asks the presenter to dismiss its dialog. The refresh animation is
     * ended separately when the presenter calls finishRefresh.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        (mPresenter as DeviceInfoPresenter).dismissDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers are ignored, so the presenter only ever sees values the user
        // confirmed.
        if(Activity.RESULT_OK == resultCode){
            // Each picker returns a display label that is mapped back to its key for the presenter
            when (requestCode) {
                1002 -> {
                    val areaType = data?.getStringExtra("external_input_zone_type")
                    (mPresenter as DeviceInfoPresenter).showAddress(DeviceTextMapper.toAreaTypeKey(this, areaType!!))
                }
                1004 -> {
                    val contactType = data?.getStringExtra("external_input_contact_type")
                    (mPresenter as DeviceInfoPresenter).showUserName(DeviceTextMapper.toSensorTypeKey(this, contactType!!))
                }
                1001 -> {
                    val detectorType = data?.getStringExtra("external_input_detector_type")
                    (mPresenter as DeviceInfoPresenter).showHint(DeviceTextMapper.toPartTypeKey(this, detectorType!!))
                }
                1003 -> {
                    val alarmType = data?.getStringExtra("external_input_alarm_type")
                    (mPresenter as DeviceInfoPresenter).showSerial(DeviceTextMapper.toAlarmType(this, alarmType!!))
                }
                1005 -> {
                    val sensorValue = data?.getStringExtra("external_input_line_tail")
                    (mPresenter as DeviceInfoPresenter).showPassword(DeviceTextMapper.toLinkTypeKey(this, sensorValue!!))
                }
                // The two integers default to 0 when the extras are missing and reach the
                // presenter as a pair through showRange.
                1007 ->{
                    val time = data?.getIntExtra("integer_param", 0)
                    val timeout = data?.getIntExtra("integer_param2", 0)
                    (mPresenter as DeviceInfoPresenter).showRange(time!!, timeout!!)
                }
            }
        }
    }

    /**
     * Returns the presenter's current arguments to the caller as RESULT_OK, so edits made on this
     * screen travel back instead of being dropped.
     */
    override fun onBackPressed() {
        val intent = Intent()
        val bundle = (mPresenter as DeviceInfoPresenter).getArguments()
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClick(view: View?) {
        // Only the title's back button is handled here, and it returns the same result as the
        // system back key.
        if (view?.id == binding.titleBar.titleLeft.id) {
            val intent = Intent()
            val bundle = (mPresenter as DeviceInfoPresenter).getArguments()
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the channel view from the presenter runs after the base class has finished its
        // own teardown.
        channelView?.detachView()
    }

    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        // Events are told apart by string code. Each branch reads its values from the event bundle
        // and passes them to a presenter method, and codes not listed are ignored.
        if(event is DeviceManagerCommonEvent){
            var presenterInter = mPresenter as DeviceInfoPresenter
            when {
                "device_part_set_state_over" == event.code -> {
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    val state = bundle.getInt("integer_param")
                    presenterInter.showIndex(state)
                }
                "device_part_set_bypass_over" == event.code -> {
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    presenterInter.showTip(bundle.getString("string_param"))
                }
                "device_part_set_name_over" == event.code ->  {
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    presenterInter.showWarning(bundle.getString("string_param"))
                }
                "device_part_set_area_over" == event.code ->  {
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    // A save result that carries an area number is forwarded as that number.
                    // Otherwise the area list from the launch bundle is reused when present, and
                    // nothing happens when neither exists.
                    if(bundle.containsKey("area_Number")){
                        val areaId = bundle.getInt("area_Number")
                        presenterInter.showChannelCount(areaId)
                    }
                    else{
                        val code = getBundle()!!
                        if((code.getSerializable("areaList")) != null){
                            val bundle = getBundle()!!
                            val roomList = bundle.getSerializable("areaList") as List<Nothing>?
                            presenterInter.showAreaRooms(roomList)
                        }
                    }
                }
                "device_channel_update_link_video" == event.code ->  {
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    // The integer list, the string and the channel id travel together to the
                    // presenter in one call.
                    val deviceIds = bundle.getIntegerArrayList("seria_param")
                    val versionName: String? = bundle.getString("string_param")
                    val channelId = bundle.getInt("integer_param")
                    presenterInter.showIntegers(deviceIds, versionName, channelId)
                }
                "device_part_channel_resistance_value_over" == event.code ->  {
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    val resistances = bundle.getStringArrayList("seria_param")
                    val resistancesString = ArrayList<String?>()
                    // Each resistance string is converted to its kilo-ohm form in order. An empty
                    // list forwards an empty result.
                    if(!resistances!!.isEmpty()){
                        for (resistanceBean in resistances) {
                            resistancesString.add(DeviceTextMapper.toKiloOhmUnitK(resistanceBean))
                        }
                    }
                    presenterInter.showStrings(resistancesString)
                }
                "device_part_set_output_state_over" == event.code -> {
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    var state = bundle.getInt("integer_param")
                    presenterInter.showPosition(state)
                }
                "device_part_set_output_bypass_over" == event.code -> {
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    presenterInter.showDeviceName(bundle.getString("string_param"))
                }
                "device_part_set_output_name_over" == event.code -> {
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    val alarmName = bundle.getString("string_param")
                    (channelView?.findViewById(R.id.part_channel_cloud_device_name) as CommonItemView)
                        .setRightContent(alarmName)
                    presenterInter.showTitleText(alarmName)
                }
                "device_part_set_output_area_over" == event.code -> {  //输出通道防区
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    val areaId = bundle.getInt("area_Number")
                    presenterInter.showDuration(areaId)
                }
                "device_arc_part_output_type" == event.code -> {
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    val outputType = bundle.getString("output_type")
                    // The display name from the output-type key is shown in the row, while the raw
                    // key, not the label, goes to the presenter.
                    val outputName: String? = DeviceTextMapper.getSensorTypeName(this, outputType!!)
                    (channelView?.findViewById(R.id.item_output_type) as CommonItemView).setRightContent(outputName)
                    presenterInter.showWarningMessage(outputType)
                }
                "device_arc_part_output_mode" == event.code -> {
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    val mode = bundle.getInt("output_mode")
                    val pulseTimes = bundle.getInt("output_pulse_duration")
                    // The mode and the pulse duration are read together and forwarded as one pair,
                    // and each defaults to 0 when its key is absent.
                    presenterInter.showPageInfo(mode, pulseTimes)
                }
                "device_part_set_output_control_over" == event.code ->{
                    val bundle = (event as DeviceManagerCommonEvent).bundle
                    // The list of channel ids is forwarded as it is, with no change.
                    val channelIds = bundle.getIntegerArrayList("integer_param")
                    presenterInter.showIntegerList(channelIds)
                }
            }
        }
        else if(event is DMSSCommonEvent){
            (mPresenter as DeviceInfoPresenter).onEventReceived(event)
        }
    }

    override fun showSensorLabel(mode: String?) {
        (channelView?.findViewById(R.id.part_channel_control_method) as CommonItemView)
            .setRightContent(DeviceTextMapper.getControlModeName(this, mode!!))
    }

    override fun showSensorIds(ids: MutableList<Int>?) {
        // The id list goes straight to the channel view, which builds its pulse list from it.
        channelView?.setPulseList(ids)
    }

    /**
     * Tells listeners the channel was deleted, passing the presenter's current arguments, then
     * closes the screen. The channel argument is not used.
     */
    override fun showSensorPriority(channel: Int) {
        val bundle = (mPresenter as DeviceInfoPresenter).getArguments()
        EventBus.getDefault().post(DeviceManagerCommonEvent("device_part_channel_delete_over", bundle))
        finish()
    }

    /**
     * This does the same as showSensorPriority: it posts the delete event with the current
     * arguments and finishes, ignoring the channel number.
     */
    override fun showSensorTimeout(channel: Int) {
        val bundle = (mPresenter as DeviceInfoPresenter).getArguments()
        EventBus.getDefault().post(DeviceManagerCommonEvent("device_part_channel_delete_over", bundle))
        finish()
    }

}
