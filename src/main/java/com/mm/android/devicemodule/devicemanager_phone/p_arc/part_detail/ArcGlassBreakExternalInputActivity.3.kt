/*
 * Lets the user edit the settings of two external sensors that belong to an ARC part, kept in
 * arcPartInfo.externalSensorList at indexes 0 and 1. Stored keys are turned into display text
 * through DeviceTextMapper for the screen, and the setters turn the chosen text back into keys or
 * indexes on the same sensor objects. sensorCaps decides which sections are refreshed: keyswitch
 * fields only when supKeyswitchInfo exists, and union fields only when supUnionInfo is true.
 * Wheel-picker confirm handlers close the dialog, ignore fast repeat taps and pass the selected
 * string to a setter. arcPartInfo and sensorCaps must be set before any refresh or apply call, and
 * the list needs at least two entries.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.view.View
import com.mm.android.alarmgatewaymodule.databinding.ActivityGlassBreakExternalInputBinding
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceTextMapper
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity
import com.mm.android.mobilecommon.utils.UIUtils
import app.resources3.StringRes2
import app.contract.ProgressView

class ArcGlassBreakExternalInputActivity : AbstractMultiPresenterActivity(), View.OnClickListener, ProgressView {
    /**
     * Nullable, but nearly every method force-unwraps it, so it must hold a value before any
     * refresh, apply or setter call runs.
     */
    private var arcPartInfo: ArcPartInfo? = null
    private lateinit var deviceEntity: DeviceEntity

    /* ---------------------------外部传感器1的配置---------------------------*/
    private var detectorType: String? = null
    /**
     * Holds display text for sensor 0, not keys; applyFirstSensorToArc maps the text back to keys
     * before it is written into arcPartInfo.
     */
    private var inputType: String? = null

    private lateinit var binding: ActivityGlassBreakExternalInputBinding
    /**
     * Display text for the keyswitch and union fields; these start empty and are filled only by
     * the refresh methods or setters.
     */
    private var controlMode: String? = ""
    private var controlType: String? = ""
    private var externalShareSetting: String? = ""
    private var externalShareSettingSecond: String? = ""
    /**
     * These flags are only ever set to true, by refreshFirstSensorView, when the capability list
     * names the matching feature; nothing shown resets them.
     */
    private var hasControlAreaNum:Boolean = false
    private var hasControlMode:Boolean = false
    private var isEditing:Boolean = false
    private var controlMode1: String? = ""
    private var controlType1: String? = ""
    private var sensorCaps: SensorCaps? = null

    /**
     * Sensor 1's counterpart of detectorType and inputType, read by applySecondSensorToArc.
     */
    private var alarmName2: String? = null
    private var alarmDesc2: String? = null

    // Confirm handlers of the wheel pickers: apply the option selected in the dialog.
    private fun onFirstOptionConfirmed(
        dialog: SingleWheelPickerDialog,
        activity: ArcGlassBreakExternalInputActivity,
        list: ArrayList<*>,
        view: View?
    ) {
        // Dismissing first closes the dialog even when the double-click guard then drops the tap.
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) return
        // The picker's current index must fall inside list, and the entry must be a String, or the
        // cast throws.
        activity.setShareSetting2(list[dialog.getCurrentSelectedIndex()] as String)

    }

    private fun onSecondOptionConfirmed(
        dialog: SingleWheelPickerDialog,
        activity: ArcGlassBreakExternalInputActivity,
        list: ArrayList<*>,
        view: View?
    ) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) return
        activity.updateControlMode(list[dialog.getCurrentSelectedIndex()] as String)
    }

    private fun onSecondControlTypeConfirmed(
        dialog: SingleWheelPickerDialog,
        activity: ArcGlassBreakExternalInputActivity,
        list: ArrayList<*>,
        view: View?
    ) {
        dialog.dismiss()
        if (UIUtils.isFastDoubleClick()) return
        // The chosen text is passed to setSecondControlType, which stores it and converts it to an
        // arm-mode index for sensor 1.
        activity.setSecondControlType(list[dialog.getCurrentSelectedIndex()] as String)
    }

    private fun loadFirstSensorText(externalSensorInputType: String?, externalSensorType: String?) {
        // The input-type key becomes the part-type name and the sensor-type key becomes the
        // sensor-type name; a null argument throws at !!.
        detectorType = DeviceTextMapper.instance.getPartTypeName(this, externalSensorInputType!!)
        inputType = DeviceTextMapper.instance.getSensorTypeName(this, externalSensorType!!)
    }

    private fun loadSecondSensorText(externalSensorInputType: String?, externalSensorType: String?) {
        alarmName2 = DeviceTextMapper.instance.getPartTypeName(this, externalSensorInputType!!)
        alarmDesc2 = DeviceTextMapper.instance.getSensorTypeName(this, externalSensorType!!)
    }

    private fun applyFirstSensorToArc() {
        // Reverses loadFirstSensorText: the text fields are mapped back to keys, so they must be
        // non-null, or !! throws.
        arcPartInfo!!.externalSensorList[0].externalSensorInputType =
            DeviceTextMapper.instance.toPartTypeKey(this, detectorType!!)
        arcPartInfo!!.externalSensorList[0].externalSensorType =
            DeviceTextMapper.instance.toSensorTypeKey(this, inputType!!)
    }

    private fun applySecondSensorToArc() {
        arcPartInfo!!.externalSensorList[1].externalSensorInputType =
            DeviceTextMapper.instance.toPartTypeKey(this, alarmName2!!)
        arcPartInfo!!.externalSensorList[1].externalSensorType =
            DeviceTextMapper.instance.toSensorTypeKey(this, alarmDesc2!!)
    }

    private fun refreshFirstSensorView() {
       // The capability list is searched by substring name, so one list can switch on any mix of
       // the three flags.
       if(sensorCaps?.supportExternalSensorFeatures?.supKeyswitchInfo!=null){
           if(sensorCaps?.supportExternalSensorFeatures?.supKeyswitchInfo!!.contains("ControlAreaNum")){
               hasControlAreaNum=true
           }

           if(sensorCaps?.supportExternalSensorFeatures?.supKeyswitchInfo!!.contains("ControlMode")){
               hasControlMode=true
           }

           if(sensorCaps?.supportExternalSensorFeatures?.supKeyswitchInfo!!.contains("ControlType")){
               isEditing=true
           }
           // Sensor 0 must have keyswitchInfo with non-null controlMode and controlType, or !!
           // throws before the view is updated.
           controlMode =
               DeviceTextMapper.instance.getControlModeName(
                   this,
                   arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlMode!!
               )
           controlType =
               DeviceTextMapper.instance.getArmModeName(
                   this,
                   arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlType!!
               )
           binding.G4.setRightContent(controlMode)
           binding.I4.setRightContent(controlType)
           // Selected only when profile equals "Force" exactly; a null profile compares as not
           // equal and gives false.
           binding.K4.isSelected =
               arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.profile.equals("Force")
       }
        val settings: ExternalSensorBean = arcPartInfo!!.externalSensorList[0]
        // A null or false supUnionInfo skips the whole union section, leaving its text and
        // selections unchanged.
        if(sensorCaps?.supportExternalSensorFeatures?.supUnionInfo==true){
            externalShareSetting =
                resources.getString(
                    if (arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.enable!!) {
                        StringRes2.arc_share_setting
                    } else {
                        StringRes2.arc_custom_setting
                    }
                )
            binding.C4.setRightContent(externalShareSetting)
            binding.q.isSelected = settings.unionInfo.info.fullDayAlarm
            // Only the first armingInfo entry is read, so the list must not be empty.
            binding.v.isSelected = settings.unionInfo.info.armingInfo[0].enable
            binding.x
                .isSelected = settings.unionInfo.info.armingInfo[0].delayEnable
            // Selection depends on whether sirenLinkage holds -1, not on its other values.
            binding.h.isSelected = settings.unionInfo.info.sirenLinkage.contains(-1)
            binding.o.isSelected =
                settings.unionInfo.info.recordEnable
            binding.L4.isSelected  =
                arcPartInfo?.externalSensorList?.get(1)?.keyswitchInfo?.profile.equals("Force")
        }

    }

    private fun refreshSecondSensorView() {
        // Unlike the sensor 0 refresh, this does not set hasControlAreaNum, hasControlMode or
        // isEditing.
        if(sensorCaps?.supportExternalSensorFeatures?.supKeyswitchInfo!=null){
            controlMode1 =
                DeviceTextMapper.instance.getControlModeName(
                    this,
                    arcPartInfo?.externalSensorList?.get(1)?.keyswitchInfo?.controlMode!!
                )
            controlType1 =
                DeviceTextMapper.instance.getArmModeName(
                    this,
                    arcPartInfo?.externalSensorList?.get(1)?.keyswitchInfo?.controlType!!
                )
            binding.H4.setRightContent(controlMode1)
            binding.J4.setRightContent(controlType1)
        }
        // Taken before the capability check, so externalSensorList must have a second entry even
        // when neither section runs.
        val settings: ExternalSensorBean = arcPartInfo!!.externalSensorList[1]
        if(sensorCaps?.supportExternalSensorFeatures?.supUnionInfo==true){
            externalShareSettingSecond =
                resources.getString(
                    if (arcPartInfo?.externalSensorList?.get(1)?.unionInfo?.enable!!) {
                        StringRes2.arc_share_setting
                    } else {
                        StringRes2.arc_custom_setting
                    }
                )
            binding.D4.setRightContent(externalShareSettingSecond)
            // Each field here is force-unwrapped, so a missing unionInfo, info or armingInfo
            // throws.
            binding.s.isSelected = settings.unionInfo?.info?.fullDayAlarm!!
            binding.w.isSelected = settings?.unionInfo?.info?.armingInfo!![0].enable
            binding.y.isSelected = settings.unionInfo?.info?.armingInfo!![0].delayEnable
            binding.k.isSelected = settings.unionInfo?.info?.sirenLinkage?.contains(-1)!!
            binding.p.isSelected = settings.unionInfo?.info?.recordEnable!!

        }

    }

    /**
     * The display text is stored and shown, then converted with toArmModeIndex and written into
     * sensor 0's keyswitchInfo.
     */
    private fun setFirstControlType(controlType: String) {
        this.controlType = controlType
        binding.I4.setRightContent(controlType)
        arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlType =
            DeviceTextMapper.instance.toArmModeIndex(this, this.controlType!!)
    }

    /**
     * Same steps as setFirstControlType, applied to controlType1 and sensor 1.
     */
    private fun setSecondControlType(controlType: String) {
        this.controlType1 = controlType
        binding.J4.setRightContent(controlType)
        arcPartInfo?.externalSensorList?.get(1)?.keyswitchInfo?.controlType =
            DeviceTextMapper.instance.toArmModeIndex(this, this.controlType1!!)
    }

    private fun setFirstControlMode(controlMode: String) {
        this.controlMode = controlMode
        binding.G4.setRightContent(controlMode)
        // The control type follows the chosen control mode.
        controlType = if (this.controlMode == resources.getString(StringRes2.arc_open_times)) {
            resources.getString(StringRes2.arc_arm_disarm)
        } else {
            resources.getString(StringRes2.arm_arming)
        }
        // The derived type is written into sensor 0 before the mode, so both keyswitchInfo fields
        // match the screen once the method returns.
        arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlType =
            DeviceTextMapper.instance.toArmModeIndex(this,this.controlType!!)
        binding.I4.setRightContent(controlType)
        arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlMode =
            DeviceTextMapper.instance.toControlModeKey(this,this.controlMode!!)
    }

    }
