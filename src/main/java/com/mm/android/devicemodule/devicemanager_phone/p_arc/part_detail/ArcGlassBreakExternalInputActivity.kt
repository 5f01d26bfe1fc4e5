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

}
