/*
 * Edits the settings of a part's two external inputs on one screen, and on the title bar's right
 * text fills `arcPartInfo.externalSensorList` and passes it to the presenter. `onClick` routes
 * each view id. Switch rows flip their own selection state. List rows open a
 * `SingleWheelPickerDialog` built from string resources with the current value preselected.
 * Detector, input type, area, delay, video channel and control authority rows open other
 * activities for a result, each under its own request code. The fields hold the chosen values for
 * input one and input two as display strings, and the save branch reads them together with the
 * switch states, so `arcPartInfo`, `deviceEntity` and `alarmPartEntity` must be loaded before
 * saving.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mm.android.alarmgatewaymodule.databinding.ActivityGlassBreakExternalInputBinding
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcExternalInputPresenter
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ArmingInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter
import com.mm.android.mobilecommon.utils.AppConstant
import app.contract.ProgressView
import java.util.ArrayList
import session.AppManager

/**
 * The activity is its own `View.OnClickListener`, so every id matched in `onClick` has to be wired
 * to this activity for its branch to run.
 */
class ArcGlassBreakExternalInputActivity : AbstractMultiPresenterActivity(), View.OnClickListener, ProgressView {

    /**
     * `lateinit`, so it must be assigned before any click reaches `onClick`, which reads it in
     * almost every branch.
     */
    private lateinit var binding: ActivityGlassBreakExternalInputBinding

    @InjectPresenter
    private var mPresenter: ArcExternalInputPresenter? = null

    /**
     * Supplies `sn`, `userName` and `realPwd` for the save call, which dereferences it with `!!`,
     * so it must be set before saving.
     */
    private var deviceEntity: DeviceEntity? = null
    /**
     * Its `sn` goes into the save call next to the device credentials; also dereferenced with
     * `!!`.
     */
    private var alarmPartEntity: AlarmPartEntity? = null
    /**
     * Holds the part-level settings and `externalSensorList`; the save branch indexes entries 0
     * and 1 directly, so the list needs at least two entries when saving.
     */
    private var arcPartInfo: ArcPartInfo? = null

    /**
     * Only `supportExternalSensorFeatures.supInputType` is read here, and it is forwarded to the
     * detector type screens when present.
     */
    private var sensorCaps: SensorCaps? = null
    private var isEditing = false

    /**
     * Display text of input one's detector type; the save branch compares it with the
     * `part_detail_detector` and `arc_keyswitch` strings, so it must hold the localized text.
     */
    private var detectorType: String? = null
    /**
     * Input one's current input type, handed to the input type screen as `external_input_type`.
     */
    private var inputType: String? = null

    /**
     * Stored as shown in the picker, with a trailing "s". The save branch keeps only the part
     * before the first "s" and parses it, so "5s" becomes 5.
     */
    private var countingPeriod: String? = "5s"
    /**
     * Input one's pulses count as a decimal string, parsed with `toInt` on save. The picker lists
     * "2" to "10", so the default "5" preselects index 3.
     */
    private var delayOne: String? = "5"
    /**
     * Matched against the `arc_share_setting` and `arc_custom_setting` strings to preselect the
     * share setting picker; the empty default matches neither, so index 0 is shown.
     */
    private var externalShareSetting: String = ""
    /**
     * Decides which control type options are offered. Only the `arc_open_times` string gives the
     * two-option list, so the empty default gives the three-option list.
     */
    private var controlMode: String = ""
    /**
     * Input one's current control type text, used here only to preselect its picker.
     */
    private var controlType: String = ""
    /**
     * Input two's counterpart of `countingPeriod`, with the same "s" suffix format and the same
     * parsing on save.
     */
    private var countingPeriodSecond: String? = "5s"
    /**
     * Input two's pulses count, parsed like `delayOne`.
     */
    private var delayTwo: String? = "5"
    /**
     * Input two's counterpart of `externalShareSetting`, matched against the same two strings.
     */
    private var externalShareSettingSecond: String = ""
    /**
     * Input two's counterpart of `controlMode`; it picks the option list of the second control
     * type picker.
     */
    private var controlMode1: String = ""
    /**
     * Input two's current control type text, used only to preselect its picker.
     */
    private var controlType1: String = ""
    /**
     * For input two this plays the role `detectorType` plays for input one. It is compared with
     * the detector and keyswitch strings on save and passed to the second detector and input type
     * screens.
     */
    private var alarmName2: String? = null
    /**
     * Input two's current input type, handed to its input type screen.
     */
    private var inputType2: String? = null
    /**
     * Compared with the `remote_delay` string when the first home mode switch is toggled, and used
     * to preselect the first zone type picker.
     */
    private var zoneType: String? = null
    /**
     * Same role as `zoneType`, for the second home mode switch and the second zone type picker.
     */
    private var zoneType2: String? = null
    private var hasControlAreaNum = false
    private var hasControlMode = false

