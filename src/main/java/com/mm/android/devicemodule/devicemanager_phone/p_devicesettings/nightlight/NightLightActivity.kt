/*
 * Shows a single night-light switch for one device channel and a schedule row beneath it, both
 * backed by NightLightViewModel. onCreate inflates the binding, observes the view model's loading
 * and toast LiveData, sets up the title bar and then runs initData. initData reads the device and
 * channel from the intent and queries the light state only when the device reports the "DWLSNL"
 * ability. Query and toggle results both update the switch and decide whether the schedule row
 * shows. Tapping the schedule row fetches the white-light plan and opens
 * ScheduleTimeListNewActivity with it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.nightlight

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ActivityNightLightBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeListNewActivity
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonItemView

class NightLightActivity : BaseActivity(), View.OnClickListener {
    private val viewModel by viewModels<NightLightViewModel>()

    private var device: Device? = null
    /**
     * -1 means the intent carried no channel; it reaches the view model unchanged and is only
     * mapped to 0 when the schedule screen is opened.
     */
    private var channelNum = -1

    private lateinit var binding: ActivityNightLightBinding

    /**
     * Swaps the row's spinner for the switch or for an error view, depending on the callback; the
     * error view's click calls this again as a retry.
     */
    private fun requestNightLightState() {
        binding.nightLightItemView.showLoading(true)

        viewModel.queryNightLightState(device, channelNum) { isRequestSuccess, isOpenNightLight ->
            if (isRequestSuccess) {
                binding.nightLightItemView.showSwitch(true, isOpenNightLight)
                updateScheduleItemVisibility(isOpenNightLight)
            } else {
                binding.nightLightItemView.showErrorView(true)
            }
        }
    }

    /**
     * The row is visible only when the device reports "DWLSCHEDULE" and the light is on. For
     * example, ability present but light off gives GONE, and a null device or cloudDevice also
     * gives GONE.
     */
    private fun updateScheduleItemVisibility(isOpenNightLight: Boolean) {
        if (device?.cloudDevice?.hasAbility("DWLSCHEDULE") == true) {
            if (isOpenNightLight) {
                binding.nightLightScheduleItemView.visibility = View.VISIBLE
            } else {
                binding.nightLightScheduleItemView.visibility = View.GONE
            }
        } else {
            binding.nightLightScheduleItemView.visibility = View.GONE
        }
    }

    /**
     * Observers use the activity as lifecycle owner, so dialog and toast updates stop once it is
     * destroyed.
     */
    private fun subscribeUI() {
        viewModel.showLoading.observe(this) { isLoading ->
            if (isLoading) {
                showProgressDialog(R.string.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        viewModel.toastTip.observe(this) { strId ->
            showToast(strId)
        }
    }

    private fun initData() {
        // A missing "device" extra leaves device null, and both ability checks then fail, so
        // neither row is shown.
        device = intent.getSerializableExtra("device") as Device?
        channelNum = intent.getIntExtra("channelNum", -1)

        binding.nightLightScheduleItemView.setOnClickListener(this)

        binding.nightLightItemView.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                binding.nightLightItemView.showLoading(true)

                // Request the opposite of the current switch state
                viewModel.setNightLightState(device, channelNum, !isOpen) { isRequestSuccess, isOpenNightLight ->
                    if (isRequestSuccess) {
                        binding.nightLightItemView.showSwitch(true, isOpenNightLight)
                        updateScheduleItemVisibility(isOpenNightLight)
                    } else {
                        binding.nightLightItemView.showErrorView(true)
                    }
                }
            }

            override fun onErrorClick() {
                requestNightLightState()
            }
        })

        // Without this ability no state query is ever sent, so the schedule row also stays in its
        // layout default.
        if (device?.cloudDevice?.hasAbility("DWLSNL") == true) {
            binding.nightLightItemView.visibility = View.VISIBLE

            requestNightLightState()
        } else {
            binding.nightLightItemView.visibility = View.GONE
        }
    }

    private fun initView() {
        binding.titleBinding.titleLeftImage.setBackgroundResource(R.drawable.title_manage_back_btn)
        binding.titleBinding.titleLeftImage.setOnClickListener(this)

        binding.titleBinding.titleRightImage.visibility = View.INVISIBLE

        binding.titleBinding.titleRightText.text = resources.getString(R.string.common_save)
        binding.titleBinding.titleRightText.visibility = View.GONE

        binding.titleBinding.titleCenter.text = resources.getString(R.string.Device_Night_Light)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before subscribeUI, initView and initData, since all three
        // read the lateinit field.
        binding = ActivityNightLightBinding.inflate(layoutInflater)
        setContentView(binding.root)

        subscribeUI()
        initView()
        initData()
    }

    override fun onClick(v: View?) {
        // Drops a rapid repeat tap, so a double tap on the schedule row cannot start two plan
        // queries and open the schedule screen twice.
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        when (v?.id ?: -1) {
            R.id.title_left_image -> {
                finish()
            }

            R.id.night_light_schedule_item_view -> {
                // A null plan from the view model leads to no navigation and no message here.
                viewModel.queryWhiteLightPlan(device, channelNum) { lightTimeSectionInfo ->
                    if (lightTimeSectionInfo != null) {
                        // An unset channel falls back to channel 0
                        val channelId = if (channelNum == -1) 0 else channelNum
                        val bundle = Bundle()
                        bundle.putSerializable("time_section_info",
                            lightTimeSectionInfo)
                        bundle.putSerializable("device",
                            device)
                        bundle.putInt("channel_id", channelId)
                        // The ordinal tells the shared schedule list screen which kind of time
                        // range it is editing.
                        bundle.putInt("schedule_time_type",
                            AppConstant.TimeRangeSettingType.whiteLightSchedule.ordinal)
                        goToActivity(ScheduleTimeListNewActivity::class.java,
                            bundle)
                    }
                }
            }
        }
    }
}
