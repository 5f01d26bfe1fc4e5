/*
 * Lets the user view and change a device's alarm and talk volume. onCreate wires the view model's
 * LiveData to the screen. initData then reads the Device from the intent, decides from its type
 * and abilities which of the two rows to show, and asks the view model to load a level for each
 * visible row. Loaded levels are shown on the rows and kept in alarmVolume and talkVolume. Tapping
 * a row opens a bottom-sheet wheel picker that starts at that level, and confirming sends the
 * chosen level back through the view model.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.volume

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talberel.huadesign.picker.internal.OnPickerCancelListener
import com.talberel.huadesign.picker.internal.OnPickerConfirmListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.devicemodule.databinding.ActivityDeviceVolumeSettingBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.widget.CommonItemView
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import picker.WheelPicker
import wheel.WheelAdapter

class DeviceVolumeSettingActivity : BaseActivity(), View.OnClickListener {
    private lateinit var viewModel: DeviceVolumeViewModel

    private lateinit var binding: ActivityDeviceVolumeSettingBinding

    private var device: Device? = null

    /**
     * Last known level for each row, used as the picker's starting value; 2 is used until a load
     * result arrives.
     */
    private var alarmVolume = 2

    private var talkVolume = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceVolumeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observers are registered before initData starts the loads, so their results are
        // delivered to this screen.
        viewModel = ViewModelProvider(this).get(DeviceVolumeViewModel::class.java)
        observeViewModel()
        initView()
        initData()
    }

    private fun initView() {
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.title.titleLeftImage.setOnClickListener(this)
        binding.title.titleRightImage.visibility = View.INVISIBLE
        binding.title.titleCenter.text =
            resources.getString(StringRes2.device_function_volume)
        binding.deviceFunctionAlarmVolume.setOnClickListener(this)
        binding.deviceFunctionTalkVolume.setOnClickListener(this)

        // Tapping a row's error view shows its spinner and requests the same load again.
        binding.deviceFunctionAlarmVolume.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onErrorClick() {
                binding.deviceFunctionAlarmVolume.showLoading(true)
                viewModel.getSpeakerAlarmList(
                    device,
                    "0"
                )
            }
        })
        binding.deviceFunctionTalkVolume.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onErrorClick() {
                binding.deviceFunctionTalkVolume.showLoading(true)
                viewModel.getSpeakerTalkList(
                    device, "0"
                )
            }
        })
    }

    private fun initData() {
        // The intent must carry a Device under "device"; the non-null cast throws if it does not.
        device = intent.getSerializableExtra("device") as Device
        // If the device has no cloudDevice, both rows keep the visibility set in the layout.
        device?.cloudDevice?.let {
            // Types 21, 25 and 26, or the RingAlarmSound ability, show both rows; any other device
            // shows each row only if it has that row's own speaker ability.
            if (it.deviceType == 21 || it.deviceType == 25 || it.deviceType == 26 ||
                it.hasAbility("RingAlarmSound")
            ) {
                binding.deviceFunctionAlarmVolume.visibility = (View.VISIBLE)
                binding.deviceFunctionTalkVolume.visibility = (View.VISIBLE)
            } else {
                if (it.hasAbility("SPEAKERALARM")) {
                    binding.deviceFunctionAlarmVolume.visibility = (View.VISIBLE)
                } else {
                    binding.deviceFunctionAlarmVolume.visibility = (View.GONE)
                }
                if (it.hasAbility("SPEAKERTALK")) {
                    binding.deviceFunctionTalkVolume.visibility = (View.VISIBLE)
                } else {
                    binding.deviceFunctionTalkVolume.visibility = (View.GONE)
                }
            }
        }

        // Loads are started only for the rows left visible, and results come back through the
        // LiveData observed below.
        if (binding.deviceFunctionAlarmVolume.visibility == View.VISIBLE) {
            viewModel.getSpeakerAlarmList(device, "0")
        }
        if (binding.deviceFunctionTalkVolume.visibility == View.VISIBLE) {
            viewModel.getSpeakerTalkList(device, "0")
        }

    }

    private fun observeViewModel() {
        viewModel.showLoading.observe(this) {
            this.updateLoading(it)
        }
        viewModel.alarmErrorTip.observe(this) {
            this.showMessageToast(it)
        }
        viewModel.alarmValue.observe(this) {
            this.updateAlarmVolume(it)
        }

        viewModel.talkValue.observe(this) {
            this.updateTalkVolume(it)
        }
    }

    /**
     * The progress dialog is shown while the view model reports loading, and the false argument is
     * passed with the wait message.
     */
    private fun updateLoading(loading: Boolean) {
        if (loading) {
            showProgressDialog(StringRes2.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
    }

    private fun showMessageToast(message: Int) {
        showToast(message)
    }

    private fun updateAlarmVolume(result: Int) {
        // -1 is the failure value: the row shows its error view, and the stored level is left
        // unchanged for the picker.
        if (result == -1) {
            binding.deviceFunctionAlarmVolume.showErrorView(true)
        } else {
            alarmVolume = result
            binding.deviceFunctionAlarmVolume.showRightContent(result.toString())
        }
    }

    private fun updateTalkVolume(result: Int) {
        if (result == -1) {
            binding.deviceFunctionTalkVolume.showErrorView(true)
        } else {
            talkVolume = result
            binding.deviceFunctionTalkVolume.showRightContent(result.toString())
        }
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no id and falls to the empty branch.
        when (v?.id ?: -1) {
            ViewIds.title_left_image -> finish()
            ViewIds.device_function_alarm_volume -> {
                showVolumeDialog(viewModel.speakerAlarmKey, alarmVolume)
            }
            ViewIds.device_function_talk_volume -> {
                showVolumeDialog(viewModel.speakerTalkKey, talkVolume)
            }
            else -> {}
        }
    }

    private fun showVolumeDialog(type: String, index: Int) {
        // Devices that support muting offer an extra "0" alarm level, so the volume is used as the index directly
        var cur_index = index - 1
        var items = mutableListOf("1", "2", "3", "4", "5")
        device?.cloudDevice?.let {
            // Only the alarm picker gets the six-item list, and only for types 25, 26 or 27 or the
            // SPEAKERALARM ability. There the position equals the volume, so volume 3 starts at
            // position 3. The talk picker always uses 1 to 5.
            if (it.deviceType == 25 || it.deviceType == 26 || it.deviceType == 27 || it.hasAbility(
                    "SPEAKERALARM"
                )
            ) {
                if (type == viewModel.speakerAlarmKey) {
                    items = mutableListOf("0", "1", "2", "3", "4", "5")
                    cur_index = index
                }
            }
        }
        val dialog = BottomSheetDialog(this)
        dialog.dismissWithAnimation = true
        val adapter = WheelAdapter(items)
        // A single wheel column, paired with the position it should start at.
        val adapterList = ArrayList<Pair<WheelAdapter<String>, Int>>().also {
            it.add(Pair(adapter, cur_index))
        }

        val title = when (type) {
            viewModel.speakerAlarmKey -> getString(StringRes2.device_function_alarm_volume)
            viewModel.speakerTalkKey -> getString(StringRes2.device_function_intercom_volume)
            else -> ""
        }

        val view = WheelPicker.builder(this)
            .setAdapters(adapterList)
            .setOnConfirmListener(object : OnPickerConfirmListener {
                override fun onConfirm(selectItems: MutableList<Int>) {
                    dialog.dismiss()
                    // An empty selection closes the dialog without sending anything.
                    if (selectItems.isEmpty()) {
                        return
                    }
                    // The selected position is mapped back through the same list the wheel showed,
                    // so position 0 gives 0 in the six-item list and 1 in the five-item list.
                    val volume = items[selectItems[0]].toInt()
                    if (type == viewModel.speakerAlarmKey) {
                        viewModel.setSpeakerAlarm(device,"0",volume)
                    } else if (type == viewModel.speakerTalkKey) {
                        viewModel.setSpeakerTalk(device,"0",volume)
                    }
                }
            })
            .setOnCancelListener(object : OnPickerCancelListener {
                override fun onCancel() {
                    dialog.dismiss()
                }
            }).setCancelable(true)
            .setTitle(title)
            .setConfirmText(getString(StringRes2.mobile_common_confirm))
            .setCancelText(getString(StringRes2.common_cancel))
            .build()
        // The built picker view becomes the bottom sheet's content before the sheet is shown.
        dialog.setContentView(view)
        dialog.show()
    }
}
