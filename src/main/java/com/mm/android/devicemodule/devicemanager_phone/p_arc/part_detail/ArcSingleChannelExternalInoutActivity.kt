/*
 * Lets the user view and edit the settings of one external input channel on an alarm part, then
 * saves them through the presenter and broadcasts the result. initBundle unpacks the device, the
 * part and its ArcPartInfo and parses the sensor capability JSON; initView binds the rows and sets
 * up the keyswitch controls; initData turns the part's wire codes into localized labels and fills
 * the rows. Pickers (child activities for request codes 1, 2, 3 and 8, and wheel dialogs) change
 * fields that hold display labels or unit-suffixed strings, and refreshInputTypeVisibility decides
 * which rows are shown. Saving converts the labels back to wire codes, checks the pulse timing,
 * writes the values into arcPartInfo and calls the presenter. hideProgress then posts change
 * events and closes the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import session.AppManager2

import com.google.gson.Gson
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcExternalInputPresenter
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceTextMapper
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonItemView

import res.R

import contract.IArcExternalInputView

import org.greenrobot.eventbus.EventBus

/**
 * 单通道外部输入设置
 */
class ArcSingleChannelExternalInoutActivity : AbstractMultiPresenterActivity(), View.OnClickListener, IArcExternalInputView {
    /**
     * Set by initKeyswitchControls from the capability list supKeyswitchInfo and read by
     * updateKeyswitchVisibility; together with hasControlMode and hasControlType it decides which
     * keyswitch rows appear when Keyswitch is the detector kind.
     */
    private var hasControlAreaNum = false
    private var hasControlMode = false
    private var hasControlType = false
    /**
     * deviceEntity, alarmPartEntity and arcPartInfo come from the launch bundle. arcPartInfo is
     * edited in place by the pickers and is the object sent to the presenter and posted in events.
     */
    private var deviceEntity: DeviceEntity? = null
    private var alarmPartEntity: AlarmPartEntity? = null
    private var arcPartInfo: ArcPartInfo? = null
    /**
     * 外部探测器类型
     * Keyswitch
     * Tamper
     * Sensor
     */
    private var externalDetectorType: String? = null
    /**
     * 外部输入类型
     * NC
     * NO
     * Pulse
     */
    private var externalInputType: String? = null
    /**
     * 报警类型
     * Intrusion 入侵
     * Medical 医疗
     * Gas 有害气体
     * Fire 火灾
     * Panic 紧急按钮
     */
    private var alarmType: String? = null
    /**
     * Defaults to true and becomes false in initKeyswitchControls when the sensor caps lack
     * supportExternalSensor. It is passed to the input type picker as "show_pulses".
     */
    private var showPulses: Boolean? = true
    /**
     * 传感器能力集
     */
    private var sensorCaps: SensorCaps? = null
    /**
     * 记录进入页面时配件的报警类型
     */
    private var initialAlarmType: String? = null

    private var controlAuthority: List<Int> = listOf(0)
    /**
     * Localized labels of the current keyswitch control mode and type. The wheel pickers match
     * against them to preselect a row, and the control type options depend on the mode label.
     */
    private var controlModeText: String = ""
    private var controlTypeText: String = ""

    /**
     * Injected by the multi-presenter base activity; it is only used on save, for
     * updateExternalInputState.
     */
    @InjectPresenter
    private var mPresenter: ArcExternalInputPresenter? = null

    private var addDetectorTypeView: TextView? = null
    private var externalInputTypeView: TextView? = null
    private var alarmTypeView: TextView? = null
    private var externalInputTypeLayout: RelativeLayout? = null
    private var alarmTypeLayout: RelativeLayout? = null

    /**
     * Rows for counting period, pulse count and detection sensitivity. setSensorSettingsVisibility
     * shows them only while the input kind is pulses.
     */
    private var countingPeriodLayout: RelativeLayout? = null
    private var pulsesNumberLayout: RelativeLayout? = null
    private var detectionSensitivityLayout: RelativeLayout? = null

    private var countingPeriodView: TextView? = null
    private var pulsesNumberView: TextView? = null
    private var detectionSensitivityView: TextView? = null

    /**
     * Kept as display strings with their unit ("5s", "5", "100ms"). Save strips the unit before
     * converting to Int, so the values must stay in these formats.
     */
    private var countingPeriod: String? = "5s"
    private var pulsesNumber: String? = "5"
    private var detectionSensitivity: String? = "100ms"

