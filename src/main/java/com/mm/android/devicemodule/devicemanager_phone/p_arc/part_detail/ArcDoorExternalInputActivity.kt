/*
 * Edits the first external input (externalSensorList[0]) of an alarm part and saves it through the
 * presenter. initBundle reads the device, the part and the ArcPartInfo from the launching bundle,
 * and parses the part's sensorCaps JSON into SensorCaps. initView binds the widgets and uses those
 * caps to pick rows and set the initial switch states. initData then turns the stored keys into
 * readable labels. Edits go into arcPartInfo as they happen, through switches, wheel-picker
 * dialogs and sub-screens whose results come back through onActivityResult. The save action fills
 * the union info and calls addExternalInput. When the presenter calls onExternalInputSaved, the
 * linkage data is stored locally on a pool thread, update events are posted and the screen closes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView

import app.layoutids.ArrayResources as ArrayRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.resources3.ResourceIds2
import com.ralrevel.add_device.StringResourceIds as StringRes2

import contract.ArcExternalInputContract

import com.google.gson.Gson
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcExternalInputPresenter
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceTextMapper
import com.mm.android.mobilecommon.base.ThreadPool
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ArmingInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonItemView

import alarm.AlarmPartManager

import session.AppManager2

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList
import java.util.HashMap

/**
 * Keeps its state in two forms. The picker fields hold localized label strings, which are compared
 * with resource strings to decide what to show. arcPartInfo holds the device keys, which
 * DeviceTextMapper converts to and from those labels.
 */
class ArcDoorExternalInputActivity : AbstractMultiPresenterActivity(), View.OnClickListener, ArcExternalInputContract {
    private var countingPeriodLayout: RelativeLayout? = null
    private var countingPeriodView: TextView? = null
    /**
     * A localized label: one of arc_immediately, remote_delay or defence_status. It starts from
     * the stored key in initBundle and changes when the zone-type picker confirms.
     */
    private var defenceAreaType: String? = null
    private var defenceSwitch: ImageView? = null
    /**
     * A localized part-type label from loadInputNames. Equality with part_detail_detector or
     * arc_keyswitch decides which rows are shown and how the save action fills the area number.
     */
    private var detectorType: String? = null
    private var detectorTypeView: TextView? = null
    private var device: DeviceEntity? = null
    private var devicePart: AlarmPartEntity? = null
    /**
     * The working copy that every edit writes into, almost always at externalSensorList[0]. Result
     * code 7 replaces the whole object, so later edits land on the returned instance.
     */
    private var arcPartInfo: ArcPartInfo? = null
    private var externalEnableSwitch: ImageView? = null
    private var forceArmSwitch: ImageView? = null
    private var homeModeSwitch: ImageView? = null
    private var modeHomeStartSwitch: ImageView? = null
    private var alarmSignalSwitch: ImageView? = null
    private var alarmVideoSwitch: ImageView? = null
    /**
     * The label of the current share policy. It is set in initSensorFeatures only when the caps
     * report supUnionInfo, and after that by setSharePolicy.
     */
    private var shareSetting: String = ""
    /**
     * A localized control-mode label. setControlMode compares it with arc_open_times to choose the
     * control-type options.
     */
    private var controlMode: String? = ""
    private var controlType: String? = ""
    /**
     * A localized input-type label. Only when it equals text_pulses are the counting period, pulse
     * count and sensitivity rows shown.
     */
    private var inputType: String? = null
    private var inputTypeLayout: RelativeLayout? = null
    private var inputTypeView: TextView? = null
    private var pulsesNumberLayout: RelativeLayout? = null
    private var pulsesNumberView: TextView? = null
    private var sensitivityLayout: RelativeLayout? = null
    private var sensitivityView: TextView? = null
    private var zoneTypeView: TextView? = null
    /**
     * The three picker values keep their unit suffixes ("5s", "5", "100ms") so they match the
     * picker entries. The save action cuts the suffix before toInt, for example "100ms" gives
     * substring(0, 3) = "100" and then 100. initData overwrites these defaults with the sensor's
     * stored values.
     */
    private var countingPeriod: String? = "5s"
    private var pulsesNumber: String? = "5"
    private var sensitivity: String? = "100ms"
    /**
     * Sent to the input-type list screen as "show_pulses". initSensorFeatures sets it to false
     * when the caps lack supportExternalSensor, and the input-type click sets it back to true in
     * both of its branches.
     */
    private var showPulses: Boolean = true

    /**
     * Filled by the presenter-injection annotation of the base activity. addExternalInput is the
     * only call made on it here, and the save result comes back through onExternalInputSaved.
     */
    @InjectPresenter
    private var mPresenter: ArcExternalInputPresenter? = null

