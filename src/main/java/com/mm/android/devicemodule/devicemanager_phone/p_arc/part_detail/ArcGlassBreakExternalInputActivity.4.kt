/*
 * Shows and edits the settings of a glass-break part's external inputs, using the device, part and
 * ArcPartInfo objects passed in the launch bundle. initBundle reads those objects, parses the
 * sensor caps and works out the zone-type labels for both sensors. initData puts those labels and
 * each sensor's values into the views, then hides one input section based on externalInputNum; it
 * needs the fields that initBundle sets. arcPartInfo is the shared state: initData adds missing
 * KeySwitchInfo objects and updateControlMode writes codes into it. hideProgress saves the
 * external info on a background thread, posts events carrying arcPartInfo and finishes the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cm.AppManager
import app.resources3.StringRes2
import app.contract.ProgressView
import xn.AlarmPartManager

import com.google.gson.Gson
import com.mm.android.alarmgatewaymodule.databinding.ActivityGlassBreakExternalInputBinding
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceTextMapper
import com.mm.android.mobilecommon.base.ThreadPool
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.arc.ArcExternalInfo
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.KeySwitchInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity
import com.mm.android.mobilecommon.utils.LogUtil

import org.greenrobot.eventbus.EventBus

// Settings screen for the external inputs of a glass-break detector.
class ArcGlassBreakExternalInputActivity : AbstractMultiPresenterActivity(),
    View.OnClickListener, ProgressView {
    /**
     * Holds the control-mode label last applied; updateControlMode compares it with the
     * arc_open_times string to choose the control type.
     */
    private var controlMode1: String? = ""
    private var hasControlMode = false

    private var controlType1: String? = ""

    private lateinit var mTvZonetype: TextView

    private var detectorType: String? = null

    /**
     * Zone-type label for the first sensor, set in initBundle from its defenceAreaType and shown
     * in mTvZonetype by initData.
     */
    private var outputBackup: String? = null
    private var isEditing = false
    private var isModified = false

    /**
     * Zone-type label for the second sensor, set in initBundle the same way and shown in
     * mTvZonetype2.
     */
    private var zoneType2: String? = null
    private lateinit var mTvZonetype2: TextView

    private var deviceEntity: DeviceEntity? = null
    private var alarmPartEntity: AlarmPartEntity? = null
    private var arcPartInfo: ArcPartInfo? = null

    /**
     * Period text always ends in "s": setPeriod1 turns a period of 10 into "10s". It stays "5s"
     * until initData runs.
     */
    private var countingPeriod = "5s"
    private var countingPeriodSecond = "5s"
    private var inputType: String? = null
    private var sensorCaps: SensorCaps? = null
    private var alarmName2: String? = null
    private var alarmDesc2: String? = null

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

    private lateinit var binding: ActivityGlassBreakExternalInputBinding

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

            loadFirstSensorText(
                arcPartInfo!!.externalSensorList[0].externalSensorInputType,
                arcPartInfo!!.externalSensorList[0].externalSensorType
            )
            updateEnableState(arcPartInfo?.externalSensorList?.get(0)?.externalSensorEnable)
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

            loadSecondSensorText(
                arcPartInfo!!.externalSensorList[1].externalSensorInputType,
                arcPartInfo!!.externalSensorList[1].externalSensorType
            )
            showSecondZoneDetail(arcPartInfo?.externalSensorList?.get(1)?.externalSensorEnable)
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

}
