/*
 * Shows the privacy plan screen for a device, or for one NVR channel. It reads the device and
 * channel number from the intent and looks the channel up in the local channel store. The "CCSS"
 * and "CCS" abilities of that channel or of the device decide whether the plan switch and the
 * time-section row appear. Switch, retry and time-section taps are passed to PrivacyModeViewModel,
 * and the screen changes only through the LiveData it observes. A loaded schedule is handed to
 * ScheduleTimeListNewActivity together with the device and channel number.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.privacymode

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityPrivacyModeSettingBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeListNewActivity
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.db.Channel
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonItemView
import session.AppManager2

class PrivacyModeActivity: BaseActivity(), View.OnClickListener {

    private lateinit var viewModel: PrivacyModeViewModel

    private var device: Device? = null
    private var channelEntity: ChannelEntity? = null
    /**
     * -1 means no channel number came with the intent, and every NVR-channel branch needs a value
     * other than -1.
     */
    private var channelNum = -1
    private lateinit var binding: ActivityPrivacyModeSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyModeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(PrivacyModeViewModel::class.java)
        // subscribeUI must run before initData, because initData may already call getPrivacyPlan
        // and its results need observers in place.
        subscribeUI()
        initView()
        initData()
    }

    private fun subscribeUI() {
        viewModel.showLoading.observe(this, Observer {
            if (it) {
                showProgressDialog(StringRes2.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        })
        viewModel.errorTip.observe(this, Observer {
            showToast(it)
        })
        // The plan switch shows the ccss switch that its tap writes. true turns the switch on and
        // shows the time section only when the chosen source has "CCS": the NVR channel when the
        // record exists, the device is an NVR and channelNum is set, otherwise the device. false
        // always hides the time section.
        viewModel.ccssStatus.observe(this, Observer {
            binding.privacyPlan.showSwitch(true, it)
            if (it) {
                if (channelEntity != null && device?.cloudDevice?.isNVRDevice == true && channelNum != -1) {
                    if (channelEntity?.hasAbility("CCS") == true) {
                        binding.timeSection.visibility = View.VISIBLE
                    } else {
                        binding.timeSection.visibility = View.GONE
                    }
                } else {
                    if (device?.cloudDevice?.hasAbility("CCS") == true) {
                        binding.timeSection.visibility = View.VISIBLE
                    } else {
                        binding.timeSection.visibility = View.GONE
                    }
                }
            } else {
                binding.timeSection.visibility = View.GONE
            }
        })
        // Only true is handled, so a false value leaves the current error view as it is.
        viewModel.ccssError.observe(this, Observer {
            if (it) {
                binding.privacyPlan.showErrorView(true)
            }
        })
        // Each new schedule value opens the schedule list, so a time-section tap that loads a
        // schedule leads straight to that screen. A schedule already stored when the screen
        // subscribes is not opened again.
        var skipStoredSchedule = viewModel.timeSection.value != null
        viewModel.timeSection.observe(this, Observer {
            if (skipStoredSchedule) {
                skipStoredSchedule = false
            } else {
                openScheduleTimeList(it, device)
            }
        })
        viewModel.closeCameraV2Status.observe(this, Observer {
            // The plan item is disabled while the camera is closed (closeCameraV2 on).
            binding.privacyPlan.showViewEnable(!it)
        })
    }

    private fun initData() {
        // The cast throws if the "device" extra is missing, and device!! on the next line relies
        // on it being present.
        device = intent.getSerializableExtra("device") as Device
        channelNum = intent.getIntExtra("channelNum", -1)
        channelEntity = ChannelDao.getInstance(AppManager2.getAppProvider().getContext(),
                AppManager2.getUserProvider().getUsername(3)).getChannelBySNAndNum(device!!.cloudDevice.sn, channelNum)

        //是NVR通道信息
        if (channelEntity != null && device?.cloudDevice?.isNVRDevice == true && channelNum != -1) {
            //目前只需判断NVR通道的能力就行
            if (channelEntity?.hasAbility("CCSS") == true) {
                // The plan is requested only when the switch is shown, and its result then decides
                // the time-section row through closeCameraV2Status.
                binding.privacyPlan.visibility = View.VISIBLE
                viewModel.getPrivacyPlan(channelNum, device)
            } else {
                binding.privacyPlan.visibility = View.GONE
                //time section
                if (channelEntity?.hasAbility("CCS") == true) {
                    binding.timeSection.visibility = View.VISIBLE
                } else {
                    binding.timeSection.visibility = View.GONE
                }
            }
        } else {
            //设备的能力集查询
            if (device?.cloudDevice?.hasAbility("CCSS") == true) {
                // Used when the device is not an NVR, no channel number was given or no channel
                // record was found, so the device's own abilities decide.
                binding.privacyPlan.visibility = View.VISIBLE
                viewModel.getPrivacyPlan(channelNum, device)
            } else {
                binding.privacyPlan.visibility = View.GONE
                //time section
                if (device?.cloudDevice?.hasAbility("CCS") == true) {
                    binding.timeSection.visibility = View.VISIBLE
                } else {
                    binding.timeSection.visibility = View.GONE
                }
            }
        }
    }

    private fun initView() {
        //title
        binding.titleBinding.titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.titleBinding.titleLeftImage.setOnClickListener(this)

        binding.titleBinding.titleRightText.visibility = View.INVISIBLE
        binding.titleBinding.titleCenter.text = resources.getString(StringRes2.privacy_plan_label)

        binding.privacyPlan.setOnCommonItemClickListener(object: CommonItemView.OnCommonItemClickListener {
            override fun onErrorClick() {
                //点击重试按钮，请求隐私计划信息
                binding.privacyPlan.showLoading(true)
                // Retry sends the same request as initData, with the same channel number and
                // device.
                viewModel.getPrivacyPlan(channelNum, device)
            }

            // !isOpen is sent as the new state, so a click on an open switch asks to turn the plan
            // off.
            override fun onSwitchClick(isOpen: Boolean) {
                //点击开关
                viewModel.setPrivacyPlan(channelNum, device, !isOpen)
            }
        })

        binding.timeSection.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no branch, so nothing happens.
        when(v?.id?: -1) {
            ViewIds.title_left_image -> {
                finish()
            }
            ViewIds.device_setting_privacy_time_section -> {
                //隐私模式计划时间段
                if (device?.cloudDevice?.isNVRDevice == true && channelNum != -1) {
                    //NVR通道
                    viewModel.getPrivacyPlanScheduleTime(device?.cloudDevice!!.sn, channelNum.toString())
                } else {
                    // For a device that is not an NVR channel, the first channel's number is used
                    // as the channel id. With no channels, an empty string is sent.
                    if (device?.channelList != null && (device?.channelList?.size?: 0) > 0) {
                        val channelId = (device?.channelList?.get(0) as Channel).num.toString()
                        viewModel.getPrivacyPlanScheduleTime(device?.cloudDevice!!.sn, channelId)
                    } else {
                        viewModel.getPrivacyPlanScheduleTime(device?.cloudDevice!!.sn, "")
                    }
                }
            }
        }
    }

    private fun openScheduleTimeList(privacyModeTimeSectionInfo: TimeSectionWithoutChannelIdInfo, device: Device?) {
        val bundle = Bundle()
        bundle.putSerializable("time_section_info", privacyModeTimeSectionInfo)
        bundle.putSerializable("device", device)
        // The ordinal of privacyMode tells the schedule screen which kind of schedule it is
        // editing. channel_id carries channelNum unchanged, and that includes -1.
        bundle.putInt("schedule_time_type", AppConstant.TimeRangeSettingType.privacyMode.ordinal)
        bundle.putInt("channel_id", channelNum)
        goToActivity(ScheduleTimeListNewActivity::class.java, bundle)
    }
}