    /**
     * Dispatches on the clicked view's id. Switches toggle at once, wheel pickers write through
     * their confirm handlers, and sub-screens start with request codes 1, 2, 5, 6, 7 and 8, which
     * onActivityResult matches.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            IdRes2.title_left_image -> {
                finish()
                return
            }
            // Save. It checks that the required fields are complete, writes the form into
            // externalSensorList[0] and its union info, and sends the whole part together with a
            // summary bean to the presenter.
            IdRes2.title_right_text -> {
                if (arcPartInfo == null) return
                // A detector whose input is enabled cannot be saved without an area. The save
                // stops with a toast while externalSensorList[0].areaNumber is null or empty.
                if (detectorType == resources.getString(StringRes2.part_detail_detector) && arcPartInfo!!.externalSensorList[0]?.areaNumber.isNullOrEmpty() && externalEnableSwitch?.isSelected!!) {
                    showToastInfo(StringRes2.device_module_arc_select_one_room)
                    return
                }
                // A keyswitch has no area picker of its own, so it takes the part's own
                // areaNumber.
                if (detectorType == resources.getString(StringRes2.arc_keyswitch)) {
                    arcPartInfo!!.externalSensorList[0].areaNumber = arcPartInfo!!.areaNumber
                }
                // saveSensorTypes reads the detectorType and inputType fields, not its parameters,
                // and writes their keys back into the sensor.
                saveSensorTypes(detectorType, inputType)
                arcPartInfo!!.externalSensorList[0].externalSensorEnable = externalEnableSwitch?.isSelected!!
                // info is the object shared by the three branches below, and at the end it is
                // written back into unionInfo.info.
                val info = arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.info!!
                // Input disabled: the union info is reset to fixed defaults. Union is on, area is
                // [0], recording and full-day alarm are off, the channels list is [-1],
                // sirenLinkage is [-2], at-home arming has no delay, and the device linkage is
                // cleared.
                if (!arcPartInfo!!.externalSensorList[0].externalSensorEnable) {
                    arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.setEnable(true)
                    arcPartInfo?.externalSensorList?.get(0)?.setAreaNumber(arrayListOf(0))
                    info?.fullDayAlarm = false
                    info?.recordEnable = false
                    info?.recordChannels = arrayListOf(-1)
                    info?.entryDelay = 0
                    info?.exitDelay = 0
                    info?.sirenLinkage = arrayListOf(-2)
                    (info?.armingInfo?.get(0) as ArmingInfo).type = "ArmingAtHome"
                    (info?.armingInfo!![0] as ArmingInfo).delayEnable = false
                    info?.deviceLinkage?.deviceId = ""
                    info?.deviceLinkage?.channelId = -1
                } else if (arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.enable!!) {
                    info?.recordEnable = arcPartInfo!!.isRecordEnable
                    info?.recordChannels = arcPartInfo!!.recordChannels
                    info?.deviceLinkage?.deviceId = arcPartInfo!!.deviceLinkage.deviceId
                    info?.deviceLinkage?.channelId = arcPartInfo!!.deviceLinkage.channelId
                    LogUtil.d("hsv", "info =${arcPartInfo!!.isRecordEnable}---${arcPartInfo!!.recordChannels}---${arcPartInfo!!.deviceLinkage.deviceId}---${arcPartInfo!!.deviceLinkage.channelId}")
                } else {
                    info?.fullDayAlarm = defenceSwitch!!.isSelected
                    info?.recordEnable = alarmVideoSwitch!!.isSelected
                    info?.sirenLinkage = if (alarmSignalSwitch!!.isSelected) arrayListOf(-1) else arrayListOf(-2)
                    (info?.armingInfo?.get(0) as ArmingInfo).type = "ArmingAtHome"
                    (info.armingInfo[0] as ArmingInfo).enable = homeModeSwitch!!.isSelected
                    (info.armingInfo[0] as ArmingInfo).delayEnable = modeHomeStartSwitch!!.isSelected
                }
                // The bean fields are parsed from the labels. For "5s", indexOf("s") is 1, which
                // gives "5" and then 5. Pulses "5" gives 5. Sensitivity "100ms" gives 100.
                val type = externalEnableSwitch?.isSelected
                val externalSensorType = detectorType
                val periodName = inputType
                val externalSensorPeriod = countingPeriod?.run { substring(0, indexOf("s")).toInt() }
                val externalSensorTimes = pulsesNumber?.toInt()
                val substring2 = sensitivity?.run { substring(0, indexOf("ms")).toInt() }
                val input = ArcExternalInputBean("", type, externalSensorType, periodName, externalSensorPeriod, externalSensorTimes, substring2)
                // The same parsing is stored on the sensor itself. If a label is null, the index
                // falls back to 0 and toInt is called on an empty substring.
                arcPartInfo!!.externalSensorList[0].externalSensorPeriod = countingPeriod?.substring(0, countingPeriod?.indexOf("s") ?: 0)?.toInt()
                arcPartInfo!!.externalSensorList[0].externalSensorTimes = pulsesNumber?.toInt()
                arcPartInfo!!.externalSensorList[0].externalSensorSensitivity = sensitivity?.substring(0, sensitivity?.indexOf("ms") ?: 0)?.toInt()
                arcPartInfo!!.externalSensorList[0].unionInfo.info = info
                // device and devicePart must be non-null at this point, because the !! on each one
                // throws otherwise.
                mPresenter?.addExternalInput(device!!.sn, device!!.userName, device!!.realPwd, devicePart!!.sn, arcPartInfo!!, input)
            }
            // Opens the detector-type list with request code 1. The device's supported input types
            // are passed only when the caps provide them.
            IdRes2.arc_part_ll_add_detector_type -> {
                val intent = Intent(this, ArcPartCommonListItemActivity::class.java)
                val bundle = Bundle()
                bundle.putString("type", "arc_part_external_detector_type")
                bundle.putString("external_detector_type", detectorType)
                if (sensorCaps?.supportExternalSensorFeatures?.supInputType != null) {
                    bundle.putStringArrayList("input_type", sensorCaps?.supportExternalSensorFeatures?.supInputType as ArrayList<String>)
                }
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 1)
            }
            // Opens the input-type list with request code 2. The "sensor_type" list from the caps
            // is attached only when the model string differs from the single model named here.
            IdRes2.arc_part_ll_external_input_type -> {
                val intent = Intent(this, ArcPartCommonListItemActivity::class.java)
                val bundle = Bundle()
                bundle.putString("type", "arc_part_external_input_type")
                bundle.putString("external_input_type", inputType)
                bundle.putString("external_detector_type_select", detectorType)
                if (arcPartInfo?.model == "ARD324-W2") {
                    showPulses = true
                }

                if (sensorCaps?.supportExternalSensorFeatures?.sensorType != null && sensorCaps?.supportExternalSensorFeatures?.sensorType!!.size > 0) {
                    if (arcPartInfo?.model != "ARD324-W2") {
                        showPulses = true
                        bundle.putStringArrayList("sensor_type", sensorCaps?.supportExternalSensorFeatures?.sensorType as ArrayList<String>)
                    }
                }

                bundle.putBoolean("show_pulses", showPulses)
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 2)
            }
            // The three zone labels are in a fixed order, and onDefenceAreaTypePicked maps that
            // index to a key. The wheel starts on the entry equal to defenceAreaType, or on index
            // 0 when none matches.
            IdRes2.rela_zone_type -> {
                val natures: ArrayList<String> = arrayListOf(resources.getString(StringRes2.arc_immediately), resources.getString(StringRes2.remote_delay), resources.getString(StringRes2.defence_status))
                var selectedItemPos = 0
                natures.forEachIndexed { index, s ->
                    if (s == defenceAreaType) selectedItemPos = index
                }
                val dialog = SingleWheelPickerDialog.newInstance(resources.getString(StringRes2.Device_defence_area_type), "", natures, selectedItemPos)
                val activity = this
                dialog.setConfirmButtonClickListener { clickedView -> run { onDefenceAreaTypePicked(dialog, activity, natures, clickedView) } }
                dialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
            // The options come from the counting_period string array. The wheel starts on the
            // entry equal to countingPeriod, which keeps its "s" suffix so it can match.
            IdRes2.arc_part_ll_counting_period -> {
                var selectDefault = 0
                val array = resources.getStringArray(ArrayRes.counting_period)
                val natures = ArrayList((array.toList()))
                natures.forEachIndexed { index, s ->
                    if (countingPeriod == s) {
                        selectDefault = index
                    }
                }

                val dialog = SingleWheelPickerDialog.newInstance(resources.getString(StringRes2.counting_period), "", natures, selectDefault)
                val activity = this
                dialog.setConfirmButtonClickListener { clickedView -> run { onCountingPeriodPicked(dialog, activity, natures, clickedView) } }
                dialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
            // Builds nine options, "2" to "10". For example, pulsesNumber "5" starts the wheel at
            // index 3, and a stored value outside 2..10 starts it at index 0.
            IdRes2.arc_part_ll_pulses_number -> {
                var selectDefault = 0
                val natures = ArrayList<String>()
                for (i in 2..10) {
                    natures.add(i.toString())
                }
                natures.forEachIndexed { index, s ->
                    if (pulsesNumber == s) selectDefault = index
                }
                val dialog = SingleWheelPickerDialog.newInstance(resources.getString(StringRes2.pulses_number), "", natures, selectDefault)
                val activity = this
                dialog.setConfirmButtonClickListener { clickedView -> run { onPulsesNumberPicked(dialog, activity, natures, clickedView) } }
                dialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
            // Builds 100 options from "50ms" to "5000ms" in steps of 50. For example, "100ms" is
            // index 1. A stored value that is not a multiple of 50 matches nothing, and the wheel
            // starts on "50ms".
            IdRes2.arc_part_ll_detection_sensitivity -> {
                var selectDefault = 0
                val natures = ArrayList<String>()
                for (i in 1..100) {
                    natures.add((i * 50).toString() + "ms")
                }
                natures.forEachIndexed { index, s ->
                    if (sensitivity == s) selectDefault = index
                }
                val dialog = SingleWheelPickerDialog.newInstance(resources.getString(StringRes2.device_function_stall_value), "", natures, selectDefault)
                val activity = this
                dialog.setConfirmButtonClickListener { clickedView -> run { onSensitivityPicked(dialog, activity, natures, clickedView) } }
                dialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
            // Two options: shared or custom. The confirmed label goes to setSharePolicy, which
            // also updates unionInfo.enable.
            IdRes2.common_item_arc_external_share_setting -> {
                //外防共用设置
                var selectDefault = 0
                val natures = ArrayList<String>()
                natures.add(getString(StringRes2.arc_share_setting))
                natures.add(getString(StringRes2.arc_custom_setting))
                natures.forEachIndexed { index, s ->
                    if (shareSetting == s) selectDefault = index
                }
                val dialog = SingleWheelPickerDialog.newInstance(resources.getString(StringRes2.arc_external_share_setting), "", natures, selectDefault)
                val activity = this
                dialog.setConfirmButtonClickListener { clickedView -> run { onSharePolicyPicked(dialog, activity, natures, clickedView) } }
                dialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
            // Toggles the enable switch and rebuilds the dependent rows. The sensor's enable flag
            // itself is written only on save.
            IdRes2.arc_part_iv_external_enable_switch -> {
                externalEnableSwitch?.isSelected = !(externalEnableSwitch?.isSelected!!)
                updateExternalViews(externalEnableSwitch?.isSelected)
            }
            // Writes the profile straight into keyswitchInfo: "Force" when the switch is selected,
            // otherwise "Auto".
            IdRes2.iv_force_arm_switch -> {
                forceArmSwitch?.isSelected = !(forceArmSwitch?.isSelected!!)
                val profile = if (forceArmSwitch?.isSelected!!) "Force" else "Auto"
                arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.profile = profile
            }
            // Changes only the view state. Save reads it in the custom-policy branch as
            // fullDayAlarm.
            IdRes2.arc_part_iv_defence_switch -> {
                defenceSwitch?.isSelected = !(defenceSwitch?.isSelected!!)
            }
            // When the zone type is delay, the home-start row and its tip follow this switch.
            // refreshHomeModeViews applies the same rule.
            IdRes2.arc_part_iv_home_mode_switch -> {
                homeModeSwitch?.isSelected = !(homeModeSwitch?.isSelected!!)
                if (defenceAreaType == resources.getString(StringRes2.remote_delay)) {
                    val v = if (homeModeSwitch?.isSelected!!) View.VISIBLE else View.GONE
                    findViewById<RelativeLayout>(IdRes2.arc_part_rl_mode_home_start).visibility = v
                    val v1 = if (homeModeSwitch?.isSelected!!) View.VISIBLE else View.GONE
                    findViewById<TableRow>(IdRes2.arc_part_home_mode_start_tip).visibility = v1
                }
            }
            IdRes2.arc_part_iv_mode_home_start_switch -> {
                modeHomeStartSwitch?.isSelected = !(modeHomeStartSwitch?.isSelected!!)
            }
            IdRes2.arc_part_iv_alarm_linkage_signal_switch -> {
                alarmSignalSwitch?.isSelected = !(alarmSignalSwitch?.isSelected!!)
            }
            IdRes2.arc_part_iv_alarm_linkage_video_switch -> {
                alarmVideoSwitch?.isSelected = !(alarmVideoSwitch?.isSelected!!)
            }
            //区域范围
            IdRes2.arc_part_rl_external_area -> {
                val intent = Intent(this, AllocationAreaActivity::class.java)
                val bundle = buildArgsBundle()
                bundle.putBoolean("external_setting", true)//告诉配置区域界面当前状态
                if (arcPartInfo?.externalSensorList?.firstOrNull()?.areaNumber != null) {
                    if (arcPartInfo!!.externalSensorList[0].areaNumber.isNotEmpty()) {
                        bundle.putInt("external_area", arcPartInfo!!.externalSensorList[0].areaNumber[0])
                    }
                }
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 5)
            }
            // Opens the delay screen with request code 6 and the current entry and exit delays.
            // unionInfo.info must be present, or the !! throws.
            IdRes2.arc_part_ll_delayed_time -> {
                //延时时间
                val intent = Intent(this, ArcDelayedTimeActivity::class.java)
                val bundle = buildArgsBundle()
                bundle.putBoolean("external_setting", true)
                bundle.putInt("integer_param", arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.info?.entryDelay!!)
                bundle.putInt("integer_param2", arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.info?.exitDelay!!)//出门准备时间
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 6)
            }
            // The activity class comes from the device provider. Request code 7 returns a whole
            // ArcPartInfo, which replaces arcPartInfo.
            IdRes2.arc_part_ll_video_channel -> {
                val intent = Intent(this, AppManager2.getDeviceProvider().getArcVideoChannelActivityClass())
                val bundle = buildArgsBundle()
                bundle.putString("type", "arc_type")
                bundle.putInt("external_num", 1)
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 7)
            }
            // Opens the control-authority screen with request code 8. Its result is a list of area
            // numbers stored in keyswitchInfo.
            IdRes2.common_item_control_authority -> {
                //控制防区设置
                val intent = Intent(this, ArcExternalControlAuthorityActivity::class.java)
                val bundle = buildArgsBundle()
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 8)
            }
            // Two control modes: open times or keyswitch status. setControlMode also resets the
            // control type.
            IdRes2.common_item_control_mode -> {
                //控制方式
                var selectDefault = 0
                val natures = ArrayList<String>()
                natures.add(getString(StringRes2.arc_open_times))
                natures.add(getString(StringRes2.web_cos_gateway_controlModeByKeyswitchStatus))
                natures.forEachIndexed { index, s ->
                    if (controlMode == s) selectDefault = index
                }
                val dialog = SingleWheelPickerDialog.newInstance(resources.getString(StringRes2.arc_control_mode), "", natures, selectDefault)
                val activity = this
                dialog.setConfirmButtonClickListener { clickedView -> run { onControlModePicked(dialog, activity, natures, clickedView) } }
                dialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
            // The options depend on the current control mode. Open times gives two entries
            // (arm/disarm, home/disarm), and every other mode gives three (arm, disarm, home).
            IdRes2.common_item_control_type -> {
                //控制类型
                val natures = ArrayList<String>()
                if (controlMode == getString(StringRes2.arc_open_times)) {
                    natures.add(getString(StringRes2.arc_arm_disarm))
                    natures.add(getString(StringRes2.arc_home_disarm))
                } else {
                    natures.add(getString(StringRes2.arm_arming))
                    natures.add(getString(StringRes2.alarmbox_state_disarm))
                    natures.add(getString(StringRes2.mode_home))
                }

                var selectDefault = 0
                natures.forEachIndexed { index, s ->
                    if (controlType == s) selectDefault = index
                }
                val dialog = SingleWheelPickerDialog.newInstance(resources.getString(StringRes2.arc_control_type), "", natures, selectDefault)
                val activity = this
                dialog.setConfirmButtonClickListener { clickedView -> run { onControlTypePicked(dialog, activity, natures, clickedView) } }
                dialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
        }
    }

    /**
     * The dialog is dismissed first, so a fast second confirm only closes it. The index maps to a
     * key: 0 Intime, 1 Delay, 2 Fullday, anything else Intime. The key is written into
     * info.defenceAreaType before the dependent views are rebuilt.
     */
    private fun onDefenceAreaTypePicked(dialog: SingleWheelPickerDialog, activity: ArcDoorExternalInputActivity, natures: ArrayList<String>, clickedView: View?) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        val index = dialog.currentSelectedIndex
        val selected = natures[index]
        activity.defenceAreaType = selected
        activity.zoneTypeView?.text = selected
        val field = when (index) {
            0 -> "Intime"
            1 -> "Delay"
            2 -> "Fullday"
            else -> "Intime"
        }

