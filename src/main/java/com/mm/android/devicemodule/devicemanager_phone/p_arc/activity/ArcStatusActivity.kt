/*
 * Shows the live status of an alarm gateway device. The device is handed over in the launch
 * bundle, and the page then asks the presenter for the device's status using its serial number and
 * credentials. The overrides of ArcDeviceInfoView either fill the page, show a toast for an empty
 * result, or show a toast for an offline device. The status is fetched again on pull-to-refresh.
 * The device read in initData is kept, because the refresh and the capability parsing both read it
 * again later.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.view.View
import android.widget.TextView
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcStatusBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcDevicePresenter as ArcStatusPresenter
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcModel
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.alarmbox.SimInfoBean
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.ext.isARC3000H
import com.mm.android.mobilecommon.ext.isARC3800H
import com.mm.android.mobilecommon.extensions.showByFlag
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.contract.ArcDeviceInfoView
import app.contract.ArcDevicePresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * The page is also the refresh listener passed to the SmartRefreshLayout, so it implements d and
 * its ne method.
 */
class ArcStatusActivity<T : ArcDevicePresenter> : BaseMvpActivity<T>(), ArcDeviceInfoView,
    OnRefreshListener {

    /**
     * Stays null when the bundle has no device; the later non-null assertions in showArcDeviceInfo
     * and ne then throw.
     */
    private var deviceEntity: DeviceEntity? = null

    private lateinit var binding: ActivityArcStatusBinding

    /**
     * Looked up by id rather than through the binding, and stays null until initView runs.
     */
    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * Reads binding and mPresenter, so initLayout and initPresenter must already have run;
     * otherwise the lateinit access throws.
     */
    override fun initData() {
        if (bundle != null) {
            if (bundle.containsKey(AppConstant.DEVICE)) {
                deviceEntity = bundle.getSerializable(AppConstant.DEVICE) as DeviceEntity
                val caps = deviceEntity!!.caps
                // When the caps string mentions SupSIMType, the parsed deviceCaps value decides: 0
                // hides all cellular and SIM rows, 2 relabels them as LTE, and any other value
                // keeps the layout's default labels.
                if (caps.contains("SupSIMType")) {
                    if (deviceEntity!!.deviceCaps.supSIMType == 0) {
                        hideLteViews()
                    } else if (deviceEntity!!.deviceCaps.supSIMType == 2) {
                        setLteLabels()
                    }
                } else {
                    val devicemodle = deviceEntity!!.deviceModel
                    // Without that capability, the model string decides. "ARC3000H-FW2" does not
                    // contain "ARC3000H-W2", so the first test cannot catch the FW2 model; a model
                    // with neither substring keeps the defaults.
                    if (devicemodle.contains("ARC3000H-W2")) {
                        hideLteViews()
                    } else if (devicemodle.contains("ARC3000H-FW2")) {
                        setLteLabels()
                    }
                }
                // An hwid that matches neither model keeps whatever icon the layout declares.
                if (deviceEntity!!.hwid.isARC3000H()) {
                    binding.deviceIcon.setImageResource(DrawableRes2.alarmbox_body_model_gateway_n)
                } else if (deviceEntity!!.hwid.isARC3800H()) {
                    binding.deviceIcon.setImageResource(DrawableRes2.alarmbox_body_model_gateway2_n)
                }
                // The upgrade row is only toggled when the key is present; without it, its
                // visibility stays as inflated.
                if (bundle.containsKey(AppConstant.CLOUD_UPGRADE)) {
                    if (bundle.getSerializable(AppConstant.CLOUD_UPGRADE) as Boolean) {
                        binding.upgradeView.visibility = View.VISIBLE
                    } else {
                        binding.upgradeView.visibility = View.GONE
                    }
                }
                val sn = deviceEntity!!.sn
                val userName = deviceEntity!!.userName
                LogUtil.i("device entity sn: $sn device username: $userName")
                // The wait dialog is shown before the request, so the request's result is expected
                // to dismiss it.
                showProgressDialog(StringRes2.common_msg_wait, false)
                requestArcInfo(deviceEntity!!)
            }
        }
    }

    private fun setLteLabels() {
        binding.cellularSignalView.setLeftText(resources.getString(StringRes2.device_arc_lte_signal_strength))
        binding.cellularStateView.setLeftText(resources.getString(StringRes2.device_arc_lte_linked_status))
    }

    private fun hideLteViews() {
        binding.cellularSignalView.visibility = View.GONE
        binding.cellularStateView.visibility = View.GONE
        binding.simLayout.visibility = View.GONE
    }

    override fun initLayout() {
        binding = ActivityArcStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        // The cast to T is unchecked and erased, so a mismatched T would fail later at a use site,
        // not here.
        mPresenter = ArcStatusPresenter<ArcStatusActivity<T>, ArcModel>(this, this) as T
    }

    override fun initView() {
        initTitle()
        refreshLayout = findViewById(IdRes2.srl)
        refreshLayout!!.setEnableRefresh(true)
        refreshLayout!!.setEnableAutoLoadMore(false)
        refreshLayout!!.setEnableLoadMore(false)
        refreshLayout!!.setOnRefreshListener(this)
        // The version row's right text gets a wide maxWidth so long firmware strings are not
        // clipped early.
        binding.contentLayout.setBackgroundColor(resources.getColor(ColorRes.color_common_all_page_bg))
        val mobileDeviceError = binding.versionView.rightTvView
        (mobileDeviceError as TextView).maxWidth = 1000
    }

    private fun initTitle() {
        binding.titleBar.initView(
            DrawableRes2.mobile_common_title_back,
            0,
            StringRes2.web_cos_gateway_status
        )
        // Only index 0, the back icon, is handled; other title clicks do nothing.
        binding.titleBar.setOnTitleClickListener { index ->
            when (index) {
                0 -> finish()
            }
        }
    }

    /**
     * Used both for the first load and for every pull-to-refresh, always with the credentials of
     * the same device entity.
     */
    private fun requestArcInfo(entity: DeviceEntity) {
        mPresenter.addArcDevice(
            ArcDeviceReq(
                entity.sn,
                entity.userName,
                entity.passWord
            )
        )
    }

    /**
     * Ends the refresh animation first, then updates each row independently, so a field with an
     * unknown code only leaves its own row untouched.
     */
    override fun showArcDeviceInfo(arcDeviceInfo: ArcDeviceInfo) {
        stopRefresh()
        updateCellularSignal(arcDeviceInfo.getCellulIntensity())
        updateWifiSignal(arcDeviceInfo.getWifiIntensity())
        updateBattery(arcDeviceInfo.batteryPercent, arcDeviceInfo.powerType)
        updateTamper(arcDeviceInfo.tamper.toInt())
        updatePowerSupply(arcDeviceInfo.powerType)
        updateCellularState(arcDeviceInfo.cellularState)
        updateWifiState(arcDeviceInfo.wifiState)
        updateEthState(arcDeviceInfo.ethState)
        updateSimInfo(arcDeviceInfo.simInfo)
        updateVersion(arcDeviceInfo.version)
        // The capability JSON is parsed again on every refresh from the stored entity's caps
        // string.
        updateCaps(Gsoner.getInstance().fromJson(deviceEntity!!.caps, DeviceCaps::class.java))
    }


    private fun stopRefresh() {
        // SmartRefreshLayout closes the header after an 800 ms delay instead of immediately.
        refreshLayout?.finishRefresh(800)
    }

    private fun updateBattery(batteryPercent: Int, powerType: Int) {
        // A power type of 0 shows the offline battery icon whatever the percentage is, matching
        // the battery icon shown as not supplying in updatePowerSupply.
        if (deviceEntity == null || powerType == 0) {
            binding.batteryView.setRightIvViewIcon(DrawableRes2.alarmbox_body_electricity_offline)
        } else {
            var batteryIcon = DrawableRes2.alarmbox_body_electricity_5_n
            // Example: 75 falls in 61..80 and gives the level-4 icon. Anything at or below 20,
            // including negative values or values above 100, falls through to the lowest icon.
            if (batteryPercent in 81..100) {
                batteryIcon = DrawableRes2.alarmbox_body_electricity_5_n
            } else if (batteryPercent in 61..80) {
                batteryIcon = DrawableRes2.alarmbox_body_electricity_4_n
            } else if (batteryPercent in 41..60) {
                batteryIcon = DrawableRes2.alarmbox_body_electricity_3_n
            } else if (batteryPercent in 21..40) {
                batteryIcon = DrawableRes2.alarmbox_body_electricity_2_n
            } else {
                batteryIcon = DrawableRes2.alarmbox_body_electricity_1_n
            }
            binding.batteryView.setRightIvViewIcon(batteryIcon)
        }
    }

    private fun updateCellularSignal(cellulIntensity: Int) {
        var cellularSignalIcon = DrawableRes2.alarmbox_body_signal_fail_n
        // Levels 1 and 2 share the weakest icon. Example: 3 gives signal_2. A value of 0, 6 or
        // anything outside 1..5 keeps the failure icon.
        when (cellulIntensity) {
            1, 2 -> cellularSignalIcon = DrawableRes2.alarmbox_body_signal_1_n
            3 -> cellularSignalIcon = DrawableRes2.alarmbox_body_signal_2_n

            4 -> cellularSignalIcon = DrawableRes2.alarmbox_body_signal_3_n

            5 -> cellularSignalIcon = DrawableRes2.alarmbox_body_signal_4_n
        }
        binding.cellularSignalView.setRightIvViewIcon(cellularSignalIcon)
    }

    private fun updateWifiSignal(wifiIntensity: Int) {
        var wifiSignalIcon = DrawableRes2.alarmbox_body_wifi_fail_n
        // Same mapping as the cellular signal: 1–2, 3, 4 and 5 give wifi_1 to wifi_4, and every
        // other value gives the failure icon.
        when (wifiIntensity) {
            1, 2 -> wifiSignalIcon = DrawableRes2.alarmbox_body_wifi_1_n
            3 -> wifiSignalIcon = DrawableRes2.alarmbox_body_wifi_2_n

            4 -> wifiSignalIcon = DrawableRes2.alarmbox_body_wifi_3_n

            5 -> wifiSignalIcon = DrawableRes2.alarmbox_body_wifi_4_n
        }

        binding.wifiSignalView.setRightIvViewIcon(wifiSignalIcon)
    }

    private fun updatePowerSupply(powerType: Int) {
        // Types: 0 gives plug only, 1 gives battery only, 2 gives both. An unknown type leaves
        // both icons as they were before.
        when (powerType) {
            0 -> {
                binding.plugSupplyIcon.setImageResource(DrawableRes2.alarmbox_body_plug_supply_n)
                binding.batterySupplyIcon.setImageResource(DrawableRes2.alarmbox_body_battery_nosupply_n)
            }

            1 -> {
                binding.plugSupplyIcon.setImageResource(DrawableRes2.alarmbox_body_plug_nosupply_n)
                binding.batterySupplyIcon.setImageResource(DrawableRes2.alarmbox_body_battery_supply_n)
            }

            2 -> {
                binding.plugSupplyIcon.setImageResource(DrawableRes2.alarmbox_body_plug_supply_n)
                binding.batterySupplyIcon.setImageResource(DrawableRes2.alarmbox_body_battery_supply_n)
            }
        }
    }

    private fun updateTamper(tamper: Int) {
        // Only 0 and 1 change the icon, so an unexpected code keeps the previous refresh's state.
        when (tamper) {
            0 -> binding.tamperView.setRightIvViewIcon(DrawableRes2.alarmbox_body_normal_n)
            1 -> binding.tamperView.setRightIvViewIcon(DrawableRes2.alarmbox_body_abnormal_n)
        }
    }

    private fun updateWifiState(wifiState: String?) {
        // A case-insensitive match, so "CONNECT" also counts. Null or any other text shows
        // disconnected.
        val flag: Boolean = "Connect".equals(wifiState, ignoreCase = true)
        if (flag) {
            binding.wifiStateView.setRightIvViewIcon(DrawableRes2.alarmbox_body_connect_n)
        } else {
            binding.wifiStateView.setRightIvViewIcon(DrawableRes2.alarmbox_body_disconnect_n)
        }
    }

    private fun updateEthState(ethState: String?) {
        val flag: Boolean = "Connect".equals(ethState, ignoreCase = true)
        if (flag) {
            binding.ethStateView.setRightIvViewIcon(DrawableRes2.alarmbox_body_connect_n)
        } else {
            binding.ethStateView.setRightIvViewIcon(DrawableRes2.alarmbox_body_disconnect_n)
        }
    }

    private fun updateVersion(version: String?) {
        // A null or empty version keeps the text from the previous refresh.
        if (StringUtils.notNullNorEmpty(version)) {
            binding.versionView.setRightTvViewText(version)
        }
    }

    private fun updateCellularState(cellularState: String?) {
        val flag: Boolean = "Connect".equals(cellularState, ignoreCase = true)
        if (flag) {
            binding.cellularStateView.setRightIvViewIcon(DrawableRes2.alarmbox_body_connect_n)
        } else {
            binding.cellularStateView.setRightIvViewIcon(DrawableRes2.alarmbox_body_disconnect_n)
        }
    }

    // The parsed capabilities currently change nothing on the page.
    private fun updateCaps(deviceCaps: DeviceCaps) {
    }

    override fun hideArcDeviceInfo() {
        stopRefresh()
        showToastInfo(StringRes2.mobile_common_bec_device_offline)
    }

    override fun showArcDeviceEmpty() {
        stopRefresh()
        showToast(StringRes2.web_cos_errorcode_DC10020411)
    }

    /**
     * Only the first two entries are read. A list with fewer than two entries is treated as having
     * no SIM.
     */
    private fun updateSimInfo(simInfos: List<SimInfoBean>) {
        if (simInfos.size > 1) {
            // Status is compared case-sensitively against "Online".
            val sim1Online = "Online" == simInfos[0].status
            val sim2Online = "Online" == simInfos[1].status
            var pinSwitch: Boolean? = null
            if (sim1Online && sim2Online) {
                // With both SIMs online, the PIN row follows SIM 1 when its state is known and
                // falls back to SIM 2. Example: SIM 1 "Other", SIM 2 "PINLock" gives the locked
                // icon.
                if (getPinLockState(simInfos[0]) != null) {
                    pinSwitch = getPinLockState(simInfos[0])
                } else if (getPinLockState(simInfos[1]) != null) {
                    pinSwitch = getPinLockState(simInfos[1])
                }
                binding.sim1Icon.visibility = View.VISIBLE
                binding.sim1Icon.setImageResource(DrawableRes2.alarmbox_body_sim1_n)
                binding.sim2Icon.visibility = View.VISIBLE
                binding.sim2Icon.setImageResource(DrawableRes2.alarmbox_body_sim2_n)
            } else if (sim1Online) {
                pinSwitch = getPinLockState(simInfos[0])
                binding.sim1Icon.visibility = View.VISIBLE
                binding.sim1Icon.setImageResource(DrawableRes2.alarmbox_body_sim1_n)
                binding.sim2Icon.visibility = View.GONE
            } else if (sim2Online) {
                pinSwitch = getPinLockState(simInfos[1])
                binding.sim1Icon.visibility = View.GONE
                binding.sim2Icon.visibility = View.VISIBLE
                binding.sim2Icon.setImageResource(DrawableRes2.alarmbox_body_sim2_n)
            } else {
                binding.sim1Icon.visibility = View.VISIBLE
                binding.sim1Icon.setImageResource(DrawableRes2.alarmbox_body_nosim_n)
                binding.sim2Icon.visibility = View.GONE
            }
            // The PIN row is visible only when the chosen SIM reports a recognised PIN status.
            binding.simPinView.visibility = if (pinSwitch != null) View.VISIBLE else View.GONE
            if (pinSwitch != null) {
                binding.simPinView.setRightIvViewIcon(if (pinSwitch) DrawableRes2.alarmbox_body_sim_pin_lock else DrawableRes2.alarmbox_body_sim_pin_unlock)
            }
        } else {
            binding.simPinView.showByFlag(false)
            binding.sim1Icon.visibility = View.VISIBLE
            binding.sim1Icon.setImageResource(DrawableRes2.alarmbox_body_nosim_n)
            binding.sim2Icon.visibility = View.GONE
        }
    }

    /**
     * Maps "PINLock" to locked (true) and "Exist" to unlocked (false). Any other text, including
     * null, gives null, which hides the PIN row.
     */
    private fun getPinLockState(simInfo: SimInfoBean): Boolean? {
        return when (simInfo.pinStatus) {
            "PINLock" -> true
            "Exist" -> false
            else -> null
        }
    }

    // Pull-to-refresh requests the device status again.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Throws if no device was passed in the launch bundle, because deviceEntity is asserted
        // non-null.
        requestArcInfo(deviceEntity!!)
    }
}