    /**
     * Its selected state stands for the Force arm profile; tapping it flips the state and writes
     * "Force" or "Auto" into the first sensor's keyswitchInfo.profile.
     */
    private var forceArmSwitch: ImageView? = null
    override fun initLayout() {
        setContentView(R.layout.activity_single_channel_external_input)
    }

    /**
     * The bundle must carry "device", "device_part" and "ArcPartInfo", and ArcPartInfo must hold a
     * sensorCaps JSON string. The non-null casts and the !! throw if any of these is missing.
     * initialAlarmType keeps the wire code from entry so that save and hideProgress can tell
     * whether the alarm type changed.
     */
    override fun initBundle() {
        val bundle = bundle
        deviceEntity = bundle?.getSerializable("device") as DeviceEntity
        alarmPartEntity = bundle?.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle?.getSerializable("ArcPartInfo") as ArcPartInfo
        val sensor = arcPartInfo?.sensorCaps!!
        initialAlarmType = arcPartInfo?.alarmType
        sensorCaps = Gsoner.getInstance().fromJson(sensor, SensorCaps::class.java)
    }

    /**
     * The three fields first get default labels (detector, open, intrusion).
     * translateTypesToDisplay replaces only those whose wire code it recognizes.
     * ArcPartInfo.inputType holds the detector kind and sensorType holds the input kind, which
     * matches how save writes them back. Because this method writes into the views, the views must
     * already be bound by initView.
     */
    override fun initData() {
        externalDetectorType = resources.getString(R.string.part_detail_detector)
        externalInputType = resources.getString(R.string.common_open)
        alarmType = resources.getString(R.string.alarm_type_intrusion)
        translateTypesToDisplay(arcPartInfo?.alarmType, arcPartInfo?.inputType, arcPartInfo!!.sensorType)

        val externalList = arcPartInfo?.externalSensorList
        // Row visibility and the pulse values are loaded only when the part has at least one
        // external sensor; the first entry is the one this screen edits. For example, a period of
        // 5 becomes "5s" and a sensitivity of 100 becomes "100ms", so the pickers and the save
        // parser can match them.
        if (externalList != null && externalList.size > 0) {
            refreshInputTypeVisibility()
            val externalSensorInfo = externalList[0]
            setCountingPeriod(externalSensorInfo?.externalSensorPeriod.toString() +"s")
            setPulsesNumber(externalSensorInfo?.externalSensorTimes.toString())
            setDetectionSensitivity(externalSensorInfo?.externalSensorSensitivity.toString() +"ms")
        }
        addDetectorTypeView?.text = externalDetectorType
        externalInputTypeView?.text = externalInputType
        alarmTypeView?.text = alarmType
    }

    /**
     * Binds the rows and their click handlers, then reads the keyswitch state.
     * initKeyswitchControls dereferences sensorCaps, so initBundle must have run before this
     * method.
     */
    override fun initView() {
        initTitle()
        findViewById<RelativeLayout>(R.id.arc_part_ll_add_detector_type).setOnClickListener(this)
        externalInputTypeLayout = findViewById(R.id.arc_part_ll_external_input_type)
        externalInputTypeLayout?.setOnClickListener(this)
        addDetectorTypeView = findViewById(R.id.arc_part_tv_add_detector_type_value)
        externalInputTypeView = findViewById(R.id.arc_part_tv_external_input_type_value)
        alarmTypeView = findViewById(R.id.arc_part_tv_alarm_type_value)
        countingPeriodView = findViewById(R.id.arc_part_tv_counting_period_value)
        pulsesNumberView = findViewById(R.id.arc_part_tv_pulses_number_value)
        detectionSensitivityView = findViewById(R.id.arc_part_tv_detection_sensitivity_value)
        alarmTypeLayout = findViewById(R.id.arc_part_ll_alarm_type)
        alarmTypeLayout?.setOnClickListener(this)
        countingPeriodLayout = findViewById(R.id.arc_part_ll_counting_period)
        countingPeriodLayout?.setOnClickListener(this)
        pulsesNumberLayout = findViewById(R.id.arc_part_ll_pulses_number)
        pulsesNumberLayout?.setOnClickListener(this)
        detectionSensitivityLayout = findViewById(R.id.arc_part_ll_detection_sensitivity)
        detectionSensitivityLayout?.setOnClickListener(this)
        findViewById<CommonItemView>(R.id.common_item_control_authority).setOnClickListener(this)
        findViewById<CommonItemView>(R.id.common_item_control_mode).setOnClickListener(this)
        findViewById<CommonItemView>(R.id.common_item_control_type).setOnClickListener(this)
        forceArmSwitch = findViewById(R.id.iv_force_arm_switch)
        forceArmSwitch?.setOnClickListener(this)
        initKeyswitchControls()
    }