        activity.arcPartInfo!!.externalSensorList[0].unionInfo.info.defenceAreaType = field
        //更新界面
        updateExternalViews(externalEnableSwitch?.isSelected)
        refreshHomeModeViews()
    }

    /**
     * Same pattern as the other picker handlers: dismiss, drop a fast repeat click, then pass the
     * picked label to the matching setter.
     */
    private fun onCountingPeriodPicked(dialog: SingleWheelPickerDialog, activity: ArcDoorExternalInputActivity, natures: ArrayList<String>, clickedView: View?) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        val s = natures[dialog.currentSelectedIndex]
        activity.setCountingPeriod(s)
    }

    private fun onPulsesNumberPicked(dialog: SingleWheelPickerDialog, activity: ArcDoorExternalInputActivity, natures: ArrayList<String>, clickedView: View?) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        val s = natures[dialog.currentSelectedIndex]
        activity.setPulsesNumber(s)
    }

    private fun onSensitivityPicked(dialog: SingleWheelPickerDialog, activity: ArcDoorExternalInputActivity, natures: ArrayList<String>, clickedView: View?) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        val s = natures[dialog.currentSelectedIndex]
        activity.setSensitivity(s)
    }

    private fun onSharePolicyPicked(dialog: SingleWheelPickerDialog, activity: ArcDoorExternalInputActivity, natures: ArrayList<String>, clickedView: View?) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        val s = natures[dialog.currentSelectedIndex]
        activity.setSharePolicy(s)
    }

    private fun onControlModePicked(dialog: SingleWheelPickerDialog, activity: ArcDoorExternalInputActivity, natures: ArrayList<String>, clickedView: View?) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        val s = natures[dialog.currentSelectedIndex]
        activity.setControlMode(s)
    }

    private fun onControlTypePicked(dialog: SingleWheelPickerDialog, activity: ArcDoorExternalInputActivity, natures: ArrayList<String>, clickedView: View?) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        val s = natures[dialog.currentSelectedIndex]
        activity.setControlType(s)
    }

    /**
     * Shows or hides the home-mode, home-start and delay rows for the current zone label.
     * Immediate shows home mode only. Delay adds the delay row, and the home-start row follows
     * homeModeSwitch. Defence hides all of them. A label that matches none leaves the rows
     * unchanged.
     */
    private fun refreshHomeModeViews() {
        val isImmediate = defenceAreaType == resources.getString(StringRes2.arc_immediately)
        val isDelay = defenceAreaType == resources.getString(StringRes2.remote_delay)
        val isDefence = defenceAreaType == resources.getString(StringRes2.defence_status)
        when {
            isImmediate -> {
                findViewById<RelativeLayout>(IdRes2.arc_part_rl_home_mode).visibility = View.VISIBLE
                findViewById<TableRow>(IdRes2.arc_part_home_mode_tip).visibility = View.VISIBLE
                findViewById<RelativeLayout>(IdRes2.arc_part_rl_mode_home_start).visibility = View.GONE
                findViewById<TableRow>(IdRes2.arc_part_home_mode_start_tip).visibility = View.GONE
                findViewById<RelativeLayout>(IdRes2.arc_part_ll_delayed_time).visibility = View.GONE
            }
            isDelay -> {
                findViewById<RelativeLayout>(IdRes2.arc_part_rl_home_mode).visibility = View.VISIBLE
                findViewById<TableRow>(IdRes2.arc_part_home_mode_tip).visibility = View.VISIBLE
                val v = if (homeModeSwitch?.isSelected!!) View.VISIBLE else View.GONE
                findViewById<RelativeLayout>(IdRes2.arc_part_rl_mode_home_start).visibility = v
                val v1 = if (homeModeSwitch?.isSelected!!) View.VISIBLE else View.GONE
                findViewById<TableRow>(IdRes2.arc_part_home_mode_start_tip).visibility = v1
                findViewById<RelativeLayout>(IdRes2.arc_part_ll_delayed_time).visibility = View.VISIBLE
            }
            isDefence -> {
                findViewById<RelativeLayout>(IdRes2.arc_part_rl_home_mode).visibility = View.GONE
                findViewById<TableRow>(IdRes2.arc_part_home_mode_tip).visibility = View.GONE
                findViewById<RelativeLayout>(IdRes2.arc_part_rl_mode_home_start).visibility = View.GONE
                findViewById<TableRow>(IdRes2.arc_part_home_mode_start_tip).visibility = View.GONE
                findViewById<RelativeLayout>(IdRes2.arc_part_ll_delayed_time).visibility = View.GONE
            }
        }
    }

    /**
     * The local store is written on a pool thread while the main thread continues. Because
     * uploadArcInfo reads arcPartInfo and devicePart, both may be read while the UI thread is
     * still changing the same object.
     */
    override fun onExternalInputSaved() {
        ThreadPool.submit {
            uploadArcInfo(this)
        }
        arcPartInfo?.isExtAlarmEnable = externalEnableSwitch?.isSelected!!
        val bundle = Bundle()
        bundle.putSerializable("arc_info", arcPartInfo)
        // A part with externalInputNum 0 gets two events, a part update with the bundle and an
        // external update. Otherwise only the arc update is posted.
        if (devicePart != null && devicePart!!.externalInputNum == 0) {
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_update_arc_part", bundle))
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_update_external"))
        } else {
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_update_arc", bundle))
        }

        // Other listeners receive the edited part as a Gson JSON string, followed by an empty
        // refresh event. Then the screen closes.
        AppManager2.getEventProvider().sendEvent("ArcPartSetEvent", mapOf("ArcPartInfo" to Gson().toJson(arcPartInfo)))
        AppManager2.getEventProvider().sendEvent("DataArcPartInfo", HashMap<String, String?>())
        finish()
    }

    /**
     * Every sub-screen receives the same three objects under the keys that initBundle reads, so
     * they can be passed along unchanged.
     */
    fun buildArgsBundle() = Bundle().apply {
        putSerializable("device", device)
        putSerializable("device_part", devicePart)
        putSerializable("ArcPartInfo", arcPartInfo)
    }

    /**
     * Set from the caps' supKeyswitchInfo in initSensorFeatures. updateControlViews reads it and
     * the next two flags to show the keyswitch rows.
     */
    private var supportControlAuthority = false

    private var supportControlMode = false

    private var supportControlType = false

    /**
     * Parsed in initBundle from the JSON string arcPartInfo.sensorCaps, and read with !! in
     * several places, so it must be present before initView.
     */
    private var sensorCaps: SensorCaps? = null

    /**
     * The casts throw if "device", "device_part" or "ArcPartInfo" is missing. The sensorCaps
     * string must be non-null, or the !! throws.
     */
    override fun initBundle() {
        val bundle = getBundle()
        device = bundle?.getSerializable("device") as DeviceEntity
        devicePart = bundle.getSerializable("device_part") as AlarmPartEntity
        val arcStr = bundle.getSerializable("ArcPartInfo")
        arcPartInfo = arcStr as ArcPartInfo
        val capsStr = arcPartInfo?.sensorCaps!!
        defenceAreaType = DeviceTextMapper.getAreaTypeLabel(this, arcPartInfo!!.externalSensorList[0].unionInfo.info.defenceAreaType)
        sensorCaps = Gsoner.getInstance().fromJson(capsStr, SensorCaps::class.java)
    }

    /**
     * The enable switch falls back to selected when the stored flag is null. loadInputNames must
     * run before updateExternalViews, which compares the labels it sets.
     */
    override fun initData() {
        if (externalEnableSwitch != null) {
            val selected = if (arcPartInfo?.externalSensorList?.get(0)?.externalSensorEnable != null) arcPartInfo?.externalSensorList?.get(0)?.externalSensorEnable!! else true
            externalEnableSwitch!!.isSelected = selected
        }
        loadInputNames(arcPartInfo!!.externalSensorList[0].externalSensorInputType, arcPartInfo!!.externalSensorList[0].externalSensorType)

        updateExternalViews(arcPartInfo?.externalSensorList?.get(0)?.externalSensorEnable ?: true)
        if (arcPartInfo?.externalSensorList != null && arcPartInfo?.externalSensorList!!.size > 0) {
            // Adds the unit suffixes so the values match the picker entries. For example, period 5
            // becomes "5s" and sensitivity 100 becomes "100ms". A null value becomes the text
            // "null" plus its suffix.
            setCountingPeriod(arcPartInfo?.externalSensorList?.get(0)?.externalSensorPeriod.toString() + "s")
            setPulsesNumber(arcPartInfo?.externalSensorList?.get(0)?.externalSensorTimes.toString())
            setSensitivity(arcPartInfo?.externalSensorList?.get(0)?.externalSensorSensitivity.toString() + "ms")
        }
        detectorTypeView?.text = detectorType
        inputTypeView?.text = inputType
        zoneTypeView?.text = defenceAreaType
        // The enable row is shown only for a part with externalInputNum 0.
        if (devicePart == null || devicePart!!.externalInputNum != 0) {
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_external_enable).visibility = View.GONE
        }
        updateDefenceViews()
    }

    /**
     * The zone-type picker replaces the full-day switch only under a custom policy on caps with
     * supportDefenceAreaType 1. Otherwise the full-day switch and its tip show and the picker is
     * hidden.
     */
    private fun updateDefenceViews() {
        if (shareSetting.contains(resources.getString(StringRes2.arc_custom_setting)) && sensorCaps?.supportDefenceAreaType == 1) {
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_defence).visibility = View.GONE
            findViewById<TableRow>(IdRes2.arc_part_defence_tip).visibility = View.GONE
            findViewById<RelativeLayout>(IdRes2.rela_zone_type).visibility = View.VISIBLE
            refreshHomeModeViews()
        } else {
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_defence).visibility = View.VISIBLE
            findViewById<TableRow>(IdRes2.arc_part_defence_tip).visibility = View.VISIBLE
            findViewById<RelativeLayout>(IdRes2.rela_zone_type).visibility = View.GONE
        }
    }

    override fun initLayout() {
        setContentView(ResourceIds2.activity_door_external_input)
    }

    /**
     * Binds the widgets and sends every click to onClick. The detector-type row appears only when
     * the caps list supInputType. initSensorFeatures comes last because it sets the states of the
     * switches bound here.
     */
    override fun initView() {
        initTitle()
        externalEnableSwitch = findViewById(IdRes2.arc_part_iv_external_enable_switch)
        externalEnableSwitch?.setOnClickListener(this)
        findViewById<RelativeLayout>(IdRes2.arc_part_ll_add_detector_type).setOnClickListener(this)
        findViewById<RelativeLayout>(IdRes2.rela_zone_type).setOnClickListener(this)
        inputTypeLayout = findViewById(IdRes2.arc_part_ll_external_input_type)
        inputTypeLayout?.setOnClickListener(this)
        detectorTypeView = findViewById(IdRes2.arc_part_tv_add_detector_type_value)
        inputTypeView = findViewById(IdRes2.arc_part_tv_external_input_type_value)
        zoneTypeView = findViewById(IdRes2.tv_zone_type)
        countingPeriodView = findViewById(IdRes2.arc_part_tv_counting_period_value)
        pulsesNumberView = findViewById(IdRes2.arc_part_tv_pulses_number_value)
        sensitivityView = findViewById(IdRes2.arc_part_tv_detection_sensitivity_value)
        countingPeriodLayout = findViewById(IdRes2.arc_part_ll_counting_period)
        countingPeriodLayout?.setOnClickListener(this)
        pulsesNumberLayout = findViewById(IdRes2.arc_part_ll_pulses_number)
        pulsesNumberLayout?.setOnClickListener(this)
        sensitivityLayout = findViewById(IdRes2.arc_part_ll_detection_sensitivity)
        sensitivityLayout?.setOnClickListener(this)
        defenceSwitch = findViewById(IdRes2.arc_part_iv_defence_switch)
        defenceSwitch?.setOnClickListener(this)
        homeModeSwitch = findViewById(IdRes2.arc_part_iv_home_mode_switch)
        homeModeSwitch?.setOnClickListener(this)
        modeHomeStartSwitch = findViewById(IdRes2.arc_part_iv_mode_home_start_switch)
        modeHomeStartSwitch?.setOnClickListener(this)
        alarmSignalSwitch = findViewById(IdRes2.arc_part_iv_alarm_linkage_signal_switch)
        alarmSignalSwitch?.setOnClickListener(this)
        alarmVideoSwitch = findViewById(IdRes2.arc_part_iv_alarm_linkage_video_switch)
        alarmVideoSwitch?.setOnClickListener(this)
        findViewById<CommonItemView>(IdRes2.common_item_arc_external_share_setting).setOnClickListener(this)
        findViewById<RelativeLayout>(IdRes2.arc_part_rl_external_area).setOnClickListener(this)
        findViewById<RelativeLayout>(IdRes2.arc_part_ll_delayed_time).setOnClickListener(this)
        findViewById<LinearLayout>(IdRes2.arc_part_ll_video_channel).setOnClickListener(this)
        findViewById<CommonItemView>(IdRes2.common_item_control_authority).setOnClickListener(this)
        findViewById<CommonItemView>(IdRes2.common_item_control_mode).setOnClickListener(this)
        findViewById<CommonItemView>(IdRes2.common_item_control_type).setOnClickListener(this)

        findViewById<RelativeLayout>(IdRes2.arc_part_ll_add_detector_type).visibility=
                if (sensorCaps?.supportExternalSensorFeatures!=null && sensorCaps?.supportExternalSensorFeatures?.supInputType!=null) View.VISIBLE else View.GONE
        forceArmSwitch = findViewById(IdRes2.iv_force_arm_switch)
        forceArmSwitch?.setOnClickListener(this)
        initSensorFeatures()
    }

    /**
     * Reads the caps in two parts. The keyswitch part sets the three control flags, the mode and
     * type labels and the force switch from keyswitchInfo. The union part sets the share label and
     * the custom-policy switches from unionInfo.info.
     */
    private fun initSensorFeatures() {
        val supportExternalSensor = sensorCaps?.supportExternalSensor!!
        if (!supportExternalSensor) {
            showPulses = false
        }
        if (sensorCaps?.supportExternalSensorFeatures != null && sensorCaps?.supportExternalSensorFeatures?.supKeyswitchInfo != null) {
            if (sensorCaps?.supportExternalSensorFeatures?.supKeyswitchInfo!!.contains("ControlAreaNum")) {
                supportControlAuthority = true
            }

            if (sensorCaps?.supportExternalSensorFeatures?.supKeyswitchInfo!!.contains("ControlMode")) {
                supportControlMode = true
            }

            if (sensorCaps?.supportExternalSensorFeatures?.supKeyswitchInfo!!.contains("ControlType")) {
                supportControlType = true
            }
            // Both keyswitchInfo keys must be present, or the !! throws. The labels are what the
            // control pickers later compare against.
            controlMode = DeviceTextMapper.getControlModeName(this, arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlMode!!)
            controlType = DeviceTextMapper.getArmModeName(this, arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlType!!)
            findViewById<CommonItemView>(IdRes2.common_item_control_mode).setRightContent(controlMode)
            findViewById<CommonItemView>(IdRes2.common_item_control_type).setRightContent(controlType)
            //触发模式
            forceArmSwitch?.isSelected = arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.profile!!.contains("Force")
        }
        val unionInfo = arcPartInfo!!.externalSensorList[0].unionInfo
        if (sensorCaps?.supportExternalSensorFeatures != null && sensorCaps?.supportExternalSensorFeatures?.supUnionInfo == true) {
            // unionInfo.enable true shows the shared label, and false shows the custom label.
            // setSharePolicy writes this flag back from the label.
            shareSetting = if (arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.enable!!) {
                resources.getString(StringRes2.arc_share_setting)
            } else {
                resources.getString(StringRes2.arc_custom_setting)
            }
            findViewById<CommonItemView>(IdRes2.common_item_arc_external_share_setting).setRightContent(shareSetting)
            findViewById<LinearLayout>(IdRes2.ll_share_setting).visibility = if (shareSetting.contains(resources.getString(StringRes2.arc_custom_setting)) && this.detectorType == resources.getString(StringRes2.part_detail_detector)) View.VISIBLE else View.GONE

            //防区全天警戒
            defenceSwitch?.isSelected = unionInfo.info.fullDayAlarm
            //防区按键启用
            homeModeSwitch?.isSelected = (unionInfo.info.armingInfo[0] as ArmingInfo).enable
            //模式按键延时
            modeHomeStartSwitch?.isSelected = (unionInfo.info.armingInfo[0] as ArmingInfo).delayEnable
            //声光报警
            alarmSignalSwitch?.isSelected = unionInfo.info.sirenLinkage.contains(-1)
            //视频报警
            alarmVideoSwitch?.isSelected = unionInfo.info.recordEnable
        }
    }

    /**
     * Stores the label and writes its index key into keyswitchInfo.controlType through
     * toArmModeIndex.
     */
    private fun setControlType(value: String) {
        controlType = value
        findViewById<CommonItemView>(IdRes2.common_item_control_type).setRightContent(controlType)
        arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlType = DeviceTextMapper.toArmModeIndex(this, controlType!!)
    }

    /**
     * Changing the mode always resets the type to the first option of the new list: arm/disarm for
     * open times, arm for the others. Both labels and both keys are updated together.
     */
    private fun setControlMode(value: String) {
        controlMode = value
        findViewById<CommonItemView>(IdRes2.common_item_control_mode).setRightContent(controlMode)
        controlType = if (controlMode == resources.getString(StringRes2.arc_open_times)) resources.getString(StringRes2.arc_arm_disarm) else resources.getString(StringRes2.arm_arming)
        arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlType = DeviceTextMapper.toArmModeIndex(this, controlType!!)
        findViewById<CommonItemView>(IdRes2.common_item_control_type).setRightContent(controlType)
        arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlMode = DeviceTextMapper.toControlModeKey(this, controlMode!!)
    }

    /**
     * Each of these three setters keeps a label and its text view in step. The suffix stays on,
     * because the pickers match on it and save strips it.
     */
    private fun setCountingPeriod(value: String) {
        countingPeriod = value
        countingPeriodView?.text = value
    }

    private fun setPulsesNumber(value: String) {
        pulsesNumber = value
        pulsesNumberView?.text = value
    }

    private fun setSensitivity(value: String) {
        sensitivity = value
        sensitivityView?.text = value
    }

    /**
     * 设置共用方案
     */
    private fun setSharePolicy(value: String) {
        // unionInfo.enable becomes true exactly when the label contains the shared text. The
        // share-setting block is hidden only when the policy is shared and the type is detector.
        shareSetting = value
        findViewById<CommonItemView>(IdRes2.common_item_arc_external_share_setting).setRightContent(shareSetting)
        findViewById<LinearLayout>(IdRes2.ll_share_setting).visibility = if (shareSetting.contains(resources.getString(StringRes2.arc_share_setting))&&this.detectorType == resources.getString(StringRes2.part_detail_detector)) View.GONE else View.VISIBLE
        // 共用防区 和 自定义防区 切换的时候 需要更新info.enable
        //自定义防区 enable = false  共用防区 enable = true
        arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.enable = shareSetting.contains(resources.getString(StringRes2.arc_share_setting))
        updateDefenceViews()
    }

    /**
     * For a keyswitch, each control row shows according to its caps flag. The force-arm row and
     * its tip also need "Force" in arcCaps.supArmProfile. For every other type, all keyswitch rows
     * are hidden.
     */
    private fun updateControlViews(detectorType: String?) {
        if (TextUtils.equals(detectorType, resources.getString(StringRes2.arc_keyswitch))) {
            //防区选择怕控制防区
            findViewById<CommonItemView>(IdRes2.common_item_control_authority).visibility = if (supportControlAuthority) View.VISIBLE else View.GONE
            //控制方式
            findViewById<CommonItemView>(IdRes2.common_item_control_mode).visibility = if (supportControlMode) View.VISIBLE else View.GONE
            //控制类型
            findViewById<CommonItemView>(IdRes2.common_item_control_type).visibility = if (supportControlType) View.VISIBLE else View.GONE
            findViewById<TextView>(IdRes2.tv_key_switch_tip).visibility = View.VISIBLE
            if (arcPartInfo!!.arcCaps.supportExternalSensorFeatures.supArmProfile != null && arcPartInfo!!.arcCaps.supportExternalSensorFeatures.supArmProfile.contains("Force")) {
                findViewById<RelativeLayout>(IdRes2.rl_force_arm_enable).visibility = View.VISIBLE
                findViewById<TextView>(IdRes2.tv_force_arm_tip).visibility = View.VISIBLE
            }
        } else {
            findViewById<CommonItemView>(IdRes2.common_item_control_authority).visibility = View.GONE
            findViewById<CommonItemView>(IdRes2.common_item_control_mode).visibility = View.GONE
            findViewById<CommonItemView>(IdRes2.common_item_control_type).visibility = View.GONE
            findViewById<TextView>(IdRes2.tv_key_switch_tip).visibility = View.GONE
            findViewById<RelativeLayout>(IdRes2.rl_force_arm_enable).visibility = View.GONE
            findViewById<TextView>(IdRes2.tv_force_arm_tip).visibility = View.GONE
        }

    }

    /**
     * enable must be non-null, or the !! throws. When enabled, a detector also gets the
     * share-setting and area rows, each governed by arcCaps. The counting rows show only for the
     * pulse input type.
     */
    private fun updateExternalViews(enable: Boolean?) {
        if (enable!!) {
            findViewById<LinearLayout>(IdRes2.ll_enable_view).visibility = View.VISIBLE
            inputTypeLayout?.visibility = View.VISIBLE
            if (TextUtils.equals(detectorType, resources.getString(StringRes2.part_detail_detector))) {
                findViewById<CommonItemView>(IdRes2.common_item_arc_external_share_setting).visibility = if (this.arcPartInfo?.arcCaps?.supportExternalSensorFeatures != null && this.arcPartInfo?.arcCaps?.supportExternalSensorFeatures!!.supUnionInfo) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(IdRes2.ll_share_setting).visibility = if (shareSetting.contains(resources.getString(StringRes2.arc_share_setting))) View.GONE else View.VISIBLE

                findViewById<RelativeLayout>(IdRes2.arc_part_rl_external_area).visibility = if (arcPartInfo?.arcCaps?.supportExternalSensorFeatures != null && arcPartInfo?.arcCaps?.supportExternalSensorFeatures!!.supAreaNumber) View.VISIBLE else View.GONE
            } else {
                findViewById<CommonItemView>(IdRes2.common_item_arc_external_share_setting).visibility = View.GONE
                findViewById<RelativeLayout>(IdRes2.arc_part_rl_external_area).visibility = View.GONE
                findViewById<LinearLayout>(IdRes2.ll_share_setting).visibility = View.GONE
            }

            updateControlViews(detectorType)
            if (TextUtils.equals(inputType, resources.getString(StringRes2.text_pulses))) {
                updateSensitivityViews(View.VISIBLE)
            } else {
                updateSensitivityViews(View.GONE)
            }
        } else {
            findViewById<LinearLayout>(IdRes2.ll_enable_view).visibility = View.GONE
            inputTypeLayout?.visibility = View.GONE
            updateSensitivityViews(View.GONE)
        }
    }

    /**
     * The sensitivity row stays hidden whenever supportIgnoreSensitivityConfig is true. The caps
     * value must be non-null, or the !! throws.
     */
    private fun updateSensitivityViews(showView: Int) {
        countingPeriodLayout?.visibility = showView
        pulsesNumberLayout?.visibility = showView
        if (sensorCaps?.supportIgnoreSensitivityConfig!!) {
            sensitivityLayout?.visibility = View.GONE
        } else {
            sensitivityLayout?.visibility = showView
        }
    }


    /**
     * The first argument, the sensor's externalSensorInputType key, becomes the detectorType
     * label. The second, its externalSensorType key, becomes the inputType label. Both must be
     * non-null.
     */
    private fun loadInputNames(inputType: String?, sensorType: String?) {
        detectorType = DeviceTextMapper.getPartTypeName(this, inputType!!)
        this.inputType = DeviceTextMapper.getSensorTypeName(this, sensorType!!)
    }

    /**
     * The reverse of loadInputNames: detectorType becomes externalSensorInputType and inputType
     * becomes externalSensorType.
     */
    private fun saveSensorTypes(inputType: String?, sensorType: String?) {
        arcPartInfo!!.externalSensorList[0].externalSensorInputType = DeviceTextMapper.toPartTypeKey(this, detectorType!!)
        arcPartInfo!!.externalSensorList[0].externalSensorType = DeviceTextMapper.toSensorTypeKey(this, this.inputType!!)
    }

    /**
     * The back image and the save text both send their clicks to this activity's onClick.
     */
    private fun initTitle() {
        findViewById<ImageView>(IdRes2.title_left_image).apply {
            setBackgroundResource(DrawableRes2.title_manage_back_btn)
            setOnClickListener(this@ArcDoorExternalInputActivity)
        }
        findViewById<TextView>(IdRes2.title_center).setText(StringRes2.text_external_input)
        findViewById<TextView>(IdRes2.title_right_text).apply {
            text = resources.getString(StringRes2.common_save)
            visibility = View.VISIBLE
            setOnClickListener(this@ArcDoorExternalInputActivity)
        }
    }


    /**
     * A result other than RESULT_OK returns early, so the edits made before the sub-screen opened
     * stay as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //取消返回 继续使用原数据
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            5 -> {
                LogUtil.d("hsv", "areaNumber == " + data?.getIntExtra("external_setting", 0).toString())
                // The returned value is stored plus one. For example, 2 comes back and [3] is
                // stored as the area.
                arcPartInfo?.externalSensorList?.get(0)?.setAreaNumber(arrayListOf(data?.getIntExtra("external_setting", 0)!! + 1))
            }
            // The input-type and detector-type results both update their label and rebuild the
            // dependent rows.
            2 -> {
                inputType = data?.getStringExtra("external_input_type")
                inputTypeView?.text = inputType
                updateExternalViews(externalEnableSwitch?.isSelected)
            }
            1 -> {
                detectorType = data?.getStringExtra("external_detector_type")
                detectorTypeView?.text = detectorType
                updateExternalViews(externalEnableSwitch?.isSelected)
            }
            8 -> {
                val bundle = data?.getBundleExtra(AppConstant.BUNDLE_KEY)
                // The cast throws if the bundle or the "control_authority" entry is missing.
                val controlList = bundle?.getSerializable("control_authority") as List<Int>
                arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.setControlAreaNum(controlList)
                LogUtil.d("hsv", "control list == $controlList")
            }
            6 -> {
                LogUtil.d("hsv", "enterTime == " + data?.getIntExtra("integer_param", 0).toString())
                LogUtil.d("hsv", "exitTime == " + data?.getIntExtra("integer_param2", 0).toString())
                // Both delays must be present in the result data, because the !! on data throws
                // otherwise.
                arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.info?.entryDelay = data?.getIntExtra("integer_param", 0)!!
                arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.info?.exitDelay = data!!.getIntExtra("integer_param2", 0)
            }
            7 -> {
                val bundle = data?.getBundleExtra(AppConstant.BUNDLE_KEY)
                // The returned object replaces arcPartInfo, but none of the views are refreshed
                // from it here.
                val arcPartInfo1 = bundle?.getSerializable("arc_info") as ArcPartInfo
                arcPartInfo = arcPartInfo1
                LogUtil.d("hsv", "door externalDevLink == ${arcPartInfo1.externalDevLink}")

            }
        }
    }

    /**
     * Copies recording and device-linkage data from up to two external sensors into the part's
     * arcExternalInfo. Slot 1 comes from index 0 and slot 2 from index 1. The result is stored as
     * JSON under arcPartInfo.sn. devicePart.arcExternalInfo must be non-null, or the !! throws.
     */
    private fun uploadArcInfo(activity: ArcDoorExternalInputActivity) {
        val arcExternalInfo = activity.devicePart?.arcExternalInfo!!
        if (activity.arcPartInfo!!.externalSensorList.size > 0) {
            val externalSensorBean = activity.arcPartInfo!!.externalSensorList[0]
            arcExternalInfo.isChannelIdOpen1 = externalSensorBean.unionInfo.info.recordEnable
            // The first record channel is used, or 0 when the list is empty. For example, [3, 5]
            // gives 3.
            arcExternalInfo.channelId1 = if (externalSensorBean.unionInfo.info.recordChannels.isNotEmpty()) externalSensorBean.unionInfo.info.recordChannels[0].toInt() else 0
            arcExternalInfo.deviceLinkageChannelId1 = externalSensorBean.unionInfo.info.deviceLinkage.channelId
            arcExternalInfo.deviceLinkageDeviceID1 = externalSensorBean.unionInfo.info.deviceLinkage.deviceId
        }
        if (activity.arcPartInfo!!.externalSensorList.size > 1) {
            val externalSensorBean = activity.arcPartInfo!!.externalSensorList[1]
            arcExternalInfo.isChannelIdOpen2 = externalSensorBean.unionInfo.info.recordEnable
            arcExternalInfo.channelId2 = if (externalSensorBean.unionInfo.info.recordChannels.isNotEmpty()) externalSensorBean.unionInfo.info.recordChannels[0].toInt() else 0
            arcExternalInfo.deviceLinkageChannelId2 = externalSensorBean.unionInfo.info.deviceLinkage.channelId
            arcExternalInfo.deviceLinkageDeviceID2 = externalSensorBean.unionInfo.info.deviceLinkage.deviceId
        }
        LogUtil.d("hsv", "info =" + Gsoner.getInstance().toJson(arcExternalInfo))
        AlarmPartManager.getInstance().updateArcExternalInfo(activity.applicationContext, activity.arcPartInfo!!.sn, Gsoner.getInstance().toJson(arcExternalInfo))
    }
}
