/*
 * Shows and edits a device's PIR detection settings: an on/off switch plus a three-step
 * sensitivity slider. The screen reads the device and channel from the launching intent and routes
 * every query and change through DeviceFunctionCombineViewModel. Loading and toast state come back
 * through observed LiveData, while results come back through per-call callbacks that update the
 * views. The sensitivity panel is shown only while the PIR switch reads as on.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import app.resources2.DrawableRes2 as DrawableRes
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.DeviceModulePirDetectionBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.queryAlarmPirStatus
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.queryPirSensitivity
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.setAlarmPirStatus
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.setPirSensitivity
import com.mm.android.devicemodule.devicemanager_phone.utils.getMessagePushState
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.widget.BubbleSeekBar
import com.mm.android.mobilecommon.widget.CommonItemView
import com.mm.android.mobilecommon.widget.CommonTitle

class DeviceFunctionPirDetectionActivity: BaseActivity() {
    private lateinit var binding: DeviceModulePirDetectionBinding
    private lateinit var viewModel: DeviceFunctionCombineViewModel
    /**
     * Maps slider position to the sensitivity sent to the device, indexed as progressWithOffset -
     * 1, so position 1 gives index 0 and value 1.
     */
    val sensitivityLevels = arrayOf(
        1, 2, 3
    )
    private var device: Device? = null
    /**
     * Stays -1 when the intent carries no channelNum extra, and is passed on unchanged.
     */
    private var channelNum = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceModulePirDetectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the extra is absent; the null is handed to the view model calls as is.
        device = intent.getSerializableExtra("device") as Device?
        channelNum = intent.getIntExtra("channelNum", -1)
        // The view model must exist before subscribeUi and initView run, since both use it.
        viewModel = ViewModelProvider(this).get(DeviceFunctionCombineViewModel::class.java)
        subscribeUi()
        initView()
    }

    private fun requestAlarmPirStatus() {
        // The callback's boolean drives both the switch and the visibility of the sensitivity
        // panel, so the two always agree.
        viewModel.queryAlarmPirStatus(
            device,
            channelNum,
            DeviceEntity.AbilitysSwitch.alarmPIR.name,
            binding.itemPirSwitch
        ){ it  ->
            binding.itemPirSwitch.showSwitch(true, it)
            binding.layoutPirSen.visibility =
                if (it) View.VISIBLE else View.GONE
        }
    }

    private fun subscribeUi() {
        viewModel.showLoading.observe(this) {
            if (!it) {
                hideLoading()
            } else {
                showLoading()
            }
        }
        viewModel.toastTip.observe(this) {
            showToast(it)
        }
        viewModel.toastTipStr.observe(this) {
            showToast(it)
        }
    }

    /**
     * Values other than 1, 2 or 3 match no branch, leaving the slider and icon unchanged.
     */
    private fun showSensitivityLevel(value: Int) {
        when (value) {
            1 -> {
                binding.seekbarPirSen.setProgressWithOffset(1)
                binding.ivPirSen.setImageResource(DrawableRes.device_manager_pir_low)
            }
            2 -> {
                binding.seekbarPirSen.setProgressWithOffset(2)
                binding.ivPirSen.setImageResource(DrawableRes.device_manager_pir_medium)
            }
            3 -> {
                binding.seekbarPirSen.setProgressWithOffset(3)
                binding.ivPirSen.setImageResource(DrawableRes.device_manager_pir_high)
            }
        }
    }

    /**
     * Moves only the slider, with the same positions as showSensitivityLevel, and leaves the icon
     * alone.
     */
    private fun setSensitivityProgress(value: Int){
        when (value) {
            1 -> binding.seekbarPirSen.setProgressWithOffset(
                1
            )
            2 -> binding.seekbarPirSen.setProgressWithOffset(2)
            3 -> binding.seekbarPirSen.setProgressWithOffset(
                3
            )
        }
    }

    private fun initView(){
        findViewById<CommonTitle>(ViewIds.title)?.setOnTitleClickListener { id ->
            if (id == 0) finish()
        }

        // The range is set before the sensitivity query so that values 1 to 3 fit the slider.
        binding.seekbarPirSen.setMinMax(1, 3)
        viewModel.queryPirSensitivity(device){ setInfo ->
            showSensitivityLevel(setInfo.value)
            setSensitivityProgress(setInfo.value)
        }

        binding.itemPirSwitch.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {

            override fun onSwitchClick(isOpen: Boolean) {
                // isOpen is the switch's state before the tap, so the requested state is its
                // negation. The request is issued from the block passed to getMessagePushState.
                this@DeviceFunctionPirDetectionActivity.getMessagePushState(!isOpen, device, channelNum) {
                    viewModel.setAlarmPirStatus(
                        device,
                        channelNum,
                        DeviceEntity.AbilitysSwitch.alarmPIR.name,
                        !isOpen
                    ){ setInfo ->
                        binding.itemPirSwitch.showSwitch(true, !isOpen)
                        // The switch and panel change only in the success callback, not at the
                        // moment of the tap.
                        binding.layoutPirSen.visibility =
                            if (!isOpen) View.VISIBLE else View.GONE
                    }
                }
            }

            // Re-reads the switch state from the device after an error.
            override fun onErrorClick() {
                // 请求告警状态
                requestAlarmPirStatus()
            }
        })

        // Loads the initial switch state once the listeners are attached.
        requestAlarmPirStatus()

        binding.seekbarPirSen.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // The value is sent only when the finger lifts, not on every progress change. For
            // example, position 3 gives index 2 and value 3. The icon is refreshed after the set
            // call's callback.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel.setPirSensitivity(device, sensitivityLevels[(seekBar as BubbleSeekBar).progressWithOffset - 1]){ setInfo ->
                    showSensitivityLevel(sensitivityLevels[(seekBar as BubbleSeekBar).progressWithOffset - 1])
                }
            }
        })
    }
}