    // Handles the title bar, the switches and the setting rows of both external inputs.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_image -> finish()
            // Save. Validates the area rules, sets keyswitch areas, runs the two apply helpers,
            // then loops over the sensors to set enable state, alarm info, period and pulses, and
            // finally sends everything to the presenter. The loop runs last, so whatever it
            // assigns wins over earlier steps.
            R.id.title_right_text -> {
                // Without loaded part info nothing is validated or sent.
                arcPartInfo ?: return
                // A null `areaNumber` becomes an empty list, so the size check below sees 0 rather
                // than null, which would never equal 0.
                if (arcPartInfo!!.externalSensorList[0].areaNumber == null) {
                    arcPartInfo!!.externalSensorList[0].areaNumber = ArrayList()
                }
                // If input one is a detector with no area while `binding.t` (flipped by
                // `arc_part_iv_external_enable_switch`) is selected, a toast is shown and the save
                // stops. A disabled input passes with an empty list, and the loop below later sets
                // it to [0].
                if (detectorType == resources.getString(R.string.part_detail_detector)) {
                    if (arcPartInfo!!.externalSensorList[0].areaNumber?.size == 0) {
                        if (binding.t.isSelected) {
                            showToastInfo(R.string.device_module_arc_select_one_room)
                            return
                        }
                    }
                }
                // Same null-to-empty normalization for the second sensor, ahead of its own size
                // check.
                if (arcPartInfo!!.externalSensorList[1].areaNumber == null) {
                    arcPartInfo!!.externalSensorList[1].areaNumber = ArrayList()
                }
                // Same area rule for input two, keyed on `alarmName2` and `binding.u`, which
                // `arc_part_iv_external_enable_switch2` flips.
                if (alarmName2 == resources.getString(R.string.part_detail_detector)) {
                    if (arcPartInfo!!.externalSensorList[1].areaNumber?.size == 0) {
                        if (binding.u.isSelected) {
                            showToastInfo(R.string.device_module_arc_select_one_room)
                            return
                        }
                    }
                }

                // A keyswitch input is given the part-level `areaNumber` list object itself, so
                // both refer to one list after this line.
                if (detectorType == resources.getString(R.string.arc_keyswitch)) {
                    arcPartInfo!!.externalSensorList[0].areaNumber = arcPartInfo!!.areaNumber
                }
                // Same keyswitch area assignment for input two, keyed on `alarmName2`.
                if (alarmName2 == resources.getString(R.string.arc_keyswitch)) {
                    arcPartInfo!!.externalSensorList[1].areaNumber = arcPartInfo!!.areaNumber
                }
                // These run after the area steps and before the loop, so any field the loop
                // assigns replaces what they set.
                applyFirstSensorToArc()
                applySecondSensorToArc()
                // Index 0 reads input one's switches and fields, and any other index reads input
                // two's.
                for (i in 0 until arcPartInfo!!.externalSensorList.size) {
                    // The enable state is read from `binding.t` or `binding.u` at save time; no
                    // field tracks it.
                    arcPartInfo!!.externalSensorList[i].externalSensorEnable =
                        if (i == 0) binding.t.isSelected else binding.u.isSelected()

                    val sensorInfo = arcPartInfo!!.externalSensorList[i].unionInfo.info
                    // A disabled input gets fixed values: area [0], recordChannels [-1],
                    // sirenLinkage [-2], entry and exit delay 0, arming type "ArmingAtHome"
                    // without delay, and device linkage with an empty id and channel -1.
                    // `unionInfo.enable` is forced true, so if the same info is enabled on a later
                    // save, the shared branch below is taken.
                    if (!arcPartInfo!!.externalSensorList[i].externalSensorEnable!!) {
                        arcPartInfo!!.externalSensorList[i].unionInfo.enable = true
                        arcPartInfo!!.externalSensorList[i].areaNumber = arrayListOf(0)
                        sensorInfo.isFullDayAlarm = false
                        sensorInfo.isRecordEnable = false
                        sensorInfo.recordChannels = arrayListOf(-1)
                        sensorInfo.entryDelay = 0
                        sensorInfo.exitDelay = 0
                        sensorInfo.sirenLinkage = arrayListOf(-2)
                        (sensorInfo.armingInfo[0] as ArmingInfo).type = "ArmingAtHome"
                        (sensorInfo.armingInfo[0] as ArmingInfo).isDelayEnable = false
                        sensorInfo.deviceLinkage.deviceId = ""
                        sensorInfo.deviceLinkage.channelId = -1
                    } else {
                        // With `unionInfo.enable` set, only recording and device linkage are
                        // copied from the part-level `arcPartInfo`. Full-day alarm, siren and
                        // arming keep their current values.
                        if (arcPartInfo!!.externalSensorList[i].unionInfo.enable) {
                            sensorInfo.isRecordEnable = arcPartInfo!!.isRecordEnable
                            sensorInfo.recordChannels = arcPartInfo!!.recordChannels
                            sensorInfo.deviceLinkage.deviceId = arcPartInfo!!.deviceLinkage.deviceId
                            sensorInfo.deviceLinkage.channelId =
                                arcPartInfo!!.deviceLinkage.channelId
                        } else {
                            // Otherwise values come from switch states, first input / second
                            // input. Full-day alarm comes from `binding.q` / `binding.s` (the
                            // defence switches) and recording from `binding.o` / `binding.p` (the
                            // video linkage switches). Arming `isEnable` comes from `binding.v` /
                            // `binding.w` (home mode) and `isDelayEnable` from `binding.x` /
                            // `binding.y` (mode home start).
                            sensorInfo.isFullDayAlarm =
                                if (i == 0) binding.q.isSelected() else binding.s.isSelected()
                            sensorInfo.isRecordEnable =
                                if (i == 0) binding.o.isSelected() else binding.p.isSelected()
                            // The siren list is [-1] when `binding.h` (input one) or `binding.k`
                            // (input two) is selected, otherwise [-2]; the alarm linkage signal
                            // switch rows flip these.
                            sensorInfo.sirenLinkage = if (i == 0) {
                                if (binding.h.isSelected()) {
                                    arrayListOf(-1)
                                } else {
                                    arrayListOf(-2)
                                }
                            } else {
                                if (binding.k.isSelected()) {
                                    arrayListOf(-1)
                                } else {
                                    arrayListOf(-2)
                                }
                            }
                            (sensorInfo.armingInfo[0] as ArmingInfo).type = "ArmingAtHome"
                            (sensorInfo.armingInfo[0] as ArmingInfo).isEnable =
                                if (i == 0) binding.v.isSelected() else binding.w.isSelected()
                            (sensorInfo.armingInfo[0] as ArmingInfo).isDelayEnable =
                                if (i == 0) binding.x.isSelected() else binding.y.isSelected()
                        }
                    }
                    arcPartInfo!!.externalSensorList[i].unionInfo.info = sensorInfo
                    // Example: "10s" gives `indexOf("s")` = 2, `substring(0, 2)` = "10", stored as
                    // 10. A null period stays null. The value must contain an "s", because
                    // `indexOf` would return -1 and `substring` would throw.
                    arcPartInfo!!.externalSensorList[i].externalSensorPeriod =
                        if (i == 0) {
                            countingPeriod?.substring(0, countingPeriod?.indexOf("s")!!)?.toInt()
                        } else {
                            countingPeriodSecond?.substring(
                                0,
                                countingPeriodSecond?.indexOf("s")!!
                            )?.toInt()
                        }
                    // Pulses are parsed from `delayOne` or `delayTwo`; null stays null and a
                    // non-numeric string throws `NumberFormatException`.
                    arcPartInfo!!.externalSensorList[i].externalSensorTimes =
                        (if (i == 0) {
                            delayOne
                        } else {
                            delayTwo
                        })?.toInt()
                }
                // The call carries the device's `sn` and credentials, the part's `sn` and the
                // filled `arcPartInfo`. All three entities are dereferenced with `!!`, so a
                // missing one throws here instead of being skipped.
                if (mPresenter != null) {
                    mPresenter?.deleteExternalInput(
                        deviceEntity!!.sn,
                        deviceEntity!!.userName,
                        deviceEntity!!.realPwd,
                        alarmPartEntity!!.sn,
                        arcPartInfo!!
                    )
                }
            }

