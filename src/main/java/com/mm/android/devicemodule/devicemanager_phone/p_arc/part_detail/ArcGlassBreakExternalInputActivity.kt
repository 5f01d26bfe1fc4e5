/*
 * Drives the settings screen for a part with two external inputs, showing or hiding each input's
 * rows from the sensor capabilities, the detector type, the input type and whether the screen is
 * in editing mode. The small setters store a chosen value in a field and show it in its bound view
 * at once, so the two never drift apart. The share-setting setters also flip the enable flag on
 * the matching entry of arcPartInfo.externalSensorList. Each input has a parallel set of fields
 * and methods, one for the first input and one for the second. The binding must be set before any
 * of these methods runs.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.mm.android.alarmgatewaymodule.databinding.ActivityGlassBreakExternalInputBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcExternalInputPresenter
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter
import contract.ArcExternalInputView
import res.R
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableRow
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean
import com.mm.android.mobilecommon.utils.UIUtils
import java.util.ArrayList
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceTextMapper
import android.os.Bundle
import session.AppManager
import alarm.AlarmPartManager
import com.google.gson.Gson
import com.mm.android.mobilecommon.base.ThreadPool
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.arc.ArcExternalInfo
import com.mm.android.mobilecommon.entity.arc.KeySwitchInfo
import com.mm.android.mobilecommon.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import android.content.Intent
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.entity.arc.ArmingInfo

/**
 * Acts as the click listener and as the ArcExternalInputView, and holds its presenter in the field
 * marked with InjectPresenter.
 */
