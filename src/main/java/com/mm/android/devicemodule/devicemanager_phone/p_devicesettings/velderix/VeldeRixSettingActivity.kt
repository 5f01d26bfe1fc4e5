/*
 * Lets the user open a device's light-strip settings. On creation it reads the device and channel
 * from the launching intent, shows each of the two entries only when the cloud device reports the
 * matching ability, and routes all clicks to onClick. Tapping an entry fetches that entry's
 * configuration from the cloud API on the IO dispatcher behind a progress dialog. It then either
 * passes the result in a bundle to the matching detail screen or shows a failure toast. The device
 * and channel fields must be set by initData before any query runs, since both requests and both
 * bundles read them.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mm.android.devicemodule.databinding.ActivityVeldeRixSettingBinding
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.EventLinkageVeldeRixSettingActivity
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.VeldeRixPresetModeActivity
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.velderix.VeldeRixPresetModeBean
import com.mm.android.mobilecommon.entity.velderix.LinkageVeldeRixParamBean
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.thenWithError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.AppManager2 as ApiProvider
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds

class VeldeRixSettingActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityVeldeRixSettingBinding

    /**
     * Filled from the intent in initData; because of the safe calls below, a device without a
     * cloud device sends a null serial to the API.
     */
    private var device: Device? = null
    /**
     * Stays -1 when the intent carries no "channelNum" extra.
     */
    private var channelNum: Int = -1

    /**
     * The device, channel and prepared linkage list go under the keys "device", "channelNum" and
     * "eventLinkageVeldeRixConfig".
     */
    private fun goToEventLinkageActivity(eventLinkageVeldeRixConfig: ArrayList<LinkageVeldeRixParamBean>) {
        val bundle = Bundle()
        bundle.putSerializable("device", device)
        bundle.putInt("channelNum", channelNum)
        bundle.putSerializable("eventLinkageVeldeRixConfig", eventLinkageVeldeRixConfig)
        goToActivity(EventLinkageVeldeRixSettingActivity::class.java, bundle)
    }

    private fun goToPresetModeActivity(veldeRixPresetModeBean: VeldeRixPresetModeBean) {
        val bundle = Bundle()
        bundle.putSerializable("device", device)
        bundle.putInt("channelNum", channelNum)
        bundle.putSerializable("veldeRixModeConfig", veldeRixPresetModeBean)
        goToActivity(VeldeRixPresetModeActivity::class.java, bundle)
    }

    private fun setClickListeners() {
        binding.eventLinkageVeldeRixSettingCiv.setOnClickListener(this)
        binding.veldeRixDefaultModeCiv.setOnClickListener(this)
    }

    /**
     * Requests linkage settings for exactly four event types (motion, human, vehicle, animal) for
     * this serial and channel, with 60 * 1000 = 60000 as the last argument.
     */
    private fun queryEventLinkageSetting() {
        load {
            showProgressDialog(StringRes.common_msg_wait, false)
            withContext(Dispatchers.IO) {
                val eventLinkageKeyList = ArrayList<String>()
                eventLinkageKeyList.add(DeviceConstantHelper.EVENT_TYPE_MOTION)
                eventLinkageKeyList.add(DeviceConstantHelper.EVENT_TYPE_HUMAN)
                eventLinkageKeyList.add(DeviceConstantHelper.EVENT_TYPE_VEHICLE)
                eventLinkageKeyList.add(DeviceConstantHelper.EVENT_TYPE_ANIMAL)
                ApiProvider.getDeviceCloudApi().listVeldeRixLinkage(
                    device?.cloudDevice?.sn,
                    channelNum,
                    eventLinkageKeyList,
                    60 * 1000
                )
            }
        } thenWithError { eventLinkageVeldeRixConfig, errorCode, errorMessage ->
            hideProgressDialogFragment()
            // A null or empty result is treated as a failed read and shows the toast instead of
            // opening the next screen.
            if (eventLinkageVeldeRixConfig != null && eventLinkageVeldeRixConfig.size > 0) {
                for (linkageLight in eventLinkageVeldeRixConfig) {
                    // Gives each entry a display name by its type key; an entry whose type matches
                    // none of the four keeps the name it already had.
                    when (linkageLight.type) {
                        DeviceConstantHelper.EVENT_TYPE_MOTION -> {
                            linkageLight.eventLinkageName = getString(StringRes.remote_recotd_type_motion)
                        }
                        DeviceConstantHelper.EVENT_TYPE_HUMAN -> {
                            linkageLight.eventLinkageName =
                                getString(StringRes.remote_type_intellect_person)
                        }
                        DeviceConstantHelper.EVENT_TYPE_VEHICLE -> {
                            linkageLight.eventLinkageName = getString(StringRes.vehicle_detect_label)
                        }
                        DeviceConstantHelper.EVENT_TYPE_ANIMAL -> {
                            linkageLight.eventLinkageName =
                                getString(StringRes.remote_type_intellect_animal)
                        }
                    }
                    // Fills defaults so the next screen always gets a mode and a brightness: a
                    // null or empty mode becomes DEFAULT_LIGHT_MODE, and a null or 0 brightness
                    // becomes 5 (0 → 5, while 3 stays 3).
                    if (linkageLight.lightMode == null || linkageLight.lightMode!!.isEmpty()) {
                        linkageLight.lightMode = DeviceConstantHelper.DEFAULT_LIGHT_MODE
                    }
                    if (linkageLight.brightness == null || linkageLight.brightness == 0) {
                        linkageLight.brightness = 5
                    }
                }
                // The entries were updated in place, so the same list is forwarded, cast to
                // ArrayList so it can be stored with putSerializable.
                goToEventLinkageActivity(eventLinkageVeldeRixConfig as ArrayList<LinkageVeldeRixParamBean>)
            } else {
                showToast(StringRes.common_msg_get_cfg_failed)
            }
        }
    }

    /**
     * Fetches the preset mode for the same serial and channel with the same 60000 argument; a null
     * result shows the failure toast, otherwise the bean is forwarded unchanged.
     */
    private fun queryPresetModeConfig() {
        load {
            showProgressDialog(StringRes.common_msg_wait, true)
            withContext(Dispatchers.IO) {
                ApiProvider.getDeviceCloudApi().getVeldeRixPreset(
                    device?.cloudDevice?.sn,
                    channelNum,
                    60 * 1000
                )
            }
        } thenWithError { veldeRixPresetModeBean, errorCode, errorMessage ->
            hideProgressDialogFragment()
            veldeRixPresetModeBean?.let {
                goToPresetModeActivity(veldeRixPresetModeBean)
            } ?: run {
                showToast(StringRes.common_msg_get_cfg_failed)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated and set as content before initView and initData, which look
        // up and change its views.
        binding = ActivityVeldeRixSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
        // Listeners are attached last, so a click can only arrive after device and channelNum have
        // been read.
        setClickListeners()
    }

    private fun initData() {
        // The launching screen has to supply a Device under "device" and the channel under
        // "channelNum".
        device = intent.getSerializableExtra("device") as Device
        channelNum = intent.getIntExtra("channelNum", -1)

        val accessEntity = device?.cloudDevice
        // Each entry is visible only when the cloud device exists and reports its ability:
        // "VeldeRix" for the linkage entry, "VeldeRixMode" for the default-mode entry.
        // Otherwise it is GONE and cannot be clicked.
        val isNeedShowVeldeRixSetting = when {
            accessEntity == null -> false
            accessEntity.hasAbility("VeldeRix") -> true
            else -> false
        }
        val isNeedShowLightModeSetting = when {
            accessEntity == null -> false
            accessEntity.hasAbility("VeldeRixMode") -> true
            else -> false
        }
        binding.eventLinkageVeldeRixSettingCiv.visibility =
            if (isNeedShowVeldeRixSetting) View.VISIBLE else View.GONE
        binding.veldeRixDefaultModeCiv.visibility =
            if (isNeedShowLightModeSetting) View.VISIBLE else View.GONE
    }

    private fun initView() {
        initTitle()
    }

    /**
     * The back image is routed through onClick to finish(). The right image is set INVISIBLE
     * rather than GONE, so it still takes up its space in the title bar.
     */
    private fun initTitle() {
        findViewById<ImageView>(ViewIds.title_left_image)
            .also { it.setBackgroundResource(DrawableRes.title_manage_back_btn)  }
            .setOnClickListener(this)
        findViewById<ImageView>(ViewIds.title_right_image)
            .also { it.visibility = View.INVISIBLE }
        findViewById<TextView>(ViewIds.title_center)
            .also { it.text = resources.getString(StringRes.device_function_veldeRix_setting) }
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no branch, so nothing happens.
        when(v?.id ?: -1) {
            ViewIds.title_left_image -> {
                finish()
            }
            ViewIds.event_linkage_light_strip_setting_civ -> {
                queryEventLinkageSetting()
            }
            ViewIds.light_strip_default_mode_civ -> {
                queryPresetModeConfig()
            }
        }
    }
}
