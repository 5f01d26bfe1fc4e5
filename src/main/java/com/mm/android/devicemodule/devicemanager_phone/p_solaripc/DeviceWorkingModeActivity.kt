/*
 * Lets the user pick and save a solar camera's working mode. onCreate registers the LiveData
 * observers first, then the click and change listeners, and only then fills the screen from the
 * intent's device and work-mode extras, so the initial state already passes through those
 * listeners. Radio choices rewrite workMode.mode, which decides the save call onClick makes; a
 * successful save posts the edited workMode on EventBus and closes the screen. Tapping an
 * awake-time row records nextSettingType and fetches the work mode, and the workMode observer then
 * opens the matching settings screen with that type as request code. Returned results and EventBus
 * events write timedWakeup into the device's cloud work mode.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider
import com.mm.android.devicemodule.databinding.ActivityDeviceWorkingModeBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.widget.CommonItemView
import org.greenrobot.eventbus.EventBus
import app.resources2.DrawableRes2 as Drawables
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds

class DeviceWorkingModeActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityDeviceWorkingModeBinding
    private lateinit var viewModel: DeviceWorkingModeViewModel

    /**
     * Device from the intent; its cloudDevice.workMode is overwritten by fetched modes and by
     * returned timed-wakeup data.
     */
    private var device: Device? = null
    /**
     * Locally edited work mode from the intent; radio choices and saves mutate it, and it is what
     * gets posted after a successful save.
     */
    private var workMode: SolarWorkMode? = null

    private fun observeViewModel() {

        viewModel.showLoading.observe(this) { isShow ->
            if (isShow) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        viewModel.errorTip.observe(this) { value ->
            showToast(value)
        }
        // Fires after getSolarIpcWorkMode; the fetched mode replaces the device's cloud copy
        // before the device is passed on, so the next screen sees fresh data. nextSettingType
        // doubles as the request code, and while it is still -1 no intent is built and nothing
        // opens.
        viewModel.workMode.observe(this){ it ->
            device?.cloudDevice?.workMode = it
            val intent =  when(nextSettingType){
                TYPE_TIME_QUANTUM ->{
                    Intent(this, AwakeTimeQuantumSettingActivity::class.java)
                        .also { it.putExtra("device", device)}
                }
                TYPE_TIME_INTERVAL ->{
                    Intent(this, AwakeTimeIntervalSettingActivity::class.java)
                        .also { it.putExtra("device", device)}
                }
                else -> null
            }
            intent?.run {
                goToActivityForResult(this, nextSettingType)
            }
        }

        // Any error message triggers a wake-up attempt for the device; only a true wakeUpResult
        // shows the wake-up tip.
        viewModel.errorMessage.observe(this) {
            viewModel.wakeUpDevice(device)
        }
        viewModel.wakeUpResult.observe(this){
            if (it){
                showToast(StringRes.device_function_awake_up_tip)
            }
        }

        // The event carries workMode, which onClick has already updated for mode "6", so receivers
        // get the saved sleep settings before the screen closes.
        viewModel.workModeSetResult.observe(this){
            if (it){
                val sendParams = Bundle()
                sendParams.putSerializable("workMode", workMode)
                EventBus.getDefault().post(DeviceManagerCommonEvent("work_mode", sendParams))
                finish()
            }
        }
    }

    /**
     * Shows the layouts for the chosen radio button and stores the matching mode constant in
     * workMode; the save text is hidden for the awake choice, so saving is only offered for the
     * other two. Unknown ids change nothing.
     */
    private fun updateModeViews(@IdRes checkedId: Int) {
        when (checkedId) {
            ViewIds.working_mode_normal_rb -> {
                binding.modeSettingLayout.visibility = View.VISIBLE
                binding.awakeSettingLayout.visibility = View.GONE
                binding.powerOnSettingLayout.visibility = View.VISIBLE
                workMode?.mode = SolarWorkMode.MODE_POWER_ON
                binding.titleBar.titleRightText.visibility = View.VISIBLE
            }

            ViewIds.working_mode_awake_rb -> {
                binding.modeSettingLayout.visibility = View.VISIBLE
                binding.awakeSettingLayout.visibility = View.VISIBLE
                binding.powerOnSettingLayout.visibility = View.GONE
                workMode?.mode = SolarWorkMode.MODE_SCHEDULE
                binding.titleBar.titleRightText.visibility = View.GONE
            }

            ViewIds.working_mode_energy_conservation_rb -> {
                binding.modeSettingLayout.visibility = View.GONE
                binding.awakeSettingLayout.visibility = View.GONE
                binding.powerOnSettingLayout.visibility = View.GONE
                workMode?.mode = SolarWorkMode.MODE_LOW_SLEEP
                binding.titleBar.titleRightText.visibility = View.VISIBLE
            }
        }
    }

    private fun initData() {
        // Both extras are required: the non-null casts throw if either is missing.
        device = intent.getSerializableExtra("device") as Device
        workMode = intent.getSerializableExtra("solar_work_mode") as SolarWorkMode
        workMode?.also {
            // 设置低功耗工作模式的数据
            binding.electricitySeekBar.progress = it.lowPowerSleep.electricity.toInt()
            binding.lowPowerSleepItem.showSwitch(true, it.lowPowerSleep.enable)
            binding.sleepElectricityLayout.visibility = if (it.lowPowerSleep.enable) View.VISIBLE else View.GONE


            // 设置工作模式选中情况
            val checkViewId = when (it.mode) {
                "6" -> ViewIds.working_mode_normal_rb
                "7" -> ViewIds.working_mode_awake_rb
                "8" -> ViewIds.working_mode_energy_conservation_rb
                else -> ViewIds.working_mode_normal_rb
            }
            // check can also notify the listener from initView; the direct call below keeps
            // workMode.mode and the layouts in line even when it does not. Unrecognised mode
            // strings fall back to the normal option.
            binding.workingModeGroup.check(checkViewId)
            // The supported-mode loop after this only makes options visible and never hides one.
            updateModeViews(checkViewId)

            // 设置支持的工作模式
            it.modes.forEach { mode ->
                when (mode) {
                    "6" -> binding.normalModeOption.visibility = View.VISIBLE
                    "7" -> binding.awakeModeOption.visibility = View.VISIBLE
                    "8" -> binding.energyConservationModeOption.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initView() {
        // 标题初始化
        binding.titleBar.titleLeftImage.setBackgroundResource(Drawables.title_manage_back_btn)
        binding.titleBar.titleLeftImage.setOnClickListener(this)
        binding.titleBar.titleCenter.text = resources.getString(StringRes.device_setting_working_mode)
        binding.titleBar.titleRightImage.visibility = View.INVISIBLE
        binding.titleBar.titleRightText.apply {
            text = resources.getString(StringRes.common_save)
            visibility = View.VISIBLE
            setOnClickListener(this@DeviceWorkingModeActivity)
        }

        // 组件初始化
        binding.awakeTimeQuantumLayout.setOnClickListener(this)
        binding.awakeTimeIntervalLayout.setOnClickListener(this)
        binding.lowPowerSleepItem.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {
            // Flips the shown switch relative to isOpen and keeps the electricity row in step:
            // isOpen true shows the switch off and hides the row.
            override fun onSwitchClick(isOpen: Boolean) {
                // 开关状态取反后显示
                binding.lowPowerSleepItem.showSwitch(true, !isOpen)
                binding.sleepElectricityLayout.visibility = if (!isOpen) View.VISIBLE else View.GONE
            }
        })
        binding.workingModeGroup.setOnCheckedChangeListener { group, checkedId ->
            updateModeViews(checkedId)
        }
        binding.electricitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            // Setting progress inside the callback re-enters it with 1, which passes the check, so
            // the floor holds without looping: dragging to 0 ends at 1.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 进度不可为0
                if (progress == 0){
                    binding.electricitySeekBar.progress = 1
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Which awake-time screen to open once the fetched work mode arrives; -1 until a row is
     * tapped, and also used as the request code.
     */
    private var nextSettingType = -1
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only time-quantum results are handled, matched by result code TYPE_TIME_QUANTUM + 100 =
        // 101; data must then be non-null, and the returned timed wakeup is stored only if the
        // device has a cloud work mode.
        if (requestCode == TYPE_TIME_QUANTUM && resultCode == TYPE_TIME_QUANTUM + 100){
            val temp = data!!.getSerializableExtra("periodicWakeup") as SolarWorkMode.TimedWakeup
            device?.cloudDevice?.workMode?.also {
                it.timedWakeup = temp
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id ?: -1) {
            ViewIds.title_left_image -> {
                finish()
            }

            ViewIds.title_right_text -> {
                // Dispatches on workMode.mode as set by updateModeViews; any other mode saves
                // nothing here.
                when (workMode?.mode) {
                    "6" -> {
                        // Progress is sent as a string, e.g. 30 becomes "30"; the same values are
                        // copied into workMode so the post-save event carries them.
                        val electricity = binding.electricitySeekBar.progress.toString()
                        viewModel.setDeviceSleepWorkMode(device, binding.lowPowerSleepItem.switchOpen, electricity)
                        workMode?.lowPowerSleep?.enable = binding.lowPowerSleepItem.switchOpen
                        workMode?.lowPowerSleep?.electricity = electricity
                    }

                    "8" -> {
                        viewModel.setDeviceEnergySaveWorkMode(device, workMode?.mode)
                    }

                    else -> {}
                }
            }

            ViewIds.awake_time_quantum_layout -> {
                // Only records the target; the screen opens later from the workMode observer once
                // the fetch returns.
                nextSettingType = TYPE_TIME_QUANTUM
                viewModel.getSolarIpcWorkMode(device)
            }

            ViewIds.awake_time_interval_layout -> {
                nextSettingType = TYPE_TIME_INTERVAL
                viewModel.getSolarIpcWorkMode(device)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers come before initView, and initView before initData, so loaded data passes
        // through listeners that are already attached.
        binding = ActivityDeviceWorkingModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[DeviceWorkingModeViewModel::class.java]
        observeViewModel()
        initView()
        initData()
    }

    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        // A time_wake_up event's timed wakeup replaces the one in the device's cloud work mode;
        // the casts assume a DeviceManagerCommonEvent whose bundle holds that key.
        when (event?.code) {
            "time_wake_up" -> {
                val x = event as DeviceManagerCommonEvent
                val timedWakeup = x.bundle.getSerializable("timedWakeUp") as SolarWorkMode.TimedWakeup
                device?.cloudDevice?.workMode?.timedWakeup = timedWakeup
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Request codes and nextSettingType values for the two awake-time screens.
         */
        private const val TYPE_TIME_QUANTUM = 1
        private const val TYPE_TIME_INTERVAL = 2
    }
}
