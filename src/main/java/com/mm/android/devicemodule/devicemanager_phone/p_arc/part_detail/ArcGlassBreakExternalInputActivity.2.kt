/*
 * Edits the settings of two external inputs on an alarm part and shows or hides rows to match each
 * input's zone type, alarm mode and share setting. The wheel-picker callbacks in the companion
 * object read the chosen entry and store it in activity fields. The zone-type pickers also write a
 * defence area type into the matching ExternalSensorBean of arcPartInfo and then rerun the
 * visibility refreshers. Every choice is kept as the localized display text and compared against
 * string resources, so these fields must hold exactly that text for any branch to match.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import app.contract.ProgressView
import app.resources3.DrawableRes2
import app.resources3.IdRes2
import app.resources3.StringRes2
import com.mm.android.alarmgatewaymodule.databinding.ActivityGlassBreakExternalInputBinding
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity
import com.mm.android.mobilecommon.utils.UIUtils
import java.util.ArrayList

class ArcGlassBreakExternalInputActivity : AbstractMultiPresenterActivity(), View.OnClickListener, ProgressView {

    /**
     * Shows zoneType2. It must be assigned before the second zone-type picker fires, or the
     * lateinit access throws.
     */
    private lateinit var mTvZonetype2: TextView

    /**
     * Shows outputBackup, the first input's zone type text. It must be assigned before the first
     * zone-type picker fires.
     */
    private lateinit var mTvZonetype: TextView

    private lateinit var binding: ActivityGlassBreakExternalInputBinding

    /**
     * The zone-type pickers read externalSensorList at index 0 for the first input and index 1 for
     * the second, so the list needs at least two ExternalSensorBean entries by then.
     */
    private  var arcPartInfo: ArcPartInfo? = null

    private  var hasControlMode = false

    private var isEditing:Boolean = false

    /**
     * Compared against the detector and tamper strings to pick the second input's sensor rows.
     * alarmDesc2 is compared against the pulses string to show the output rows.
     */
    private var alarmName2:String? = null
    private var alarmDesc2:String? = null
    /**
     * The second input's zone type as localized text. refreshHomeModeViews matches it against the
     * immediate, delay and 24-hour strings.
     */
    private var zoneType2:String? = null
    /**
     * While this is null or supportDefenceAreaType is not 1, zone-type picks leave the home-mode
     * rows as they were.
     */
    private var sensorCaps: SensorCaps? = null
    /**
     * Holds the first input's zone type text, set by onZoneTypePicked and matched in
     * refreshHomeModeViews.
     */
    private  var outputBackup:String? = null

    /**
     * Compared in refreshFirstPartLayout to choose between the detector group and the tamper
     * layout.
     */
    private var alarmName1:String? = null
    private var alarmDesc1:String? = null

    /**
     * The custom rows appear only when this contains the custom-setting string. The empty default
     * keeps them hidden.
     */
    private var externalShareSetting: String = ""
    private var externalShareSettingSecond: String = ""

    private var controlMode1: String = ""

    /**
     * The back image and the save text both send their clicks to this activity's onClick.
     */
    private fun initTitle(){
        val leftImage = findViewById<View>(IdRes2.title_left_image) as ImageView
        leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        leftImage.setOnClickListener(this)
        val title: TextView = findViewById<View>(IdRes2.title_center) as TextView
        title.setText(StringRes2.text_external_input)

        val rightText: TextView = findViewById<View>(IdRes2.title_right_text) as TextView
        rightText.text = resources.getString(StringRes2.common_save)
        rightText.visibility = View.VISIBLE
        rightText.setOnClickListener(this@ArcGlassBreakExternalInputActivity)
    }

    /**
     * Applies the same rules to each input on its own: immediate shows the home-mode row and tip
     * and hides the start and delay rows. Delay shows home mode and delay, and shows the start
     * rows only while that group's switch is selected. 24-hour hides all five rows. Any other
     * value leaves the group unchanged.
     */
    private fun refreshHomeModeViews() {
        if(outputBackup == resources.getString(StringRes2.arc_immediately)) {
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_home_mode).visibility = View.VISIBLE
            findViewById<TableRow>(IdRes2.arc_part_home_mode_tip).visibility = View.VISIBLE
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_mode_home_start).visibility = View.GONE
            findViewById<TableRow>(IdRes2.arc_part_home_mode_start_tip).visibility = View.GONE
            findViewById<RelativeLayout>(IdRes2.arc_part_ll_delayed_time).visibility = View.GONE
        }else if(outputBackup == resources.getString(StringRes2.remote_delay)) {
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_home_mode).visibility = View.VISIBLE
            findViewById<TableRow>(IdRes2.arc_part_home_mode_tip).visibility = View.VISIBLE
            // Example: delay with homeModeSwitch not selected shows the home-mode and delay rows
            // and hides both start rows.
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_mode_home_start).visibility = if(binding.homeModeSwitch.isSelected)View.VISIBLE else View.GONE
            findViewById<TableRow>(IdRes2.arc_part_home_mode_start_tip).visibility = if(binding.homeModeSwitch.isSelected)View.VISIBLE else View.GONE
            findViewById<RelativeLayout>(IdRes2.arc_part_ll_delayed_time).visibility = View.VISIBLE
        }else if(outputBackup == resources.getString(StringRes2.defence_status)) {
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_home_mode).visibility = View.GONE
            findViewById<TableRow>(IdRes2.arc_part_home_mode_tip).visibility = View.GONE
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_mode_home_start).visibility = View.GONE
            findViewById<TableRow>(IdRes2.arc_part_home_mode_start_tip).visibility = View.GONE
            findViewById<RelativeLayout>(IdRes2.arc_part_ll_delayed_time).visibility = View.GONE
        }

        // The second group follows the same rules, keyed on zoneType2 and homeModeSwitch2.
        if(zoneType2 == resources.getString(StringRes2.arc_immediately)) {
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_home_mode2).visibility = View.VISIBLE
            findViewById<TableRow>(IdRes2.arc_part_home_mode_tip2).visibility = View.VISIBLE
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_mode_home_start2).visibility = View.GONE
            findViewById<TableRow>(IdRes2.arc_part_home_mode_start_tip2).visibility = View.GONE
            findViewById<RelativeLayout>(IdRes2.arc_part_ll_delayed_time2).visibility = View.GONE
        }else if(zoneType2 == resources.getString(StringRes2.remote_delay)) {
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_home_mode2).visibility = View.VISIBLE
            findViewById<TableRow>(IdRes2.arc_part_home_mode_tip2).visibility = View.VISIBLE
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_mode_home_start2).visibility = if(binding.homeModeSwitch2.isSelected)View.VISIBLE else View.GONE
            findViewById<TableRow>(IdRes2.arc_part_home_mode_start_tip2).visibility = if(binding.homeModeSwitch2.isSelected)View.VISIBLE else View.GONE
            findViewById<RelativeLayout>(IdRes2.arc_part_ll_delayed_time2).visibility = View.VISIBLE
        }else if( zoneType2 == resources.getString(StringRes2.defence_status)) {
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_home_mode2).visibility = View.GONE
            findViewById<TableRow>(IdRes2.arc_part_home_mode_tip2).visibility = View.GONE
            findViewById<RelativeLayout>(IdRes2.arc_part_rl_mode_home_start2).visibility = View.GONE
            findViewById<TableRow>(IdRes2.arc_part_home_mode_start_tip2).visibility = View.GONE
            findViewById<RelativeLayout>(IdRes2.arc_part_ll_delayed_time2).visibility = View.GONE
        }
    }

    /**
     * enable is dereferenced with !!, so callers must pass a non-null value or it throws.
     * Disabling hides only the alarm-mode and output rows; the sensor setting rows and custom
     * groups keep their last state.
     */
    private fun showSecondZoneDetail(enable: Boolean?) {
        if (enable!!) {
            binding.alarmModeLayout2.visibility = View.VISIBLE
            binding.alarmModeText2.visibility = View.VISIBLE
            // Detector and tamper both show the sensor setting rows. Any other alarm name hides
            // them.
            if (TextUtils.equals(alarmName2, resources.getString(StringRes2.part_detail_detector))) {
                binding.sensorSettingLayout2.visibility = View.VISIBLE
                binding.sensorSettingTip2.visibility = View.VISIBLE
            } else if (TextUtils.equals(alarmName2, resources.getString(StringRes2.zone_state_tamper))) {
                // a tamper input falls back from pulses to open
                if (TextUtils.equals(alarmDesc2, resources.getString(StringRes2.text_pulses))) {
                    alarmDesc2 = resources.getString(StringRes2.common_open)
                    // Keeping the label and the field in step means the pulses check below sees
                    // open and hides the output rows.
                    binding.alarmModeText2.text = alarmDesc2
                }
                binding.sensorSettingLayout2.visibility = View.VISIBLE
                binding.sensorSettingTip2.visibility = View.VISIBLE
            } else {
                binding.sensorSettingLayout2.visibility = View.GONE
                binding.sensorSettingTip2.visibility = View.GONE
            }
            // Runs after alarmDesc2 may have been rewritten, so the layout reflects the final
            // alarm name and mode.
            refreshSecondPartLayout()
            updateKeySwitchGroupTwo(alarmName2)
            // Output rows appear only in pulses mode. Example: a tamper input that had pulses is
            // switched to open above, so this hides them.
            if (TextUtils.equals(alarmDesc2, resources.getString(StringRes2.text_pulses))) {
                setOutputViewsVisibility(View.VISIBLE)
            } else {
                setOutputViewsVisibility(View.GONE)
            }
        } else {
            binding.alarmModeLayout2.visibility = View.GONE
            binding.alarmModeText2.visibility = View.GONE
            setOutputViewsVisibility(View.GONE)
        }
    }

    /**
     * Uses contains, not equality, so any share setting text that includes the custom-setting
     * string counts. Detector shows the whole first group, tamper switches to the tamper-only
     * layout, and every other case hides the group.
     */
    private fun refreshFirstPartLayout() {
        if (externalShareSetting.contains(resources.getString(StringRes2.arc_custom_setting)) && alarmName1 == resources.getString(StringRes2.part_detail_detector)) {
            setGroupOneVisibility(View.VISIBLE)
        } else if (externalShareSetting.contains(resources.getString(StringRes2.arc_custom_setting)) && alarmName1 == resources.getString(StringRes2.zone_state_tamper)) {
            applyTamperLayout()
        } else {
            setGroupOneVisibility(View.GONE)
        }
    }

    /**
     * Leaves only the tamper mode row, its divider and its tip visible, and hides the detector
     * mode, delay and recovery rows with their dividers and tips.
     */
    private fun applyTamperLayout() {
        binding.detectorModeLayout.visibility = View.GONE
        binding.detectorModeDivider.visibility = View.GONE
        binding.detectorModeTip.visibility = View.GONE
        binding.tamperModeLayout.visibility = View.VISIBLE
        binding.tamperModeDivider.visibility = View.VISIBLE
        binding.detectorDelayLayout.visibility = View.GONE
        binding.detectorDelayDivider.visibility = View.GONE
        binding.detectorDelayTip.visibility = View.GONE
        binding.tamperModeTip.visibility = View.VISIBLE
        binding.detectorRecoveryLayout.visibility = View.GONE
        binding.detectorRecoveryDivider.visibility = View.GONE
        binding.detectorRecoveryTip.visibility = View.GONE
    }

    /**
     * Mirrors refreshFirstPartLayout for the second input, using externalShareSettingSecond and
     * alarmName2.
     */
    private fun refreshSecondPartLayout() {
        if (externalShareSettingSecond.contains(resources.getString(StringRes2.arc_custom_setting)) && alarmName2  == resources.getString(StringRes2.part_detail_detector)) {
            setGroupTwoVisibility(View.VISIBLE)
        } else if (externalShareSettingSecond.contains(resources.getString(StringRes2.arc_custom_setting)) && alarmName2 == resources.getString(StringRes2.zone_state_tamper)) {
            applyTamperLayout2()
        } else {
            setGroupTwoVisibility(View.GONE)
        }
    }

    /**
     * Same row set as applyTamperLayout, applied to the second input's views.
     */
    private fun applyTamperLayout2() {
        binding.detectorModeLayout2.visibility = View.GONE
        binding.detectorModeDivider2.visibility = View.GONE
        binding.detectorModeTip2.visibility = View.GONE
        binding.tamperModeLayout2.visibility = View.VISIBLE
        binding.tamperModeDivider2.visibility = View.VISIBLE
        binding.detectorDelayLayout2.visibility = View.GONE
        binding.detectorDelayDivider2.visibility = View.GONE
        binding.detectorDelayTip2.visibility = View.GONE
        binding.tamperModeTip2.visibility = View.VISIBLE
        binding.detectorRecoveryLayout2.visibility = View.GONE
        binding.detectorRecoveryDivider2.visibility = View.GONE
        binding.detectorRecoveryTip2.visibility = View.GONE
    }

    /**
     * Each picker callback receives the dialog, the activity and the list the dialog showed. It
     * dismisses first, then drops the pick when isFastDoubleClick reports a rapid repeat, so a
     * rejected tap still closes the dialog without applying anything.
     */
    companion object {
        private fun onFirstSettingOptionPicked(dialog: SingleWheelPickerDialog, activity: ArcGlassBreakExternalInputActivity, list: ArrayList<*>, view: View) {
            dialog.dismiss()
            if (UIUtils.isFastDoubleClick()) return
            val selectedPosition = dialog.currentSelectedIndex
            // currentSelectedIndex indexes the same list the dialog displayed. An index outside
            // the list throws, and so does a null entry at the !! below.
            val selectedItem = list[selectedPosition] as String?
            activity.setPeriod1(selectedItem!!)
        }

        /**
         * Same dismiss, debounce and read steps; the chosen text goes to setDelayOne.
         */
        private fun onFirstDetectorOptionPicked(dialog: SingleWheelPickerDialog, activity: ArcGlassBreakExternalInputActivity, list: ArrayList<*>, view: View) {
            dialog.dismiss()
            if (UIUtils.isFastDoubleClick()) return
            val selectedPosition = dialog.currentSelectedIndex
            val selectedItem = list[selectedPosition] as String?
            activity.setDelayOne(selectedItem!!)
        }

        /**
         * The picked position sets the defence area type: 1 gives "Delay", 2 gives "Fullday", and
         * 0 or any other index gives "Intime". Example: picking the third entry (index 2) stores
         * "Fullday", so the zone list order must match this mapping.
         */
        private fun onZoneTypePicked(dialog: SingleWheelPickerDialog, activity: ArcGlassBreakExternalInputActivity, zoneList: ArrayList<*>, view: View) {
            dialog.dismiss()
            if (UIUtils.isFastDoubleClick()) return
            val selectedPosition = dialog.currentSelectedIndex
            val selectedItem = zoneList[selectedPosition] as String?
            activity.outputBackup = selectedItem
            activity.mTvZonetype.text = activity.outputBackup
            // The cast throws if the first entry is not an ExternalSensorBean.
            val info : ExternalSensorBean? = activity.arcPartInfo!!.externalSensorList.get(0) as ExternalSensorBean
            val defenceAreaType = when(selectedPosition) {
                1 -> "Delay"
                2 -> "Fullday"
                else -> {
                    "Intime"
                }
            }
            info!!.unionInfo.info.defenceAreaType = defenceAreaType
            // Passes the first enable switch's current selected state to updateEnableState, so the
            // enable handling is reapplied after the zone type change.
            if(!activity.binding.inputEnableSwitch.isSelected){
                activity.updateEnableState(false)
            }else{
                activity.updateEnableState(true)
            }

            // Both the null check and the capability flag must pass before the home-mode rows are
            // recomputed.
            if (activity.sensorCaps != null && activity.sensorCaps!!.supportDefenceAreaType == 1) {
                activity.refreshHomeModeViews()
            }
        }

        /**
         * Same index mapping as onZoneTypePicked, written to the second sensor at index 1. It then
         * reruns showSecondZoneDetail with the second enable switch's state.
         */
        private fun onSecondZoneTypePicked(dialog: SingleWheelPickerDialog, activity: ArcGlassBreakExternalInputActivity, zoneList: ArrayList<*>, view: View) {
            dialog.dismiss()
            if (UIUtils.isFastDoubleClick()) return
            val selectedPosition = dialog.currentSelectedIndex
            val selectedItem = zoneList[selectedPosition] as String?
            activity.zoneType2 = selectedItem
            activity.mTvZonetype2.text = activity.zoneType2
            val info : ExternalSensorBean? = activity.arcPartInfo!!.externalSensorList.get(1) as ExternalSensorBean
            val defenceAreaType = when(selectedPosition) {
                1 -> "Delay"
                2 -> "Fullday"
                else -> {
                    "Intime"
                }
            }
            info!!.unionInfo.info.defenceAreaType = defenceAreaType
            if(!activity.binding.inputEnableSwitch2.isSelected){
                activity.showSecondZoneDetail(false)
            }else{
                activity.showSecondZoneDetail(true)
            }

            if (activity.sensorCaps != null && activity.sensorCaps!!.supportDefenceAreaType == 1) {
                activity.refreshHomeModeViews()
            }
        }
        /**
         * Same dismiss, debounce and read steps; the chosen text goes to setShareSetting1.
         */
        private fun onSecondDetectorOptionPicked(dialog: SingleWheelPickerDialog, activity: ArcGlassBreakExternalInputActivity, list: ArrayList<*>, view: View) {
            dialog.dismiss()
            if (UIUtils.isFastDoubleClick()) return
            val selectedPosition = dialog.currentSelectedIndex
            val selectedItem = list[selectedPosition] as String?
            activity.setShareSetting1(selectedItem!!)
        }

        /**
         * Same steps; the chosen text goes to setFirstControlMode.
         */
        private fun onSecondSettingOptionPicked(dialog: SingleWheelPickerDialog, activity: ArcGlassBreakExternalInputActivity, list: ArrayList<*>, view: View) {
            dialog.dismiss()
            if (UIUtils.isFastDoubleClick()) return
            val selectedPosition = dialog.currentSelectedIndex
            val selectedItem = list[selectedPosition] as String?
            activity.setFirstControlMode(selectedItem!!)
        }

        /**
         * Same steps; the chosen text goes to setFirstControlType.
         */
        private fun onFirstTypeOptionPicked(dialog: SingleWheelPickerDialog, activity: ArcGlassBreakExternalInputActivity, list: ArrayList<*>, view: View) {
            dialog.dismiss()
            if (UIUtils.isFastDoubleClick()) return
            val selectedPosition = dialog.currentSelectedIndex
            val selectedItem = list[selectedPosition] as String?
            activity.setFirstControlType(selectedItem!!)
        }

        /**
         * Same steps; the chosen text goes to setPeriod2.
         */
        private fun onThirdSettingOptionPicked(dialog: SingleWheelPickerDialog, activity: ArcGlassBreakExternalInputActivity, list: ArrayList<*>, view: View) {
            dialog.dismiss()
            if (UIUtils.isFastDoubleClick()) return
            val selectedPosition = dialog.currentSelectedIndex
            val selectedItem = list[selectedPosition] as String?
            activity.setPeriod2(selectedItem!!)
        }

        /**
         * Same steps; the chosen text goes to setDelayTwo.
         */
        private fun onThirdDetectorOptionPicked(dialog: SingleWheelPickerDialog, activity: ArcGlassBreakExternalInputActivity, list: ArrayList<*>, view: View) {
            dialog.dismiss()
            if (UIUtils.isFastDoubleClick()) return
            val selectedPosition = dialog.currentSelectedIndex
            val selectedItem = list[selectedPosition] as String?
            activity.setDelayTwo(selectedItem!!)
        }
    }
}