    private fun initTitle() {
        val leftImg = findViewById<ImageView>(R.id.title_left_image)
        leftImg.setBackgroundResource(R.drawable.title_manage_back_btn)
        leftImg.setOnClickListener(this)
        val centerTv = findViewById<TextView>(R.id.title_center)
        centerTv.setText(R.string.text_external_input)
        val rightTv = findViewById<TextView>(R.id.title_right_text)
        rightTv.text = resources.getString(R.string.common_save)
        rightTv.visibility = View.VISIBLE
        rightTv.setOnClickListener(this)
    }

    /**
     * Turns off the pulses option when the sensor caps lack external sensor support. When
     * supKeyswitchInfo exists, it records which keyswitch settings the device reports, loads the
     * first external sensor's keyswitchInfo, maps its controlMode and controlType to labels, and
     * sets the Force switch. This path requires a non-empty externalSensorList with a
     * keyswitchInfo whose controlMode and controlType are set.
     */
    private fun initKeyswitchControls() {
        if (!sensorCaps!!.supportExternalSensor) {
            showPulses = false
        }
        if (sensorCaps?.supportExternalSensorFeatures != null) {
            val externalsensorfeatures = sensorCaps?.supportExternalSensorFeatures
            if (externalsensorfeatures!!.supKeyswitchInfo != null) {
                if (externalsensorfeatures!!.supKeyswitchInfo.contains("ControlAreaNum")) {
                    hasControlAreaNum = true
                }
                if (externalsensorfeatures!!.supKeyswitchInfo!!.contains("ControlMode")) {
                    hasControlMode = true
                }
                if (externalsensorfeatures!!.supKeyswitchInfo!!.contains("ControlType")) {
                    hasControlType = true
                }

                val keyswitchInfo = arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo!!
                controlModeText = DeviceTextMapper.instance.getControlModeName(this, keyswitchInfo.controlMode!!)
                controlTypeText = DeviceTextMapper.instance.getArmModeName(this, keyswitchInfo.controlType!!)
                findViewById<CommonItemView>(R.id.common_item_control_mode).setRightContent(controlModeText)
                findViewById<CommonItemView>(R.id.common_item_control_type).setRightContent(controlTypeText)
                forceArmSwitch?.isSelected = keyswitchInfo.profile.equals("Force")
            }
        }
    }

    /**
     * Writes the label back into keyswitchInfo.controlType as the index that DeviceTextMapper
     * derives from it, so save sends the new value.
     */
    private fun onControlTypeSelected(value: String) {
        controlTypeText = value
        findViewById<CommonItemView>(R.id.common_item_control_type).setRightContent(value)
        arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlType= DeviceTextMapper.instance.toArmModeIndex(this, controlTypeText)
    }

    /**
     * Changing the mode resets the type to the first option of that mode's list in onClick: the
     * open-times mode gets arm/disarm and the other mode gets arming. This keeps the type valid
     * for the new mode. Both the type index and the mode key are written into the first sensor's
     * keyswitchInfo.
     */
    private fun onControlModeSelected(value: String) {
        controlModeText = value
        findViewById<CommonItemView>(R.id.common_item_control_mode).setRightContent(value)
        controlTypeText = if (controlModeText == resources.getString(R.string.arc_open_times))
            resources.getString(R.string.arc_arm_disarm)
        else
            resources.getString(R.string.arm_arming)
        arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlType= DeviceTextMapper.instance.toArmModeIndex(this, controlTypeText)
        findViewById<CommonItemView>(R.id.common_item_control_type).setRightContent(controlTypeText)
        arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlMode =  DeviceTextMapper.instance.toControlModeKey(this, controlModeText)
    }

    /**
     * The three setters keep each field and its label in step; the value keeps its unit suffix.
     */
    private fun setCountingPeriod(value: String) {
        countingPeriod = value
        countingPeriodView?.text = value
    }

    private fun setPulsesNumber(value: String) {
        pulsesNumber = value
        pulsesNumberView?.text = value
    }

    private fun setDetectionSensitivity(value: String) {
        detectionSensitivity = value
        detectionSensitivityView?.text = value
    }