class ArcGlassBreakExternalInputActivity : AbstractMultiPresenterActivity(), View.OnClickListener,
        ArcExternalInputView {
    private var alarmName2: String? = null
    private var alarmDesc2: String? = null
    private var outputBackup: String? = null
    private var titleView: TextView? = null
    private var zoneType2: String? = null
    private var tvZoneType2: TextView? = null
    private var deviceEntity: DeviceEntity? = null
    private var alarmPartEntity: AlarmPartEntity? = null
    private var arcPartInfo: ArcPartInfo? = null
    private lateinit var binding: ActivityGlassBreakExternalInputBinding
    /**
     * These three flags decide which key-switch rows appear in updateKeySwitchGroupOne and
     * updateKeySwitchGroupTwo, so set them before calling either method.
     */
    private var hasControlAreaNum: Boolean = false
    private var hasControlMode: Boolean = false
    private var isEditing: Boolean = false
    private var sensorCaps: SensorCaps? = null
    @InjectPresenter
    private var mPresenter: ArcExternalInputPresenter? = null
    private var detectorType: String? = null
    private var inputType: String? = null
    /**
     * The fields from here on come in pairs, one for each input. For example, countingPeriod and
     * delayOne belong to the first input, and countingPeriodSecond and delayTwo to the second.
     * Both inputs start from the same defaults.
     */
    private var countingPeriod: String = "5s"
    private var delayOne: String = "5"
    private var externalShareSetting: String = ""
    private var controlMode: String = ""
    private var controlType: String = ""
    private var countingPeriodSecond: String = "5s"
    private var delayTwo: String = "5"
    private var externalShareSettingSecond: String = ""
    private var controlMode1: String = ""
    private var controlType1: String = ""

    /**
     * Calling this before binding is assigned throws, because binding is lateinit.
     */
    private fun setDelayOne(value: String) {
        this.delayOne = value
        binding.tvDelayOne.text = value
    }

    private fun setDelayTwo(value: String) {
        this.delayTwo = value
        binding.tvDelayTwo.text = value
    }

    /**
     * Stores and shows the text, refreshes the layout, and only then updates the flag.
     * unionInfo.enable becomes true only when the text contains the arc_share_setting string. For
     * example, passing that string itself gives true, and passing "" gives false. A non-null
     * externalSensorList must hold at least one entry here.
     */
    private fun setShareSetting1(value: String) {
        this.externalShareSetting = value
        binding.shareSettingItemOne.setRightContent(this.externalShareSetting)
        refreshFirstPartLayout()
        val unionInfo = arcPartInfo?.externalSensorList?.get(0)?.unionInfo
        unionInfo?.enable = externalShareSetting.contains(getString(R.string.arc_share_setting))
    }

    /**
     * Does the same as setShareSetting1 but writes index 1, so a non-null externalSensorList must
     * hold at least two entries.
     */
    private fun setShareSetting2(value: String) {
        this.externalShareSettingSecond = value
        binding.shareSettingItemTwo.setRightContent(this.externalShareSettingSecond)
        refreshSecondPartLayout()
        val unionInfo = arcPartInfo?.externalSensorList?.get(1)?.unionInfo
        unionInfo?.enable = externalShareSettingSecond.contains(getString(R.string.arc_share_setting))
    }

    /**
     * 第一路设置项
     */
    private fun setGroupOneVisibility(show: Int) {
        // Applies show to every row of the first input, including the home-mode layout. Only when
        // show is VISIBLE does it then choose between the defence-area row and the home-mode
        // layout. With GONE or INVISIBLE, all of these rows end up hidden alike.
        binding.defenceAreaItemOne.visibility = show
        binding.defenceAreaDividerOne.visibility = show
        binding.alarmSettingItemOne.visibility = show
        binding.alarmSettingDividerOne.visibility = show
        binding.delaySettingItemOne.visibility = show
        binding.delaySettingDividerOne.visibility = show
        binding.linkageItemOne.visibility = show
        binding.linkageDividerOne.visibility = show
        binding.bypassItemOne.visibility = show
        binding.bypassDividerOne.visibility = show
        binding.bottomDividerOne.visibility = show
        binding.homeModeLayoutOne.visibility= show
        if(show == View.VISIBLE){
            // 防区类型为1时以居家模式替代防区设置
            if(sensorCaps!=null && sensorCaps!!.supportDefenceAreaType==1 ){
                binding.defenceAreaItemOne.visibility = View.GONE
                binding.defenceAreaDividerOne.visibility = View.GONE
                binding.homeModeLayoutOne.visibility= View.VISIBLE
                // Runs only when the home-mode layout is the one being shown.
                refreshHomeModeViews()
            }else{
                binding.defenceAreaItemOne.visibility = View.VISIBLE
                binding.defenceAreaDividerOne.visibility = View.VISIBLE
                binding.homeModeLayoutOne.visibility= View.GONE
            }

        }
    }

    /**
     * 第二路设置项
     */
    private fun setGroupTwoVisibility(show: Int) {
        // Does the same as setGroupOneVisibility for the second input. Both methods call
        // refreshHomeModeViews, so showing both inputs with defence-area type 1 calls it twice.
        binding.defenceAreaItemTwo.visibility = show
        binding.defenceAreaDividerTwo.visibility = show
        binding.alarmSettingItemTwo.visibility = show
        binding.alarmSettingDividerTwo.visibility = show
        binding.delaySettingItemTwo.visibility = show
        binding.delaySettingDividerTwo.visibility = show
        binding.linkageItemTwo.visibility = show
        binding.linkageDividerTwo.visibility = show
        binding.bypassItemTwo.visibility = show
        binding.bypassDividerTwo.visibility = show
        binding.bottomDividerTwo.visibility = show
        binding.homeModeLayoutTwo.visibility= show
        if(show == View.VISIBLE){
            // 防区类型为1时以居家模式替代防区设置
            if(sensorCaps!=null && sensorCaps!!.supportDefenceAreaType==1 ){
                binding.defenceAreaItemTwo.visibility = View.GONE
                binding.defenceAreaDividerTwo.visibility = View.GONE
                binding.homeModeLayoutTwo.visibility= View.VISIBLE
                refreshHomeModeViews()
            }else{
                binding.defenceAreaItemTwo.visibility = View.VISIBLE
                binding.defenceAreaDividerTwo.visibility = View.VISIBLE
                binding.homeModeLayoutTwo.visibility= View.GONE
            }
        }
    }
    /**
     * 钥匙开关第一部分
     */
    private fun updateKeySwitchGroupOne(detectorType: String?) {
        // The key-switch rows appear only when detectorType equals the arc_keyswitch string.
        // Within that case, the area row depends on hasControlAreaNum, the mode row on
        // hasControlMode, and the type row is shown only while editing.
        if (TextUtils.equals(detectorType, getString(R.string.arc_keyswitch))) {
            binding.controlAreaItemOne.visibility = if (hasControlAreaNum) View.VISIBLE else View.GONE
            binding.controlModeItemOne.visibility = if (hasControlMode) View.VISIBLE else View.GONE
            binding.controlTypeItemOne.visibility = if (isEditing) View.VISIBLE else View.GONE
            binding.keySwitchLayoutOne.visibility = View.VISIBLE
            // This branch can only show the force-arm rows; only the else branch hides them.
            // arcPartInfo and its caps must be non-null here, because they are dereferenced with
            // !!. The check is a plain substring match on "Force" in supArmProfile.
            if(arcPartInfo!!.arcCaps.supportExternalSensorFeatures.supArmProfile!=null && arcPartInfo!!.arcCaps.supportExternalSensorFeatures.supArmProfile.contains("Force")){
                binding.forceArmItemOne.visibility = View.VISIBLE
                binding.forceArmDividerOne.visibility = View.VISIBLE
            }
        } else {
            binding.controlAreaItemOne.visibility = View.GONE
            binding.controlModeItemOne.visibility = View.GONE
            binding.controlTypeItemOne.visibility = View.GONE
            binding.keySwitchLayoutOne.visibility = View.GONE
            binding.forceArmItemOne.visibility = View.GONE
            binding.forceArmDividerOne.visibility = View.GONE
        }
    }

    /**
     * 钥匙开关第二部分
     */
    private fun updateKeySwitchGroupTwo(detectorType: String?) {
        // Follows the same rules as updateKeySwitchGroupOne, applied to the second input's rows.
        if (TextUtils.equals(detectorType, getString(R.string.arc_keyswitch))) {
            binding.controlAreaItemTwo.visibility = if (hasControlAreaNum) View.VISIBLE else View.GONE
            binding.controlModeItemTwo.visibility = if (hasControlMode) View.VISIBLE else View.GONE
            binding.controlTypeItemTwo.visibility = if (isEditing) View.VISIBLE else View.GONE
            binding.keySwitchLayoutTwo.visibility = View.VISIBLE
            // The force-arm rows of the second input come from the same capability as those of the
            // first, so both inputs always agree on them.
            if(arcPartInfo!!.arcCaps.supportExternalSensorFeatures.supArmProfile!=null && arcPartInfo!!.arcCaps.supportExternalSensorFeatures.supArmProfile.contains("Force")){
                binding.forceArmItemTwo.visibility = View.VISIBLE
                binding.forceArmDividerTwo.visibility = View.VISIBLE
            }
        } else {
            binding.controlAreaItemTwo.visibility = View.GONE
            binding.controlModeItemTwo.visibility = View.GONE
            binding.controlTypeItemTwo.visibility = View.GONE
            binding.keySwitchLayoutTwo.visibility = View.GONE
            binding.forceArmItemTwo.visibility = View.GONE
            binding.forceArmDividerTwo.visibility = View.GONE
        }
    }

    /**
     * 脉冲相关
     */
    private fun setPulseViewsVisibility(showView: Int) {
        // Covers the first input only; setOutputViewsVisibility covers the same pair of rows for
        // the second input.
        binding.pulseItemOne.visibility = showView
        binding.countingPeriodItemOne.visibility = showView       //当前输入为在脉冲,配置计数周期
    }

    /**
     * 第二路脉冲相关
     */
    private fun setOutputViewsVisibility(showView: Int) {
        // Despite the different name, this is the second input's counterpart of
        // setPulseViewsVisibility.
        binding.pulseItemTwo.visibility = showView
        binding.countingPeriodItemTwo.visibility = showView
    }

    /**
     * 第一路输入启用状态
     */
    private fun updateEnableState(enable: Boolean?) {
        // Passing null throws because of !!. When enabled, the steps run in this order: set the
        // share-setting rows from detectorType, refresh the layout, update the key-switch rows,
        // then update the pulse rows from inputType.
        if (enable!!) {
            binding.inputTypeItemOne.visibility = View.VISIBLE
            binding.tvInputTypeOne.visibility = View.VISIBLE
            if (TextUtils.equals(detectorType, getString(R.string.part_detail_detector))) {
                binding.shareSettingItemOne.visibility = View.VISIBLE
                binding.shareSettingDividerOne.visibility = View.VISIBLE
            } else if (TextUtils.equals(detectorType, getString(R.string.zone_state_tamper))) {
                //含防拆
                if (TextUtils.equals(inputType, getString(R.string.text_pulses))) {
                    inputType = getString(R.string.common_open)
                    binding.tvInputTypeOne.text = inputType
                }

                binding.shareSettingItemOne.visibility = View.VISIBLE
                binding.shareSettingDividerOne.visibility = View.VISIBLE
            } else {
                binding.shareSettingItemOne.visibility = View.GONE
                binding.shareSettingDividerOne.visibility = View.GONE
            }
            // Runs after the share-setting rows are set, so the refresh sees their new visibility.
            refreshFirstPartLayout()
            updateKeySwitchGroupOne(detectorType)
            if (TextUtils.equals(inputType, getString(R.string.text_pulses))) {     //脉冲输入
                setPulseViewsVisibility(View.VISIBLE)
            } else {
                setPulseViewsVisibility(View.GONE)
            }
        } else {
            // Disabling hides only the input-type and pulse rows. The share-setting and key-switch
            // rows keep whatever visibility they had before.
            binding.inputTypeItemOne.visibility = View.GONE
            binding.tvInputTypeOne.visibility = View.GONE
            setPulseViewsVisibility(View.GONE)
        }
    }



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

    private var alarmDesc1:String? = null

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
        if (externalShareSetting.contains(resources.getString(StringRes2.arc_custom_setting)) && detectorType == resources.getString(StringRes2.part_detail_detector)) {
            setGroupOneVisibility(View.VISIBLE)
        } else if (externalShareSetting.contains(resources.getString(StringRes2.arc_custom_setting)) && detectorType == resources.getString(StringRes2.zone_state_tamper)) {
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

    private var isModified = false

    /**
     * Derives the control type from the mode label. The "open times" mode maps to the arm/disarm
     * label and any other mode maps to the arming label. Both labels are turned into codes through
     * DeviceTextMapper and stored on the second sensor (index 1) only, so they are saved with
     * arcPartInfo.
     */
    private fun updateControlMode(controlMode: String) {
        controlMode1 = controlMode
        binding.itemControlMode.rightContent = controlMode
        controlType1 = if (controlMode1 == resources.getString(StringRes2.arc_open_times)) {
            resources.getString(StringRes2.arc_arm_disarm)
        } else {
            resources.getString(StringRes2.arm_arming)
        }
        // The safe calls skip the write when keyswitchInfo is null, so initData must first create
        // a KeySwitchInfo for index 1.
        arcPartInfo?.externalSensorList?.get(1)?.keyswitchInfo?.controlType = DeviceTextMapper.toArmModeIndex(
            this,
            controlType1!!
        )
        binding.itemControlType.rightContent = controlType1
        arcPartInfo?.externalSensorList?.get(1)?.keyswitchInfo?.controlMode = DeviceTextMapper.toControlModeKey(
            this,
            controlMode1!!
        )
    }

    private fun setPeriod1(period: String) {
        countingPeriod = period
        binding.tvPeriod1.text = period
    }

    private fun setPeriod2(period: String) {
        countingPeriodSecond = period
        binding.tvPeriod2.text = period
    }

    // Copies the record and linkage settings of each sensor into the part's external info and saves it.
    private fun saveArcExternalInfo(activity: ArcGlassBreakExternalInputActivity) {

        // Throws on the pool thread if the part has no arcExternalInfo. The object is changed in
        // place, so the part entity sees the new values too.
        var arcExternalInfo: ArcExternalInfo = activity.alarmPartEntity?.arcExternalInfo!!
        if (arcPartInfo!!.externalSensorList.size > 0) {
            val externalSensor = arcPartInfo!!.externalSensorList[0]
            arcExternalInfo.channelIdOpen1 = externalSensor.unionInfo.info.recordEnable
            // Only the first record channel is kept, and 0 stands for an empty list. For example,
            // channels [3, 5] give channelId1 = 3.
            arcExternalInfo.channelId1 = if (externalSensor.unionInfo.info.recordChannels.isEmpty()) 0 else externalSensor.unionInfo.info.recordChannels[0].toInt()
            arcExternalInfo.deviceLinkageChannelId1 = externalSensor.unionInfo.info.deviceLinkage.channelId
            arcExternalInfo.deviceLinkageDeviceID1 = externalSensor.unionInfo.info.deviceLinkage.deviceId
        }
        // The second sensor's fields are filled only when the list has at least two entries;
        // otherwise they keep their earlier values.
        if (arcPartInfo!!.externalSensorList.size > 1) {
            val externalSensor = arcPartInfo!!.externalSensorList[1]
            arcExternalInfo.channelIdOpen2 = externalSensor.unionInfo.info.recordEnable
            arcExternalInfo.channelId2 = if (externalSensor.unionInfo.info.recordChannels.isEmpty()) 0 else externalSensor.unionInfo.info.recordChannels[0].toInt()
            arcExternalInfo.deviceLinkageChannelId2 = externalSensor.unionInfo.info.deviceLinkage.channelId
            arcExternalInfo.deviceLinkageDeviceID2 = externalSensor.unionInfo.info.deviceLinkage.deviceId
        }
        LogUtil.d("hsv", "info =" + Gsoner.getInstance().toJson(arcExternalInfo))
        // The info is sent as JSON under the part's sn, so it goes to the same part the screen was
        // opened for.
        AlarmPartManager.getInstance().updateArcExternalInfo(activity.applicationContext, arcPartInfo!!.sn, Gsoner.getInstance().toJson(arcExternalInfo))
    }

    /**
     * Ends the edit flow. The save goes to ThreadPool, so the events below and finish() run right
     * away and do not wait for it; listeners get the in-memory arcPartInfo whether or not the save
     * succeeds.
     */
    override fun hideProgress() {
        ThreadPool.submit {
            saveArcExternalInfo(this@ArcGlassBreakExternalInputActivity)
        }

        val data = Bundle()
        data.putSerializable("arc_info", arcPartInfo)
        // A part with no external inputs (externalInputNum 0) posts both the part-update event and
        // the external-update event. Any other count, including a null part, posts only
        // "device_arc_update_arc".
        if (alarmPartEntity != null && alarmPartEntity!!.externalInputNum == 0) {
            val deviceManagerCommonEvent = DeviceManagerCommonEvent("device_update_arc_part", data)
            EventBus.getDefault().post(deviceManagerCommonEvent)
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_update_external"))
        } else {
            val deviceManagerCommonEvent = DeviceManagerCommonEvent("device_arc_update_arc", data)
            EventBus.getDefault().post(deviceManagerCommonEvent)
        }

        LogUtil.d("259475", "send externalSensorList ${Gson().toJson(arcPartInfo?.externalSensorList)}")

        // Sends the whole part info as JSON to the app-level event channel as well as to EventBus.
        AppManager.getInstance().sendEvent("ArcPartSetEvent", mapOf("ArcPartInfo" to Gson().toJson(arcPartInfo)))

        finish()
    }

    /**
     * Uses the same three keys that initBundle reads, so a screen opened with this bundle gets the
     * same device, part and part info objects.
     */
    fun buildBundle(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("device", deviceEntity)
        bundle.putSerializable("device_part", alarmPartEntity)
        bundle.putSerializable("ArcPartInfo", arcPartInfo)
        return bundle
    }

    /**
     * The casts are to non-null types, so a missing bundle or key throws here rather than leaving
     * a field null.
     */
    override fun initBundle() {
        val bundle = bundle
        deviceEntity = bundle?.getSerializable("device") as DeviceEntity
        alarmPartEntity = bundle.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo


        LogUtil.d("259475", "receive externalSensorList ${Gson().toJson(arcPartInfo?.externalSensorList)}")


        // Requires arcPartInfo.sensorCaps to hold a JSON string; a null value throws because of
        // the !!.
        sensorCaps = Gsoner.getInstance().fromJson<SensorCaps>(arcPartInfo?.sensorCaps!!, SensorCaps::class.java)


        // Indices 0 and 1 are read directly, so the sensor list must have at least two entries by
        // this point.
        outputBackup = DeviceTextMapper.getAreaTypeLabel(this, arcPartInfo!!.externalSensorList[0].unionInfo.info.defenceAreaType)

        zoneType2 = DeviceTextMapper.getAreaTypeLabel(this, arcPartInfo!!.externalSensorList[1].unionInfo.info.defenceAreaType)
    }

    override fun initData() {


        // Each section is filled only when its sensor exists; the size checks keep index 0 and
        // index 1 apart.
        if (arcPartInfo?.externalSensorList != null && arcPartInfo?.externalSensorList!!.size > 0) {
            // When externalSensorEnable is null, the switch shows as enabled.
            binding.ivSensorEnable1.isSelected = arcPartInfo?.externalSensorList?.get(0)?.externalSensorEnable ?: true
            binding.t.isSelected = binding.ivSensorEnable1.isSelected

            loadFirstSensorText(
                arcPartInfo!!.externalSensorList[0].externalSensorInputType,
                arcPartInfo!!.externalSensorList[0].externalSensorType
            )
            updateEnableState(binding.t.isSelected)
            // Builds the period text from the sensor's period, for example 30 becomes "30s", which
            // setPeriod1 saves and displays.
            setPeriod1("${arcPartInfo?.externalSensorList?.get(0)?.externalSensorPeriod}s")
            setDelayOne(arcPartInfo?.externalSensorList?.get(0)?.externalSensorTimes.toString())
            binding.tvDetectorType.text = detectorType
            binding.tvInputType.text = inputType
            mTvZonetype.text = outputBackup
            // Adds an empty KeySwitchInfo so later writes to keyswitchInfo through safe calls are
            // not skipped.
            if (arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo == null) {
                arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo = KeySwitchInfo()
            }
        }
        if (arcPartInfo?.externalSensorList != null && arcPartInfo?.externalSensorList!!.size > 1) {
            binding.ivSensorEnable2.isSelected = arcPartInfo?.externalSensorList?.get(1)?.externalSensorEnable ?: true
            binding.u.isSelected = binding.ivSensorEnable2.isSelected

            loadSecondSensorText(
                arcPartInfo!!.externalSensorList[1].externalSensorInputType,
                arcPartInfo!!.externalSensorList[1].externalSensorType
            )
            showSecondZoneDetail(binding.u.isSelected)
            setPeriod2("${arcPartInfo?.externalSensorList?.get(1)?.externalSensorPeriod}s")
            setDelayTwo(arcPartInfo?.externalSensorList?.get(1)?.externalSensorTimes.toString())
            binding.tvAlarmName2.text = alarmName2
            binding.tvAlarmDesc2.text = alarmDesc2
            mTvZonetype2.text = zoneType2
            // Same as for the first sensor; updateControlMode depends on this object for index 1.
            if (arcPartInfo?.externalSensorList?.get(1)?.keyswitchInfo == null) {
                arcPartInfo?.externalSensorList?.get(1)?.keyswitchInfo = KeySwitchInfo()
            }
        }
        // Both counts hide the extra rows. A count of 1 also hides the second-input label and
        // section, and a count of 2 hides the single-input ones. Any other count, or a null part,
        // leaves every section visible.
        if (alarmPartEntity != null && alarmPartEntity!!.externalInputNum == 1) {
            binding.extraRowFirst.visibility = View.GONE
            binding.extraRowSecond.visibility = View.GONE
            binding.secondInputLabel.visibility = View.GONE
            binding.secondInputSection.visibility = View.GONE
        } else if (alarmPartEntity != null && alarmPartEntity!!.externalInputNum == 2) {
            binding.extraRowSecond.visibility = View.GONE
            binding.extraRowFirst.visibility = View.GONE
            binding.singleInputLabel.visibility = View.GONE
            binding.singleInputSection.visibility = View.GONE
        }
    }


    override fun initLayout() {
        binding = ActivityGlassBreakExternalInputBinding.inflate(layoutInflater)
        // Setting the content view here is what lets findViewById in initView resolve the zone
        // type views.
        setContentView(binding.root)
    }

    override fun initView() {
        initTitle();
        // Every row shares this activity as its listener, so its onClick has to tell rows apart by
        // the clicked view.
        binding.input1Item1.setOnClickListener(this)
        binding.input1InputTypeItem.setOnClickListener(this)
        binding.input1Item2.setOnClickListener(this)
        binding.input1Item3.setOnClickListener(this)
        binding.input1Item4.setOnClickListener(this)
        binding.input1Item5.setOnClickListener(this)
        binding.input1Item6.setOnClickListener(this)
        binding.input1Item7.setOnClickListener(this)
        binding.input1Item8.setOnClickListener(this)
        binding.input1Item9.setOnClickListener(this)
        binding.input1Item10.setOnClickListener(this)
        binding.input1Item11.setOnClickListener(this)
        binding.input1Item12.setOnClickListener(this)
        binding.input1Item13.setOnClickListener(this)
        binding.input1Item14.setOnClickListener(this)
        binding.input1Item15.setOnClickListener(this)
        binding.input1Item16.setOnClickListener(this)
        // The input type item is shown only when the sensor reports supported input types
        binding.input1InputTypeItem.visibility = if (sensorCaps?.supportExternalSensorFeatures != null && sensorCaps?.supportExternalSensorFeatures?.supInputType != null) View.VISIBLE else View.GONE
        binding.input1Item17.setOnClickListener(this)
        // Runs after the first group's listeners and visibility are set.
        refreshFirstSensorView()

        binding.input2Item1.setOnClickListener(this)
        binding.input2InputTypeItem.setOnClickListener(this)
        binding.input2Item2.setOnClickListener(this)
        binding.input2Item3.setOnClickListener(this)
        binding.input2Item4.setOnClickListener(this)
        binding.input2Item5.setOnClickListener(this)
        binding.input2Item6.setOnClickListener(this)
        binding.input2Item7.setOnClickListener(this)
        binding.input2Item8.setOnClickListener(this)
        binding.input2Item9.setOnClickListener(this)
        binding.input2Item10.setOnClickListener(this)
        binding.input2Item11.setOnClickListener(this)
        binding.input2Item12.setOnClickListener(this)
        binding.input2Item13.setOnClickListener(this)
        binding.input2Item14.setOnClickListener(this)
        binding.input2Item15.setOnClickListener(this)
        binding.input2Item16.setOnClickListener(this)
        // Uses the same condition as the first group, so both input-type rows are always shown or
        // hidden together.
        binding.input2InputTypeItem.visibility = if (sensorCaps?.supportExternalSensorFeatures != null && sensorCaps?.supportExternalSensorFeatures?.supInputType != null) View.VISIBLE else View.GONE
        binding.input2Item17.setOnClickListener(this)
        refreshSecondSensorView()

        // Footer rows also go to the shared onClick.
        binding.footerItem1.setOnClickListener(this)
        binding.footerItem2.setOnClickListener(this)
        mTvZonetype = findViewById(IdRes2.tv_zone_type)
        mTvZonetype2 = findViewById(IdRes2.tv_zone_type2)
    }

    // Handles the results returned by the sub-screens that edit the external sensor settings
    // (detector type, input type, area numbers, delays and control authority) and refreshes
    // the screen from them.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so all fields keep their previous values.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // 外部检测器
                1 -> {
                    detectorType = data?.getStringExtra("external_detector_type")
                    binding.tvDetectorType.setText(detectorType)
                    // Passes the switch's existing selected state, so only the type changes here,
                    // not the enable choice.
                    updateEnableState(binding.enableSwitch.isSelected)
                }
                // 外部输入
                2 -> {
                    inputType = data?.getStringExtra("external_input_type")
                    binding.tvInputType.setText(inputType)
                    updateEnableState(binding.enableSwitch.isSelected)
                }
                // 防区值
                5 -> {
                    LogUtil.d("hsv", "areaNumber == " + data?.getIntExtra("external_setting", 0))
                    // The returned value has 1 added before it is stored: 0 is stored as area
                    // number 1, and 3 as 4. The whole areaNumber list is replaced by this single
                    // entry.
                    arcPartInfo?.externalSensorList?.get(0)?.areaNumber = listOf(data?.getIntExtra("external_setting", 0)!! + 1)
                }
                6 -> {
                    LogUtil.d("hsv", "enterTime == " + data?.getIntExtra("integer_param", 0))
                    LogUtil.d("hsv", "exitTime == " + data?.getIntExtra("integer_param2", 0))
                    // Entry delay comes from integer_param and exit delay from integer_param2;
                    // either falls back to 0 when its extra is absent.
                    arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.info?.entryDelay = data?.getIntExtra("integer_param", 0)!!
                    arcPartInfo?.externalSensorList?.get(0)?.unionInfo?.info?.exitDelay = data?.getIntExtra("integer_param2", 0)!!
                }
                7 -> {
                    val bundle = data?.getBundleExtra(AppConstant.BUNDLE_KEY)
                    // Replaces the whole working object, so edits stored on the previous instance
                    // remain only if the returned copy carries them.
                    arcPartInfo = bundle?.getSerializable("arc_info") as ArcPartInfo
                    LogUtil.d("hsv", "door externalDevLink == " + arcPartInfo?.externalDevLink)
                }
                // 钥匙开关控制权限
                8 -> {
                    val bundle = data?.getBundleExtra(AppConstant.BUNDLE_KEY)
                    // The returned list replaces the controlAreaNum list of zone 0 as a whole.
                    val controlList = bundle?.getSerializable("control_authority") as List<Int>
                    arcPartInfo?.externalSensorList?.get(0)?.keyswitchInfo?.controlAreaNum = controlList
                    LogUtil.d("hsv", "control list == $controlList")
                }
                // Codes 9 to 14 repeat the handling of codes 1, 2 and 5 to 8 for the second zone,
                // using list index 1 and the second-zone views.
                9 -> {
                    alarmName2 = data?.getStringExtra("external_detector_type")
                    binding.tvDetectorType2.setText(alarmName2)
                    // Refreshes with the second switch's current selected state, leaving the
                    // enable choice as it was.
                    showSecondZoneDetail(binding.enableSwitch2.isSelected)
                }
                10 -> {
                    alarmDesc2 = data?.getStringExtra("external_input_type")
                    binding.tvInputType2.setText(alarmDesc2)
                    showSecondZoneDetail(binding.enableSwitch2.isSelected)
                }
                11 -> {
                    LogUtil.d("hsv", "areaNumber2 == " + data?.getIntExtra("external_setting", 0))
                    // Same mapping as code 5: a returned 2 is stored as area number 3.
                    arcPartInfo?.externalSensorList?.get(1)?.areaNumber = listOf(data?.getIntExtra("external_setting", 0)!! + 1)

                }
                12 -> {
                    LogUtil.d("hsv", "enterTime2 == " + data?.getIntExtra("integer_param", 0))
                    LogUtil.d("hsv", "exitTime2 == " + data?.getIntExtra("integer_param2", 0))
                    arcPartInfo?.externalSensorList?.get(1)?.unionInfo?.info?.entryDelay = data?.getIntExtra("integer_param", 0)!!
                    arcPartInfo?.externalSensorList?.get(1)?.unionInfo?.info?.exitDelay = data?.getIntExtra("integer_param2", 0)!!
                }
                13 -> {
                    val bundle = data?.getBundleExtra(AppConstant.BUNDLE_KEY)
                    // Replaces the entire object as code 7 does, so both zones then come from the
                    // returned copy.
                    arcPartInfo = bundle?.getSerializable("arc_info") as ArcPartInfo
                    LogUtil.d("hsv", "door externalDevLink2 == " + arcPartInfo?.externalDevLink)
                }
                // 钥匙开关控制权限
                14 -> {
                    val bundle = data?.getBundleExtra(AppConstant.BUNDLE_KEY)
                    val controlList = bundle?.getSerializable("control_authority") as List<Int>
                    arcPartInfo?.externalSensorList?.get(1)?.keyswitchInfo?.controlAreaNum = controlList
                    LogUtil.d("hsv", "control list2 == $controlList")
                }
            }
        }
    }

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
                if (outputBackup == resources.getString(R.string.remote_delay)) {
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
                bundle.putString("external_input_type", alarmDesc2)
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

            // Three zone types: immediately, remote delay, defence status. `outputBackup` equal to the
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
                    if (item == outputBackup) {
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
