/*
 * Keeps the edited settings for a part with up to two external sensor zones, taking each change
 * back from a sub-screen through onActivityResult. Changes for the first zone go into element 0 of
 * arcPartInfo's externalSensorList, and changes for the second zone go into element 1. Type names
 * are kept in the string fields and shown through the binding. Some results swap arcPartInfo for
 * the object returned in the bundle, so later edits apply to that returned instance.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.content.Intent
import android.view.View
import com.mm.android.alarmgatewaymodule.databinding.ActivityGlassBreakExternalInputBinding
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.LogUtil
import app.contract.ProgressView

class ArcGlassBreakExternalInputActivity : AbstractMultiPresenterActivity, View.OnClickListener, ProgressView {
    /**
     * Codes 1, 2, 9 and 10 read this, so it must be assigned before those results arrive; reading
     * it unassigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityGlassBreakExternalInputBinding
    /**
     * Edited in place by the result handlers; while it is null, the safe calls make every per-zone
     * write do nothing.
     */
    private var arcPartInfo: ArcPartInfo? = null
    private var detectorType: String? = null
    /**
     * alarmName2 and alarmDesc2 hold the second zone's detector and input type text, as
     * detectorType and inputType do for the first zone.
     */
    private var alarmName2: String? = null
    private var alarmDesc2: String? = null
    private var inputType: String? = null
    constructor() : super()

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
}