    /**
     * For Keyswitch, each control row is shown only if the capability flags allow it. The
     * force-arm row and tip appear only when arcPartInfo.arcCaps lists "Force" in supArmProfile;
     * this check uses arcCaps rather than the parsed sensorCaps. For any other detector kind, all
     * keyswitch rows and tips are hidden.
     */
    private fun updateKeyswitchVisibility(detectorType: String?) {
        val isKeyswitch = TextUtils.equals(detectorType, resources.getString(R.string.arc_keyswitch))
        if (isKeyswitch) {
            findViewById<CommonItemView>(R.id.common_item_control_authority).visibility = if (hasControlAreaNum) View.VISIBLE else View.GONE
            findViewById<CommonItemView>(R.id.common_item_control_mode).visibility = if (hasControlMode) View.VISIBLE else View.GONE
            findViewById<CommonItemView>(R.id.common_item_control_type).visibility = if (hasControlType) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_key_switch_tip).visibility = View.VISIBLE
            var sysArcCaps = arcPartInfo!!.arcCaps
            val profile = sysArcCaps.supportExternalSensorFeatures
            if (profile.supArmProfile != null) {
                if (profile?.supArmProfile?.contains("Force") == true) {
                    findViewById<RelativeLayout>(R.id.rl_force_arm_enable).visibility =  View.VISIBLE
                    findViewById<TextView>(R.id.tv_force_arm_tip).visibility = View.VISIBLE
                }
            }
        } else {
            findViewById<CommonItemView>(R.id.common_item_control_authority).visibility = View.GONE
            findViewById<CommonItemView>(R.id.common_item_control_mode).visibility = View.GONE
            findViewById<CommonItemView>(R.id.common_item_control_type).visibility = View.GONE
            findViewById<TextView>(R.id.tv_key_switch_tip).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_force_arm_enable).visibility =  View.GONE
            findViewById<TextView>(R.id.tv_force_arm_tip).visibility = View.GONE
        }
    }

    /**
     * Period and pulse rows follow showView. The sensitivity row stays hidden whenever the caps
     * set supportIgnoreSensitivityConfig, even if showView is VISIBLE. The !! requires that flag
     * to be non-null.
     */
    private fun setSensorSettingsVisibility(showView: Int) {
        countingPeriodLayout?.visibility = showView
        pulsesNumberLayout?.visibility = showView
        val ignoreSensitivityConfig = sensorCaps?.supportIgnoreSensitivityConfig!!
        if (ignoreSensitivityConfig) {
            detectionSensitivityLayout?.visibility = View.GONE
        } else {
            detectionSensitivityLayout?.visibility = showView
        }
    }

    /**
     * Compares localized labels, not wire codes. Tamper hides the alarm type and switches a pulses
     * input back to open, because tamper does not take pulses. Sensor shows both the alarm and
     * input type rows. Any other kind hides the alarm type and leaves the input type row
     * unchanged. The pulse rows are then set from the resulting input kind, so the tamper reset
     * also hides them.
     */
    private fun refreshInputTypeVisibility() {
        if (TextUtils.equals(externalDetectorType, resources.getString(R.string.zone_state_tamper))) {
            alarmTypeLayout?.visibility = View.GONE
            externalInputTypeLayout?.visibility = View.VISIBLE
            if (TextUtils.equals(externalInputType, resources.getString(R.string.text_pulses))) {
                externalInputType = resources.getString(R.string.common_open)
                externalInputTypeView?.text = externalInputType
            }
        } else if (TextUtils.equals(externalDetectorType, resources.getString(R.string.part_detail_detector))) {
            alarmTypeLayout?.visibility = View.VISIBLE
            externalInputTypeLayout?.visibility = View.VISIBLE
        } else {
            alarmTypeLayout?.visibility = View.GONE
        }
        updateKeyswitchVisibility(externalDetectorType)
        if (TextUtils.equals(externalInputType, resources.getString(R.string.text_pulses))) {
            setSensorSettingsVisibility(View.VISIBLE)
        } else {
            setSensorSettingsVisibility(View.GONE)
        }
    }

    /**
     * Reverse of translateTypesToDisplay: it overwrites the three fields in place with wire codes
     * such as "Intrusion", "Keyswitch" or "Pulse". A label with no match leaves its field
     * unchanged. From this point the fields hold codes, which the pulse check and hideProgress
     * compare against.
     */
    private fun translateDisplayToTypes(alarmType: String?, detectorType: String?, inputType: String?) {
        if (alarmType == resources.getString(R.string.alarm_type_intrusion)) {
            this.alarmType = "Intrusion"
        } else if (alarmType == resources.getString(R.string.alarm_type_fire)) {
            this.alarmType = "Fire"
        } else if (alarmType == resources.getString(R.string.alarm_type_medical)) {
            this.alarmType = "Medical"
        } else if (alarmType == resources.getString(R.string.single_emergency_button)) {
            this.alarmType = "Panic"
        }else if (alarmType == resources.getString(R.string.alarm_type_gas)) {
            this.alarmType = "Gas"
        }
        if (detectorType == resources.getString(R.string.zone_state_tamper)) {
            externalDetectorType = "Tamper"
        } else if (detectorType == resources.getString(R.string.part_detail_detector)) {
            externalDetectorType = "Sensor"
        }else if (detectorType == resources.getString(R.string.arc_keyswitch)) {
            externalDetectorType = "Keyswitch"
        }
        if (inputType == resources.getString(R.string.common_close)) {
            externalInputType = "NC"
        } else if (inputType == resources.getString(R.string.common_open)) {
            externalInputType = "NO"
        } else if (inputType == resources.getString(R.string.text_pulses)) {
            externalInputType = "Pulse"
        }
    }

    /**
     * Maps wire codes to localized labels for the three fields. A null or unknown code leaves the
     * field at its current value, which during initData is the default label.
     */
    private fun translateTypesToDisplay(alarmType: String?, detectorType: String?, inputType: String?) {
        if (alarmType != null) {
            when (alarmType) {
                "Intrusion" -> {
                    this.alarmType = resources.getString(R.string.alarm_type_intrusion)
                }
                "Fire" -> {
                    this.alarmType = resources.getString(R.string.alarm_type_fire)
                }
                "Medical" -> {
                    this.alarmType = resources.getString(R.string.alarm_type_medical)
                }
                "Panic" -> {
                    this.alarmType = resources.getString(R.string.single_emergency_button)
                }
                "Gas" -> {
                    this.alarmType = resources.getString(R.string.alarm_type_gas)
                }
            }
        }
        if (detectorType != null) {
            when (detectorType) {
                "Tamper" -> {
                    externalDetectorType = resources.getString(R.string.zone_state_tamper)
                }
                "Sensor" -> {
                    externalDetectorType = resources.getString(R.string.part_detail_detector)
                }
                "Keyswitch" -> {
                    externalDetectorType = resources.getString(R.string.arc_keyswitch)
                }
            }
        }
        if (inputType != null) {
            when (inputType) {
                "NC" -> {
                    externalInputType = resources.getString(R.string.common_close)
                }
                "NO" -> {
                    externalInputType = resources.getString(R.string.common_open)
                }
                "Pulse" -> {
                    externalInputType = resources.getString(R.string.text_pulses)
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are applied. Request codes 1–3 return localized labels that are
     * stored as-is. A detector or input type change triggers a fresh row visibility pass, while an
     * alarm type change does not affect visibility.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //探测器类型
                1 -> {
                    val type = data?.getStringExtra("external_detector_type")
                    externalDetectorType = type
                    addDetectorTypeView?.text = type
                    refreshInputTypeVisibility()
                }
                //外部输入类型
                2 -> {
                    val value = data?.getStringExtra("external_input_type")
                    externalInputType = value
                    externalInputTypeView?.text = value
                    refreshInputTypeVisibility()
                }
                3 -> {//报警类型
                    val value = data?.getStringExtra("alarm_type")
                    alarmType = value
                    alarmTypeView?.text = value
                }
                // The control authority screen returns a serialized List<Int> of area numbers. It
                // goes straight into the first sensor's keyswitchInfo.controlAreaNum and is sent
                // with the next save.
                8 -> {//总控权限
                    val listArrBundle = data?.getBundleExtra(AppConstant.BUNDLE_KEY)
                    val controlAreaNumList = listArrBundle?.getSerializable("control_authority") as List<Int>
                    arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlAreaNum =controlAreaNumList
                    LogUtil.d("hsv","control list == " +controlAreaNumList)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            // Passes the current detector label and, when the caps provide it, the supported input
            // list supInputType as "input_type", so the list screen can offer only those kinds.
            // Its result returns under request code 1.
            R.id.arc_part_ll_add_detector_type -> {
                val intent = Intent(this, ArcPartCommonListItemActivity::class.java)
                val bundle = Bundle()
                bundle.putString("type", "arc_part_external_detector_type")
                bundle.putString("external_detector_type", externalDetectorType)
                if (sensorCaps!= null && sensorCaps?.supportExternalSensorFeatures != null){
                    var inputTypes = sensorCaps?.supportExternalSensorFeatures!!.supInputType
                    if (inputTypes != null){
                        bundle.putStringArrayList("input_type", inputTypes as ArrayList<String>)
                    }
                }
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 1)
            }
            // The list screen also gets the current detector kind and showPulses, so it can decide
            // whether to offer pulses. Its result returns under request code 2.
            R.id.arc_part_ll_external_input_type -> {
                val intent = Intent(this, ArcPartCommonListItemActivity::class.java)
                val bundle = Bundle()
                bundle.putString("type", "arc_part_external_input_type")
                bundle.putString("external_input_type", externalInputType)
                bundle.putString("external_detector_type_select", externalDetectorType)
                bundle.putBoolean("show_pulses", showPulses!!)
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 2)
            }
            R.id.arc_part_ll_alarm_type -> { //报警类型
                val intent = Intent(this, ArcPartCommonListItemActivity::class.java)
                val bundle = Bundle()
                bundle.putString("type", "arc_part_alarm_type")
                bundle.putString("alarm_type", alarmType)
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 3)
            }
            // Preselects the row equal to the current countingPeriod string, or row 0 if none
            // matches. Entries in R.array.counting_period must look like an integer followed by
            // "s", because save cuts the value at the first "s".
            R.id.arc_part_ll_counting_period -> {
                val countingPeriods = resources.getStringArray(R.array.counting_period)
                var countingPeriodsList = ArrayList<String>(countingPeriods.toList())

                var currentIndex = 0
                var index = 0
                for (item in countingPeriodsList) {
                    if (countingPeriod == item) {
                        currentIndex = index
                    }
                    index++
                }
                val wheelDialog = SingleWheelPickerDialog.newInstance(resources.getString(R.string.counting_period), "", countingPeriodsList, currentIndex)
                wheelDialog.setConfirmButtonClickListener { onCountingPeriodPicked(wheelDialog, this, countingPeriodsList, it) }
                wheelDialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
            // Pulse counts 2 to 10, giving nine entries. A stored count outside this range opens
            // the wheel at 2.
            R.id.arc_part_ll_pulses_number -> {
                val countingPeriods = ArrayList<String>()
                for (i in 2..10) {
                    countingPeriods.add(i.toString())
                }
                var currentIndex = 0
                var index = 0
                for (item in countingPeriods) {
                    if (pulsesNumber == item) {
                        currentIndex = index
                    }
                    index++
                }
                val wheelDialog = SingleWheelPickerDialog.newInstance(resources.getString(R.string.pulses_number), "", countingPeriods, currentIndex)
                wheelDialog.setConfirmButtonClickListener { onPulsesNumberPicked(wheelDialog, this, countingPeriods, it) }
                wheelDialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
            // Builds 100 options from 50ms to 5000ms in steps of 50. The local list shadows the
            // field of the same name, so the comparison names the field through the activity's
            // this.
            R.id.arc_part_ll_detection_sensitivity -> {
                val detectionSensitivity = ArrayList<String>()
                for (i in 1..100) {
                    detectionSensitivity.add((i * 50).toString() + "ms")
                }
                var currentIndex = 0
                var index = 0
                for (item in detectionSensitivity) {
                    if (this@ArcSingleChannelExternalInoutActivity.detectionSensitivity == item) {
                        currentIndex = index
                    }
                    index++
                }
                val wheelDialog = SingleWheelPickerDialog.newInstance(resources.getString(R.string.device_function_stall_value), "", detectionSensitivity, currentIndex)
                wheelDialog.setConfirmButtonClickListener { onSensitivityPicked(wheelDialog, this, detectionSensitivity, it) }
                wheelDialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
            // Forwards this activity's own launch bundle unchanged, and the chosen areas return
            // under request code 8.
            R.id.common_item_control_authority -> {
                val intent = Intent(this, ArcExternalControlAuthorityActivity::class.java)
                val listArrbundle = getBundle()
                intent.putExtra(AppConstant.BUNDLE_KEY, listArrbundle)
                goToActivityForResult(intent, 8)
            }
            R.id.common_item_control_mode -> {
                val modeList = ArrayList<String>()
                modeList.add(getString(R.string.arc_open_times))
                modeList.add(getString(R.string.web_cos_gateway_controlModeByKeyswitchStatus))
                var index = 0
                var currentIndex = 0
                for (item in modeList) {
                    if (controlModeText == item) {
                        currentIndex = index
                    }
                    index++
                }
                val wheelDialog = SingleWheelPickerDialog.newInstance(resources.getString(R.string.arc_control_mode), "", modeList, currentIndex)
                wheelDialog.setConfirmButtonClickListener {
                    onControlModePicked(wheelDialog, this, modeList, it)
                }
                wheelDialog.show(supportFragmentManager,"SingleWheelPickerDialog")
            }
            // The options depend on the current mode label: open-times mode offers two types, any
            // other mode offers three. The first entry of each list matches the default that
            // onControlModeSelected sets.
            R.id.common_item_control_type -> {
                val typeList = ArrayList<String>()
                if (controlModeText == getString(R.string.arc_open_times)) {
                    typeList.add(getString(R.string.arc_arm_disarm))
                    typeList.add(getString(R.string.arc_home_disarm))
                } else {
                    typeList.add(getString(R.string.arm_arming))
                    typeList.add(getString(R.string.alarmbox_state_disarm))
                    typeList.add(getString(R.string.mode_home))
                }
                var index = 0
                var currentIndex = 0
                for (item in typeList) {
                    if (controlTypeText == item) {
                        currentIndex = index
                    }
                    index++
                }
                val wheelDialog = SingleWheelPickerDialog.newInstance(resources.getString(R.string.arc_control_type), "", typeList, currentIndex)
                wheelDialog.setConfirmButtonClickListener {
                    onControlTypePicked(wheelDialog, this, typeList, it)
                }
                wheelDialog.show(supportFragmentManager,"SingleWheelPickerDialog")
            }
            R.id.title_left_image -> {
                finish()
            }
            // Save flow: convert labels to codes, parse the unit strings, check the pulse timing,
            // copy the values into arcPartInfo and its first external sensor, then call the
            // presenter. hideProgress, not this branch, posts the results and closes the screen.
            R.id.title_right_text -> {
                translateDisplayToTypes(alarmType, externalDetectorType, externalInputType)
                // Each value is cut at its unit and parsed: "5s" gives 5 and "100ms" gives 100. A
                // value without the unit or without digits makes indexOf return -1 or toInt fail,
                // so it throws.
                val detectionPeriodStr = countingPeriod?.substring(0, countingPeriod?.indexOf("s")!!)
                var detectionPeriod = detectionPeriodStr?.toInt()
                val pulsesNumbers : Int? = pulsesNumber?.toInt()
                val detectionSensitivityStr : String? = detectionSensitivity?.substring(0, detectionSensitivity?.indexOf("ms")!!)
                val detectionSensitivityStr2Int = detectionSensitivityStr?.toInt()

                var detectionSensitivity = detectionSensitivityStr2Int!!
                val showReportSensitivity: Boolean = sensorCaps?.supportIgnoreSensitivityConfig!!

                // 脉冲模式下计数周期不能小于 脉冲次数 * 检测灵敏度 * 2
                if (!showReportSensitivity && externalInputType == "Pulse" && detectionPeriod!! < pulsesNumbers?.times(detectionSensitivity)!! * 2 / 1000) {
                    var dialog = AlertDialog.Builder(this).setContentView(R.layout.dialog_click_tip)
                        .setCancelable(false).create()
                    dialog.findViewById<TextView>(R.id.dialog_msg)
                        .setText(R.string.input_pulse_param_tip)
                    dialog.setOnClickListener(R.id.knowTv, View.OnClickListener { dismissAlertDialog(dialog, it) })
                    dialog.show()
                    translateTypesToDisplay(alarmType, externalDetectorType, externalInputType)
                    return
                }
                // The flag passed as true is fixed. alarmTypeUpdate tells the presenter whether
                // the alarm code differs from the one at entry. The cast ExternalSensorBean writes
                // need a non-empty externalSensorList.
                val arcExternalInputBean =  ArcExternalInputBean(alarmType, true, externalDetectorType, externalInputType, detectionPeriod, pulsesNumbers, detectionSensitivityStr2Int)
                val alarmTypeUpdate = initialAlarmType != alarmType
                arcPartInfo?.inputType =  externalDetectorType
                arcPartInfo?.alarmType =  alarmType
                arcPartInfo?.sensorType =  externalInputType
                (arcPartInfo!!.externalSensorList.get(0) as ExternalSensorBean).externalSensorPeriod = detectionPeriod
                (arcPartInfo!!.externalSensorList.get(0) as ExternalSensorBean).externalSensorTimes =  pulsesNumbers
                (arcPartInfo!!.externalSensorList.get(0) as ExternalSensorBean).externalSensorSensitivity =  detectionSensitivityStr2Int
                mPresenter?.updateExternalInputState(deviceEntity!!.sn, deviceEntity!!.userName, deviceEntity!!.realPwd, alarmPartEntity!!.sn, arcPartInfo!!, arcExternalInputBean, alarmTypeUpdate)
            }
            // Only the in-memory profile changes here; the device receives it with arcPartInfo on
            // the next save.
            R.id.iv_force_arm_switch -> {//强制布防
                forceArmSwitch?.isSelected = !forceArmSwitch?.isSelected!!
                var forceArm = if (forceArmSwitch?.isSelected!!) "Force" else "Auto"
                arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.profile = forceArm

            }
        }
    }
    private fun dismissAlertDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Each picker callback dismisses the dialog first and then drops the tap if it repeats too
     * quickly. It reads the row by the dialog's current index from the same list the dialog was
     * built with, so the index always lines up.
     */
    private fun onCountingPeriodPicked(dialog: SingleWheelPickerDialog, self: ArcSingleChannelExternalInoutActivity, list: ArrayList<String>, view: View) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) return
        val item = list[dialog.currentSelectedIndex]
        self.setCountingPeriod(item)
    }

    private fun onPulsesNumberPicked(dialog: SingleWheelPickerDialog, self: ArcSingleChannelExternalInoutActivity, list: ArrayList<String>, view: View) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) return
        val item = list[dialog.currentSelectedIndex]
        self.setPulsesNumber(item)
    }

    private fun onSensitivityPicked(dialog: SingleWheelPickerDialog, self: ArcSingleChannelExternalInoutActivity, list: ArrayList<String>, view: View) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) return
        val item = list[dialog.currentSelectedIndex]
        self.setDetectionSensitivity(item)
    }

    private fun onControlModePicked(dialog: SingleWheelPickerDialog, self: ArcSingleChannelExternalInoutActivity, list: ArrayList<String>, view: View) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) return
        val item = list[dialog.currentSelectedIndex]
        self.onControlModeSelected(item)
    }

    private fun onControlTypePicked(dialog: SingleWheelPickerDialog, self: ArcSingleChannelExternalInoutActivity, list: ArrayList<String>, view: View) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) return
        val item = list[dialog.currentSelectedIndex]
        self.onControlTypeSelected(item)
    }

    /**
     * Posts, in order: the input kind code; then, only if the alarm code changed, the new alarm
     * type and a 24-hour flag that is false for Intrusion and true otherwise; then the detector
     * kind code and the whole arcPartInfo. The 24-hour flag is copied into
     * arcPartInfo.isFullDayAlarm before the full-info event, so listeners of that event see it.
     * Finally it sends ArcPartInfo as JSON through AppManager2 and closes the activity.
     */
    override fun hideProgress() {
        val bundle = Bundle()
        bundle.putString("string_param", externalInputType)
        EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_modify_sensor_type", bundle))

        if (initialAlarmType != alarmType) {
            val alarmTypeBundle = Bundle()
            alarmTypeBundle.putString("string_param", alarmType)
            alarmTypeBundle.putString("alarmPartSN", alarmPartEntity!!.sn)
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_modify_alarm_type", alarmTypeBundle))
            val fullDayBundle = Bundle()
            if ("Intrusion" == alarmType) {
                fullDayBundle.putBoolean("bool_param", false)
            } else {
                fullDayBundle.putBoolean("bool_param", true)
            }
            fullDayBundle.putString("string_param", alarmType)
            fullDayBundle.putString("alarmPartSN", alarmPartEntity!!.sn)
            fullDayBundle.putString("external_param_input_type", externalDetectorType)
            arcPartInfo?.isFullDayAlarm = fullDayBundle.getBoolean("bool_param")
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_modify_defenceswitch24h", fullDayBundle))
        }
        val inputTypeBundle = Bundle()
        inputTypeBundle.putString("string_param", externalDetectorType)
        EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_modify_input_type", inputTypeBundle))

        val arcInfoBundle = Bundle()
        arcInfoBundle.putSerializable("arc_info", arcPartInfo)
        EventBus.getDefault().post(DeviceManagerCommonEvent("device_update_arc_part", arcInfoBundle))

        AppManager2.getInstance().sendEvent("ArcPartSetEvent", mapOf("ArcPartInfo" to Gson().toJson(arcPartInfo)))
        finish()
    }

}