            // Toggles `binding.K4` and writes "Force" or "Auto" into input one's
            // `keyswitchInfo.profile` right away, not at save. The safe calls skip the write while
            // `arcPartInfo` or `keyswitchInfo` is null, but the toggle still happens.
            R.id.iv_force_arm_switch -> {
                binding.K4.isSelected = !binding.K4.isSelected
                val profile = if (binding.K4.isSelected) "Force" else "Auto"
                arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.profile = profile
            }
            // Opens the shared list screen in detector-type mode with request code 1. Supported
            // input types are forwarded only when the caps provide them, cast to
            // `ArrayList<String>`.
            R.id.arc_part_ll_add_detector_type -> {
                val intent = Intent(this, ArcPartCommonListItemActivity::class.java)
                val bundle = Bundle()
                bundle.putString("type", "arc_part_external_detector_type")
                bundle.putString("external_detector_type", detectorType)
                if (sensorCaps?.supportExternalSensorFeatures != null && sensorCaps?.supportExternalSensorFeatures?.supInputType != null) {
                    bundle.putStringArrayList(
                        "input_type",
                        sensorCaps?.supportExternalSensorFeatures?.supInputType as ArrayList<String>
                    )
                }
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 1)
            }
            // Flips input one's enable switch and hands the new state to `updateEnableState`; the
            // save branch reads the same state.
            R.id.arc_part_iv_external_enable_switch -> {
                binding.t.isSelected = !binding.t.isSelected
                updateEnableState(binding.t.isSelected)
            }
            // Request code 2. `show_pulses` is set, and both the current input type and the
            // current detector type are passed.
            R.id.arc_part_ll_external_input_type -> {
                val intent = Intent(this, ArcPartCommonListItemActivity::class.java)
                val bundle = Bundle()
                bundle.putString("type", "arc_part_external_input_type")
                bundle.putString("external_input_type", inputType)
                bundle.putString("external_detector_type_select", detectorType)
                bundle.putBoolean("show_pulses", true)
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 2)
            }

            // Options come from `R.array.counting_period`. The loop keeps the index of the last
            // entry equal to `countingPeriod`, or 0 when none matches, so an unknown value opens
            // at the first entry.
            R.id.arc_part_ll_counting_period -> {
                val currentCountingPeriod = countingPeriod
                val list: java.util.ArrayList<String> =
                    ArrayList(resources.getStringArray(R.array.counting_period).toList())
                var selectedIndex = 0
                var index = 0
                for (item in list) {
                    if (currentCountingPeriod == item) {
                        selectedIndex = index
                    }
                    index++
                }
                val countingPeriodPicker = SingleWheelPickerDialog.newInstance(
                    resources.getString(R.string.counting_period),
                    "",
                    list,
                    selectedIndex
                )
                // The dialog, this activity, the same list and the clicked view go to
                // `onFirstSettingOptionPicked`, so a selected index lines up with this list.
                countingPeriodPicker.setConfirmButtonClickListener { view ->
                    onFirstSettingOptionPicked(countingPeriodPicker, this, list, view)
                }
                countingPeriodPicker.show(supportFragmentManager, "SingleWheelPickerDialog")
            }

            // The loop adds "2" through "10", nine entries, since `i` starts at 2 and stops below
            // 11. `delayOne` "5" preselects index 3, and a value outside the range opens at "2".
            R.id.arc_part_ll_pulses_number -> {
                val currentDelay = delayOne
                val list = ArrayList<String>()
                var i = 2
                while (i < 11) {
                    list.add(i.toString())
                    i++
                }
                var selectedIndex = 0
                var index = 0
                for (item in list) {
                    if (currentDelay == item) {
                        selectedIndex = index
                    }
                    index++
                }
                val pulsesPicker = SingleWheelPickerDialog.newInstance(
                    resources.getString(R.string.pulses_number),
                    "",
                    list,
                    selectedIndex
                )
                // Confirmation is routed to `onFirstDetectorOptionPicked` with this list.
                pulsesPicker.setConfirmButtonClickListener { view ->
                    onFirstDetectorOptionPicked(pulsesPicker, this, list, view)
                }
                pulsesPicker.show(supportFragmentManager, "SingleWheelPickerDialog")
            }

            // Two options, share and custom. `externalShareSetting` selects the starting index,
            // and confirmation goes to `onSecondDetectorOptionPicked`.
            R.id.common_item_arc_external_share_setting -> {
                val currentShareSetting = externalShareSetting
                val list = ArrayList<String>()
                list.add(getString(R.string.arc_share_setting))
                list.add(getString(R.string.arc_custom_setting))
                var selectedIndex = 0
                var index = 0
                for (item in list) {
                    if (currentShareSetting == item) {
                        selectedIndex = index
                    }
                    index++
                }
                val shareSettingPicker = SingleWheelPickerDialog.newInstance(
                    resources.getString(R.string.arc_external_share_setting),
                    "",
                    list,
                    selectedIndex
                )
                shareSettingPicker.setConfirmButtonClickListener { view ->
                    onSecondDetectorOptionPicked(shareSettingPicker, this, list, view)
                }
                shareSettingPicker.show(supportFragmentManager, "SingleWheelPickerDialog")
            }

            // Request code 5. The area screen gets input one's first area, only when the sensor
            // exists and its list is non-null and non-empty; otherwise no `external_area` is put.
            R.id.arc_part_rl_external_area -> {
                val intent = Intent(this, AllocationAreaActivity::class.java)
                val bundle = buildBundle()
                bundle.putBoolean("external_setting", true)
                if (arcPartInfo?.externalSensorList?.firstOrNull()?.areaNumber != null) {
                    if (arcPartInfo!!.externalSensorList[0].areaNumber.isNotEmpty()) {
                        bundle.putInt(
                            "external_area",
                            arcPartInfo!!.externalSensorList[0].areaNumber[0]
                        )
                    }
                }
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 5)
            }

            // Request code 6. Input one's entry and exit delays go as `integer_param` and
            // `integer_param2`, read with `!!`, so the first sensor's info must be loaded before
            // this row is tapped.
            R.id.arc_part_ll_delayed_time -> {
                val intent = Intent(this, ArcDelayedTimeActivity::class.java)
                val bundle = buildBundle()
                bundle.putBoolean("external_setting", true)
                bundle.putInt(
                    "integer_param",
                    arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.info?.entryDelay!!
                )
                bundle.putInt(
                    "integer_param2",
                    arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.info?.exitDelay!!
                )
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 6)
            }

            // Request code 7, with the activity class taken from the device provider.
            // `external_num` is 1 here, while the control authority row for the same input sends
            // 0, so each screen keeps its own numbering.
            R.id.arc_part_ll_video_channel -> {
                val intent = Intent(this, AppManager.getDeviceProvider().getVideoChannelActivityClass())
                val bundle = buildBundle()
                bundle.putString("type", "arc_type")
                bundle.putInt("external_num", 1)
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 7)
            }

            // Request code 8; `external_num` 0 refers to input one for this screen.
            R.id.common_item_control_authority -> {
                val intent =
                    Intent(this, ArcExternalControlAuthorityActivity::class.java)
                val bundle = buildBundle()
                bundle.putInt("external_num", 0)
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 8)
            }

            // Control mode offers open times or keyswitch status. `controlMode` selects the start,
            // and confirmation goes to `onSecondSettingOptionPicked`.
            R.id.common_item_control_mode -> {
                val currentShareSetting = controlMode
                val list = ArrayList<String>()
                list.add(getString(R.string.arc_open_times))
                list.add(getString(R.string.web_cos_gateway_controlModeByKeyswitchStatus))
                var selectedIndex = 0
                var index = 0
                for (item in list) {
                    if (currentShareSetting == item) {
                        selectedIndex = index
                    }
                    index++
                }
                val shareSettingPicker = SingleWheelPickerDialog.newInstance(
                    resources.getString(R.string.arc_control_mode),
                    "",
                    list,
                    selectedIndex
                )
                shareSettingPicker.setConfirmButtonClickListener { view ->
                    onSecondSettingOptionPicked(shareSettingPicker, this, list, view)
                }
                shareSettingPicker.show(supportFragmentManager, "SingleWheelPickerDialog")
            }

            // The options depend on `controlMode` at click time. `arc_open_times` gives arm-disarm
            // and home-disarm; anything else, including the empty default, gives arming, disarm
            // and home. A stored type from the other list matches nothing and opens at index 0.
            R.id.common_item_control_type -> {
                val currentType = controlType
                val list = ArrayList<String>()
                if (controlMode == getString(R.string.arc_open_times)) {
                    list.add(getString(R.string.arc_arm_disarm))
                    list.add(getString(R.string.arc_home_disarm))
                } else {
                    list.add(getString(R.string.arm_arming))
                    list.add(getString(R.string.alarmbox_state_disarm))
                    list.add(getString(R.string.mode_home))
                }
                var selectedIndex = 0
                var index = 0
                for (item in list) {
                    if (currentType == item) {
                        selectedIndex = index
                    }
                    index++
                }
                val shareSettingPicker = SingleWheelPickerDialog.newInstance(
                    resources.getString(R.string.arc_control_type),
                    "",
                    list,
                    selectedIndex
                )
                shareSettingPicker.setConfirmButtonClickListener { view ->
                    onFirstTypeOptionPicked(shareSettingPicker, this, list, view)
                }
                shareSettingPicker.show(supportFragmentManager, "SingleWheelPickerDialog")
            }

            // Only the selection changes; the save branch reads `binding.q` as input one's
            // full-day alarm.
            R.id.arc_part_iv_defence_switch -> {
                binding.q.isSelected = !binding.q.isSelected
            }
            // For a remote delay zone, `binding.p3` and `binding.d` are shown or hidden with
            // `binding.v`. For other zone types their visibility is left unchanged.
            R.id.arc_part_iv_home_mode_switch -> {
                binding.v.isSelected = !binding.v.isSelected
                if (zoneType == resources.getString(R.string.remote_delay)) {
                    binding.p3.visibility = if (binding.v.isSelected) View.VISIBLE else View.GONE
                    binding.d.visibility = if (binding.v.isSelected) View.VISIBLE else View.GONE
                }
            }
            // Read on save as input one's arming `isDelayEnable`.
            R.id.arc_part_iv_mode_home_start_switch -> {
                binding.x.isSelected = !binding.x.isSelected
            }

            // Read on save to choose input one's siren list, [-1] or [-2].
            R.id.arc_part_iv_alarm_linkage_signal_switch -> {
                binding.h.isSelected = !binding.h.isSelected
            }

            // Read on save as input one's `isRecordEnable` in the custom branch.
            R.id.arc_part_iv_alarm_linkage_video_switch -> {
                binding.o.isSelected = !binding.o.isSelected
            }

            // Same as the first force-arm switch, flipping `binding.L4` and writing the profile
            // into sensor 1's `keyswitchInfo`.
            R.id.iv_force_arm_switch2 -> {
                binding.L4.isSelected = !binding.L4.isSelected
                val profile = if (binding.L4.isSelected) "Force" else "Auto"
                arcPartInfo?.externalSensorList?.get(1)?.keyswitchInfo?.profile = profile
            }
            // Request code 9, with `alarmName2` as the current detector type and the same caps
            // forwarding as for input one.
            R.id.arc_part_ll_add_detector_type2 -> {
                val intent = Intent(this, ArcPartCommonListItemActivity::class.java)
                val bundle = Bundle()
                bundle.putString("type", "arc_part_external_detector_type")
                bundle.putString("external_detector_type", alarmName2)
                if (sensorCaps?.supportExternalSensorFeatures != null && sensorCaps?.supportExternalSensorFeatures?.supInputType != null) {
                    bundle.putStringArrayList(
                        "input_type",
                        sensorCaps?.supportExternalSensorFeatures?.supInputType as ArrayList<String>
                    )
                }
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 9)
            }
            // Flips input two's enable switch and passes the new state to `showSecondZoneDetail`.
            R.id.arc_part_iv_external_enable_switch2 -> {
                binding.u.isSelected = !binding.u.isSelected
                showSecondZoneDetail(binding.u.isSelected)
            }
            // Request code 10; input two's input type and detector type are passed, with pulses
            // shown.
            R.id.arc_part_ll_external_input_type2 -> {
                val intent = Intent(this, ArcPartCommonListItemActivity::class.java)
                val bundle = Bundle()
                bundle.putString("type", "arc_part_external_input_type")
                bundle.putString("external_input_type", inputType2)
                bundle.putString("external_detector_type_select", alarmName2)
                bundle.putBoolean("show_pulses", true)
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 10)
            }

            // Same counting period list as input one, preselected from `countingPeriodSecond`;
            // confirmation goes to `onThirdSettingOptionPicked`.
            R.id.arc_part_ll_counting_period2 -> {
                val currentCountingPeriod = countingPeriodSecond
                val list: java.util.ArrayList<String> =
                    ArrayList(resources.getStringArray(R.array.counting_period).toList())
                var selectedIndex = 0
                var index = 0
                for (item in list) {
                    if (currentCountingPeriod == item) {
                        selectedIndex = index
                    }
                    index++
                }
                val countingPeriodPicker = SingleWheelPickerDialog.newInstance(
                    resources.getString(R.string.counting_period),
                    "",
                    list,
                    selectedIndex
                )
                countingPeriodPicker.setConfirmButtonClickListener { view ->
                    onThirdSettingOptionPicked(countingPeriodPicker, this, list, view)
                }
                countingPeriodPicker.show(supportFragmentManager, "SingleWheelPickerDialog")
            }

            // Same "2" to "10" list, preselected from `delayTwo`; confirmation goes to
            // `onThirdDetectorOptionPicked`.
            R.id.arc_part_ll_pulses_number2 -> {
                val currentDelay = delayTwo
                val list = ArrayList<String>()
                var i = 2
                while (i < 11) {
                    list.add(i.toString())
                    i++
                }
                var selectedIndex = 0
                var index = 0
                for (item in list) {
                    if (currentDelay == item) {
                        selectedIndex = index
                    }
                    index++
                }
                val pulsesPicker = SingleWheelPickerDialog.newInstance(
                    resources.getString(R.string.pulses_number),
                    "",
                    list,
                    selectedIndex
                )
                pulsesPicker.setConfirmButtonClickListener { view ->
                    onThirdDetectorOptionPicked(pulsesPicker, this, list, view)
                }
                pulsesPicker.show(supportFragmentManager, "SingleWheelPickerDialog")
            }

            // Input two's share setting, preselected from `externalShareSettingSecond`;
            // confirmation goes to `onFirstOptionConfirmed`.
            R.id.common_item_arc_external_share_setting2 -> {
                val currentShareSetting = externalShareSettingSecond
                val list = ArrayList<String>()
                list.add(getString(R.string.arc_share_setting))
                list.add(getString(R.string.arc_custom_setting))
                var selectedIndex = 0
                var index = 0
                for (item in list) {
                    if (currentShareSetting == item) {
                        selectedIndex = index
                    }
                    index++
                }
                val shareSettingPicker = SingleWheelPickerDialog.newInstance(
                    resources.getString(R.string.arc_external_share_setting),
                    "",
                    list,
                    selectedIndex
                )
                shareSettingPicker.setConfirmButtonClickListener { view ->
                    onFirstOptionConfirmed(shareSettingPicker, this, list, view)
                }
                shareSettingPicker.show(supportFragmentManager, "SingleWheelPickerDialog")
            }

            // Request code 11. `getOrNull(1)` skips the preselection when the list has no second
            // sensor.
            R.id.arc_part_rl_external_area2 -> {
                val intent = Intent(this, AllocationAreaActivity::class.java)
                val bundle = buildBundle()
                bundle.putBoolean("external_setting", true)
                if (arcPartInfo?.externalSensorList?.getOrNull(1)?.areaNumber != null) {
                    if (arcPartInfo!!.externalSensorList[1].areaNumber.isNotEmpty()) {
                        bundle.putInt(
                            "external_area",
                            arcPartInfo!!.externalSensorList[1].areaNumber[0]
                        )
                    }
                }
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 11)
            }

            // Request code 12. Input two's delays are read with `!!`, so sensor 1's info must be
            // loaded.
            R.id.arc_part_ll_delayed_time2 -> {
                val intent = Intent(this, ArcDelayedTimeActivity::class.java)
                val bundle = buildBundle()
                bundle.putBoolean("external_setting", true)
                bundle.putInt(
                    "integer_param",
                    arcPartInfo?.externalSensorList?.get(1)?.unionInfo?.info?.entryDelay!!
                )
                bundle.putInt(
                    "integer_param2",
                    arcPartInfo?.externalSensorList?.get(1)?.unionInfo?.info?.exitDelay!!
                )
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 12)
            }

            // Request code 13; `external_num` 2 here, while the authority row for input two sends
            // 1.
            R.id.arc_part_ll_video_channel2 -> {
                val intent = Intent(this, AppManager.getDeviceProvider().getVideoChannelActivityClass())
                val bundle = buildBundle()
                bundle.putString("type", "arc_type")
                bundle.putInt("external_num", 2)
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 13)
            }

            // Request code 14; `external_num` 1 refers to input two for the authority screen.
            R.id.common_item_control_authority2 -> {
                val intent =
                    Intent(this, ArcExternalControlAuthorityActivity::class.java)
                val bundle = buildBundle()
                bundle.putInt("external_num", 1)
                intent.putExtra(AppConstant.BUNDLE_KEY, bundle)
                goToActivityForResult(intent, 14)
            }

            // Input two's control mode, preselected from `controlMode1`; confirmation goes to
            // `onSecondOptionConfirmed`.
            R.id.common_item_control_mode2 -> {
                val currentShareSetting = controlMode1
                val list = ArrayList<String>()
                list.add(getString(R.string.arc_open_times))
                list.add(getString(R.string.web_cos_gateway_controlModeByKeyswitchStatus))
                var selectedIndex = 0
                var index = 0
                for (item in list) {
                    if (currentShareSetting == item) {
                        selectedIndex = index
                    }
                    index++
                }
                val shareSettingPicker = SingleWheelPickerDialog.newInstance(
                    resources.getString(R.string.arc_control_mode),
                    "",
                    list,
                    selectedIndex
                )
                shareSettingPicker.setConfirmButtonClickListener { view ->
                    onSecondOptionConfirmed(shareSettingPicker, this, list, view)
                }
                shareSettingPicker.show(supportFragmentManager, "SingleWheelPickerDialog")
            }

            // Same two-list rule as input one, decided by `controlMode1` at click time;
            // confirmation goes to `onSecondControlTypeConfirmed`.
            R.id.common_item_control_type2 -> {
                val currentType = controlType1
                val list = ArrayList<String>()
                if (controlMode1 == getString(R.string.arc_open_times)) {
                    list.add(getString(R.string.arc_arm_disarm))
                    list.add(getString(R.string.arc_home_disarm))
                } else {
                    list.add(getString(R.string.arm_arming))
                    list.add(getString(R.string.alarmbox_state_disarm))
                    list.add(getString(R.string.mode_home))
                }
                var selectedIndex = 0
                var index = 0
                for (item in list) {
                    if (currentType == item) {
                        selectedIndex = index
                    }
                    index++
                }
                val shareSettingPicker = SingleWheelPickerDialog.newInstance(
                    resources.getString(R.string.arc_control_type),
                    "",
                    list,
                    selectedIndex
                )
                shareSettingPicker.setConfirmButtonClickListener { view ->
                    onSecondControlTypeConfirmed(shareSettingPicker, this, list, view)
                }
                shareSettingPicker.show(supportFragmentManager, "SingleWheelPickerDialog")
            }

            // Read on save as input two's full-day alarm.
            R.id.arc_part_iv_defence_switch2 -> {
                binding.s.isSelected = !binding.s.isSelected
            }
            // For a remote delay `zoneType2`, `binding.d4` and `binding.e` follow `binding.w`;
            // other zone types leave them unchanged.
            R.id.arc_part_iv_home_mode_switch2 -> {
                binding.w.isSelected = !binding.w.isSelected
                if (zoneType2 == resources.getString(R.string.remote_delay)) {
                    binding.d4.visibility = if (binding.w.isSelected) View.VISIBLE else View.GONE
                    binding.e.visibility = if (binding.w.isSelected) View.VISIBLE else View.GONE
                }
            }
            // Read on save as input two's arming `isDelayEnable`.
            R.id.arc_part_iv_mode_home_start_switch2 -> {
                binding.y.isSelected = !binding.y.isSelected
            }

            // Read on save to choose input two's siren list.
            R.id.arc_part_iv_alarm_linkage_signal_switch2 -> {
                binding.k.isSelected = !binding.k.isSelected
            }

            // Read on save as input two's `isRecordEnable` in the custom branch.
            R.id.arc_part_iv_alarm_linkage_video_switch2 -> {
                binding.p.isSelected = !binding.p.isSelected
            }

            // Three zone types: immediately, remote delay, defence status. `zoneType` equal to the
            // remote delay text preselects index 1, and a value matching none opens at index 0.
            // Confirmation goes to `onZoneTypePicked`.
            R.id.rela_zone_type -> {
                val zoneList = arrayListOf(
                    resources.getString(R.string.arc_immediately),
                    resources.getString(R.string.remote_delay),
                    resources.getString(R.string.defence_status)
                )
                var currentType = 0
                var index = 0
                for (item in zoneList) {
                    if (item == zoneType) {
                        currentType = index
                    }
                    index++
                }
                val zoneTypePicker = SingleWheelPickerDialog.newInstance(
                    resources.getString(R.string.Device_defence_area_type),
                    "",
                    zoneList,
                    currentType
                )
                zoneTypePicker.setConfirmButtonClickListener { view ->
                    onZoneTypePicked(zoneTypePicker, this, zoneList, view)
                }
                zoneTypePicker.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
            // Same three options for input two, preselected from `zoneType2`; confirmation goes to
            // `onSecondZoneTypePicked`.
            R.id.rela_zone_type2 -> {
                val zoneList = arrayListOf(
                    resources.getString(R.string.arc_immediately),
                    resources.getString(R.string.remote_delay),
                    resources.getString(R.string.defence_status)
                )
                var currentType = 0
                var index = 0
                for (item in zoneList) {
                    if (item == zoneType2) {
                        currentType = index
                    }
                    index++
                }
                val zoneTypePicker = SingleWheelPickerDialog.newInstance(
                    resources.getString(R.string.Device_defence_area_type),
                    "",
                    zoneList,
                    currentType
                )
                zoneTypePicker.setConfirmButtonClickListener { view ->
                    onSecondZoneTypePicked(zoneTypePicker, this, zoneList, view)
                }
                zoneTypePicker.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
        }
    }

}
