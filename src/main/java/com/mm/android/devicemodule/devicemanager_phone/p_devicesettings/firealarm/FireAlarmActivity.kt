/*
 * Screen for one device channel's fire alarm switch and its sensitivity level. The device, channel
 * and initial switch state come from intent extras and are pushed into FireAlarmViewModel. The
 * view model's LiveData observers then drive every UI change. A sensitivity row appears only while
 * the alarm is on and the cloud device reports the "FWS" ability. Choosing a level from the
 * bottom-sheet picker sends it back through the view model.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.firealarm

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds
import com.talberel.huadesign.picker.internal.OnPickerCancelListener
import com.talberel.huadesign.picker.internal.OnPickerConfirmListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.devicemodule.databinding.ActivityFrieAlarmBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonItemView
import picker.WheelPicker as PickerSheet
import wheel.WheelAdapter

class FireAlarmActivity : BaseActivity(), View.OnClickListener {

    private lateinit var viewModel: FireAlarmViewModel
    private lateinit var binding: ActivityFrieAlarmBinding

    private var device: Device? = null
    private var fireAlarmEnabled = false
    /**
     * Picker entries; a wheel index maps straight to the level string sent to the device, so index
     * 3 sends "4".
     */
    private val sensitivityLevels = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
    /**
     * Starts at 0, so the picker opens on "1" until the device reports a level found in
     * sensitivityLevels.
     */
    private var selectedIndex = 0
    /**
     * Stays -1 when the intent carries no "channelNum" extra.
     */
    private var channelNum = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFrieAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[FireAlarmViewModel::class.java]
        // Observers are registered before initData posts the first state. That state is delivered
        // after onCreate, once the activity is started, so device is already set when the observer
        // reads it.
        observeViewModel()
        initView()
        initData()
    }

    private fun initData() {
        device = intent.getSerializableExtra("device") as Device?
        channelNum = intent.getIntExtra("channelNum", -1)
        fireAlarmEnabled = intent.getBooleanExtra("fire_alarm_state", false)
        // Routing the intent value through the LiveData makes the first render use the same path
        // as later changes: switch display, sensitivity visibility and the broadcast event.
        viewModel.fireAlarmState.postValue(fireAlarmEnabled)
        binding.fireAlarmItemView.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                // The view model receives the negation of the value the switch callback reports.
                viewModel.setFireAlarmState(device, channelNum, !isOpen)
            }

            // Retry from the error view: show loading, then fetch the state again.
            override fun onErrorClick() {
                binding.fireAlarmItemView.showLoading(true)
                viewModel.getFireAlarm(device, channelNum)
            }

        })
        // The plain click opens the picker via onClick, while the item listener only handles retry
        // after a failed load.
        binding.sensitivityItemView.setOnClickListener(this)
        binding.sensitivityItemView.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onErrorClick() {
                binding.sensitivityItemView.showLoading(true)
                viewModel.getDeviceSensitivity(device, channelNum)
            }
        })

    }

    private fun observeViewModel() {
        viewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        viewModel.toastTip.observe(this) {
            showToast(it)
        }

        viewModel.fireAlarmFailed.observe(this) {
            // The error view is shown when the emitted value is false.
            binding.fireAlarmItemView.showErrorView(!it)
        }

        viewModel.fireAlarmState.observe(this) { isOpen ->
            binding.fireAlarmItemView.showSwitch(true, isOpen)
            val cloudDevice = device?.cloudDevice
            // Each emission of true with the ability present fetches the sensitivity again; any
            // other case hides the row.
            if (isOpen && cloudDevice != null && cloudDevice.hasAbility("FWS")) {
                binding.sensitivityItemView.setVisibility(View.VISIBLE)
                binding.sensitivityItemView.showLoading(true)
                viewModel.getDeviceSensitivity(device, channelNum)
            } else {
                binding.sensitivityItemView.setVisibility(View.GONE)
            }
            // Sent on every state emission, including the initial one from the intent, so
            // listeners see the current state even without a user change.
            val bundle = Bundle()
            bundle.putBoolean("fire_alarm_state", isOpen)
            val event = DeviceManagerCommonEvent("device_fire_alarm_switch_type", bundle)
            event.notifyEvent()
        }

        viewModel.sensitivityState.observe(this){ sensitivityState ->
            binding.sensitivityItemView.showErrorView(!sensitivityState)
        }
        viewModel.sensitivity.observe(this){ sensitivity ->
            val index = sensitivityLevels.indexOf(sensitivity)
            if (index != -1){
                selectedIndex = index
            }
            binding.sensitivityItemView.showRightContent(getString(StringRes.remote_sensitivity)+":"+ sensitivity)
        }
    }

    private fun initView() {
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes.title_manage_back_btn)
        binding.title.titleLeftImage.setOnClickListener(this)
        binding.title.titleRightImage.visibility = View.INVISIBLE
        val rightBtn: TextView = binding.title.titleRightText
        rightBtn.text = rightBtn.resources.getString(StringRes.common_save)
        rightBtn.visibility = View.GONE
        binding.title.titleCenter.text = resources.getString(StringRes.device_function_fire_alarm)
    }

    override fun onClick(v: View?) {
        // A null view maps to -1 and matches no branch.
        when(v?.id ?: -1){
            ViewIds.title_left_image -> {
                finish()
            }

            ViewIds.sensitivity_item_view -> {
                showSensitivityDialog(selectedIndex)
            }
        }
    }

    private fun showSensitivityDialog(selectIndex: Int) {
        val dialog = BottomSheetDialog(this)
        dialog.dismissWithAnimation = true
        val sheetContent = PickerSheet.builder(this)
            .setAdapters(
                listOf(
                    WheelAdapter(sensitivityLevels) to selectIndex
                )
            )
            .setOnConfirmListener(object : OnPickerConfirmListener {
                override fun onConfirm(selectItems: List<Int>) {
                    // A rapid second tap returns before dismiss, so the sheet stays open.
                    if (UIUtils.isFastDoubleClick()){
                        return
                    }
                    dialog.dismiss()
                    if (selectItems.isEmpty()){
                        return
                    }
                    // The index is stored before the device confirms, so the next picker opens on
                    // the chosen level even if saving fails.
                    selectedIndex = selectItems[0]
                    val sensitivityStr = sensitivityLevels[selectedIndex]
                    viewModel.setDeviceSensitivity(device, channelNum, sensitivityStr)
                }

            })
            .setOnCancelListener(object : OnPickerCancelListener {
                override fun onCancel() {
                    dialog.dismiss()
                }
            })
            .setCancelable(true)
            .setTitle(getString(StringRes.device_function_stall_value))
            .setConfirmText(getString(StringRes.mobile_common_confirm))
            .setCancelText(getString(StringRes.common_cancel))
            .build()


        dialog.setContentView(sheetContent)
        dialog.show()
    }
}
