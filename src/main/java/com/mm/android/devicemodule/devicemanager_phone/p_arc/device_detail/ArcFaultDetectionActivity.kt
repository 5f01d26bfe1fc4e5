/*
 * Shows a device's fault-detection switches and its system integrity check, and sends the user's
 * changes to the presenter. initData reads the serial, capabilities and device entity from the
 * intent. It then reveals the rows the capabilities list, wires the listeners and asks the
 * presenter for the fault status and the cloud device. A tap on a switch never flips it here: it
 * sends the inverted current state, and the switch changes only when the presenter calls back
 * through showFaultBean, showFaultCatalog, setFaultState, showSystemCheck or setArmState.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.view.View
import android.widget.TextView
import app.contract.CloudDevicePresenter
import app.contract.FaultStatusView
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.resources3.ResourceIds2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceConfigPresenter2
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxFaultBean
import com.mm.android.mobilecommon.entity.arc.SystemCheckInfo
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView
import org.apache.commons.lang3.BooleanUtils

/**
 * Arc Fault Detection Activity
 */
class ArcFaultDetectionActivity<T : CloudDevicePresenter> :
    BaseMvpActivity<T>(),
    FaultStatusView {

    private var commonTitle: CommonTitle? = null

    /**
     * Read from the "deviceSN" extra; it identifies the device in queryFaultStatus and every
     * setFaultConfig call.
     */
    private var deviceSn: String? = null
    /**
     * Fault rows; the shown code only ever makes them visible, in showSupportedFaultItems, and
     * never hides them.
     */
    private var powerFaultEnable: DHBasicTextView? = null
    private var chassisIntrusionEnable: DHBasicTextView? = null
    private var p2pOfflineEnable: DHBasicTextView? = null
    private var wifiFaultEnable: DHBasicTextView? = null
    private var mobileNetFaultEnable: DHBasicTextView? = null
    private var rfJammingEnable: DHBasicTextView? = null
    private var arcOfflineEnable: DHBasicTextView? = null
    /**
     * The right icon turns the cloud integrity check on or off, and the right text acts as a retry
     * for refreshing the cloud device.
     */
    private var integrityCheckArea: DHBasicTextView? = null
    private var integrityCheckTip: TextView? = null
    /**
     * Shown only while the integrity check is on and the capabilities report ArmingWithFault as
     * true.
     */
    private var faultArmEnable: DHBasicTextView? = null
    /**
     * Read once in initData and consulted again whenever the integrity state arrives, to decide
     * whether the arming row may appear.
     */
    private var deviceCaps: DeviceCaps? = null
    private var device: DeviceEntity? = null

    /**
     * Constants for fault operation types
     */
    private val powerFaultKey = "powerFault"
    /**
     * Each key is sent as the fault catalog in setFaultConfig and matched exactly, case included,
     * in showFaultCatalog, so both uses must keep the same string.
     */
    private val chassisIntrusionKey = "chassisIntrusion"
    private val p2pOfflineKey = "p2POffline"
    private val mobileNetFaultKey = "mobileNetFault"
    private val wiredAndWifiKey = "wiredAndWifi"
    private val rfJammingKey = "RFJamming"
    private val arcOfflineKey = "arcOffline"

    override fun initLayout() {
        setContentView(ResourceIds2.activity_fault_detection)
    }

    /**
     * commonTitle must be assigned before initTitle, which dereferences it with !!.
     */
    override fun initView() {
        commonTitle = findViewById(IdRes2.title)
        initTitle()
        powerFaultEnable = findViewById(IdRes2.power_fault_enable)
        chassisIntrusionEnable = findViewById(IdRes2.chassis_intrusion_enable)
        p2pOfflineEnable = findViewById(IdRes2.p2p_offline_enable)
        wifiFaultEnable = findViewById(IdRes2.wifi_fault_enable)
        mobileNetFaultEnable = findViewById(IdRes2.mobile_net_fault_enable)
        rfJammingEnable = findViewById(IdRes2.rf_jamming)
        arcOfflineEnable = findViewById(IdRes2.arc_offline)
        integrityCheckArea = findViewById(IdRes2.system_integrity_check_area)
        integrityCheckTip = findViewById(IdRes2.system_integrity_check_tip)
        faultArmEnable = findViewById(IdRes2.fault_arm_enable)
    }

    /**
     * Relies on the views from initView, because showSupportedFaultItems and the listeners act on
     * them.
     */
    override fun initData() {
        deviceSn = intent.getStringExtra("deviceSN")
        deviceCaps =
            intent.getSerializableExtra("deviceCaps") as DeviceCaps
        device =
            intent.getSerializableExtra(AppConstant.DEVICE) as DeviceEntity?
        showSupportedFaultItems(deviceCaps!!)
        setClickListeners()
        // Both queries run only when the device extra is present, and deviceSn must then be
        // non-null too.
        device?.let {
            mPresenter.queryFaultStatus(deviceSn!!)
            mPresenter.refreshCloudDevice(it)
        }
    }

    /**
     * The activity is passed as both constructor arguments, and the result is cast unchecked to T.
     */
    override fun initPresenter() {
        mPresenter =
            DeviceConfigPresenter2(
                this,
                this
            ) as T
    }

    /**
     * Set click listeners for all clickable components
     */
    private fun setClickListeners() {
        // Sends the negation of the icon's current state, so an icon showing on sends false; the
        // icon itself flips later, when showFaultCatalog reports this key.
        powerFaultEnable?.setRightIconClickListener { v ->
            mPresenter.setFaultConfig(
                deviceSn,
                powerFaultKey,
                !powerFaultEnable?.getRightIvSelect()!!
            )
        }

        chassisIntrusionEnable?.setRightIconClickListener { v ->
            mPresenter.setFaultConfig(
                deviceSn,
                chassisIntrusionKey,
                !chassisIntrusionEnable?.getRightIvSelect()!!
            )
        }

        p2pOfflineEnable?.setRightIconClickListener { v ->
            mPresenter.setFaultConfig(
                deviceSn,
                p2pOfflineKey,
                !p2pOfflineEnable?.getRightIvSelect()!!
            )
        }

        wifiFaultEnable?.setRightIconClickListener { v ->
            mPresenter.setFaultConfig(
                deviceSn,
                wiredAndWifiKey,
                !wifiFaultEnable?.getRightIvSelect()!!
            )
        }

        mobileNetFaultEnable?.setRightIconClickListener { v ->
            mPresenter.setFaultConfig(
                deviceSn,
                mobileNetFaultKey,
                !mobileNetFaultEnable?.getRightIvSelect()!!
            )
        }

        rfJammingEnable?.setRightIconClickListener { v ->
            mPresenter.setFaultConfig(
                deviceSn,
                rfJammingKey,
                !rfJammingEnable?.getRightIvSelect()!!
            )
        }

        arcOfflineEnable?.setRightIconClickListener { v ->
            mPresenter.setFaultConfig(
                deviceSn,
                arcOfflineKey,
                !arcOfflineEnable?.getRightIvSelect()!!
            )
        }

        // The integrity check goes through setCloudEnabled with the device entity rather than the
        // serial, and its result comes back through setFaultState.
        integrityCheckArea?.setRightIconClickListener { v ->
            mPresenter.setCloudEnabled(
                !integrityCheckArea?.getRightIvSelect()!!,
                device!!
            )
        }

        // Acts as a retry: it refreshes the cloud device and shows loading in the text.
        // showFaultError replaces that text with a failure message, and setFaultState or
        // showSystemCheck hide it.
        integrityCheckArea?.getRightTvView()?.setOnClickListener { v ->
            mPresenter.refreshCloudDevice(device!!)
            integrityCheckArea!!.setLoading()
        }

        // Arming with a fault is sent through setCloudAlarmEnabled, and the new state returns
        // through setArmState.
        faultArmEnable?.setRightIconClickListener { v ->
            mPresenter.setCloudAlarmEnabled(
                !faultArmEnable?.getRightIvSelect()!!,
                device!!
            )
        }
    }

    override fun setArmState(state: Boolean) {
        faultArmEnable?.setRightIvSelect(state)
    }

    /**
     * Overwrites all seven switches from the bean, including those on rows the capabilities left
     * hidden.
     */
    override fun showFaultBean(alarmBoxFaultBean: AlarmBoxFaultBean) {
        powerFaultEnable?.setRightIvSelect(alarmBoxFaultBean.powerFaultEnable)
        chassisIntrusionEnable?.setRightIvSelect(alarmBoxFaultBean.chassisIntrusionEnable)
        p2pOfflineEnable?.setRightIvSelect(alarmBoxFaultBean.p2pOfflineEnable)
        wifiFaultEnable?.setRightIvSelect(alarmBoxFaultBean.wifiFaultEnable)
        mobileNetFaultEnable?.setRightIvSelect(alarmBoxFaultBean.mobileNetFaultEnable)
        rfJammingEnable?.setRightIvSelect(alarmBoxFaultBean.rfJamming)
        arcOfflineEnable?.setRightIvSelect(alarmBoxFaultBean.arcOffline)
    }

    /**
     * Flips the matching switch instead of setting a value, so each report toggles once. For
     * example, "RFJamming" with that switch off turns it on, and a second report turns it off
     * again. A catalog that matches no key changes nothing.
     */
    override fun showFaultCatalog(faultCfgCatalog: String) {
        when (faultCfgCatalog) {
            powerFaultKey -> {
                if (powerFaultEnable != null) {
                    powerFaultEnable!!.rightIvSelect = !powerFaultEnable!!.rightIvSelect
                }
            }

            chassisIntrusionKey -> {
                if (chassisIntrusionEnable != null) {
                    chassisIntrusionEnable!!.rightIvSelect =
                        !chassisIntrusionEnable!!.rightIvSelect
                }
            }

            p2pOfflineKey -> {
                if (p2pOfflineEnable != null) {
                    p2pOfflineEnable!!.rightIvSelect = !p2pOfflineEnable!!.rightIvSelect
                }
            }

            wiredAndWifiKey -> {
                if (wifiFaultEnable != null) {
                    wifiFaultEnable!!.rightIvSelect = !wifiFaultEnable!!.rightIvSelect
                }
            }

            mobileNetFaultKey -> {
                if (mobileNetFaultEnable != null) {
                    mobileNetFaultEnable!!.rightIvSelect =
                        !mobileNetFaultEnable!!.rightIvSelect
                }
            }

            rfJammingKey -> {
                if (rfJammingEnable != null) {
                    rfJammingEnable!!.rightIvSelect = !rfJammingEnable!!.rightIvSelect
                }
            }

            arcOfflineKey -> {
                if (arcOfflineEnable != null) {
                    arcOfflineEnable!!.rightIvSelect = !arcOfflineEnable!!.rightIvSelect
                }
            }

            else -> {}
        }
    }

    /**
     * With state true and ArmingWithFault true, the arming row is shown. With state true but the
     * capability null or false, the row keeps its current visibility. With state false, the row is
     * hidden whatever the capabilities say.
     */
    override fun setFaultState(state: Boolean) {
        integrityCheckArea?.setRightIvSelect(state)
        integrityCheckArea?.getRightTvView()?.visibility = View.GONE
        if (state) {
            integrityCheckTip?.setText(StringRes2.system_integrity_check_on_tip_new)
            integrityCheckTip?.setTextColor(
                resources.getColor(ColorRes.color_common_level2_text)
            )
            // BooleanUtils.isTrue yields false for null, so missing capabilities or a missing
            // feature count as unsupported.
            val fault = deviceCaps?.supSystemStatusCheckFeatures?.ArmingWithFault
            if (BooleanUtils.isTrue(fault)) {
                faultArmEnable?.visibility = View.VISIBLE
            }
        } else {
            integrityCheckTip?.setText(StringRes2.system_integrity_check_off_tip)
            integrityCheckTip?.setTextColor(
                resources.getColor(
                    ColorRes.color_common_btn_delete_bg_h
                )
            )
            faultArmEnable?.visibility = View.GONE
        }
    }

    /**
     * Show fault detection items based on device capabilities
     */
    private fun showSupportedFaultItems(deviceCaps: DeviceCaps) {
        // Matching is by substring, so any item containing "PowerFault" reveals that row. One item
        // can reveal several rows, and an empty list reveals none.
        val supportedItems = deviceCaps.supFaultDetectionItems
        for (item in supportedItems) {
            if (item.contains("PowerFault")) powerFaultEnable?.visibility = View.VISIBLE
            if (item.contains("ChassisIntruded")) chassisIntrusionEnable?.visibility =
                View.VISIBLE

            if (item.contains("CloudPlatform")) p2pOfflineEnable?.visibility = View.VISIBLE
            if (item.contains("WiredAndWifiNetworkFailure")) wifiFaultEnable?.visibility =
                View.VISIBLE

            if (item.contains("MobileNetworkFailure")) mobileNetFaultEnable?.visibility =
                View.VISIBLE

            if (item.contains("RFJamming")) rfJammingEnable?.visibility = View.VISIBLE
            if (item.contains("ARCOffline")) arcOfflineEnable?.visibility = View.VISIBLE
        }
    }

    /**
     * Only id 0 closes the screen; every other title id is ignored.
     */
    private fun onTitleBackClick(stringId: Int) {
        if (stringId == 0) {
            finish()
        }
    }

    private fun initTitle() {
        // Only the left slot gets an icon, the back drawable; the two zeros leave the other slots
        // without one.
        commonTitle!!.initView(DrawableRes2.mobile_common_title_back, 0, 0)
        commonTitle!!.setTitleTextCenter(getString(StringRes2.system_integrity_check))
        commonTitle!!.setOnTitleClickListener { stringId: Int ->
            onTitleBackClick(
                stringId
            )
        }
    }

    /**
     * Always shows the same retry message in the integrity row's right text, whatever errorTip
     * holds.
     */
    override fun showFaultError(errorTip: String) {
        integrityCheckArea!!.setLoadFailMsg(getString(StringRes2.try_once_more))
    }

    /**
     * Applies the same integrity and arming-visibility rules as setFaultState. It also sets the
     * arming switch from info, even while that row is hidden.
     */
    override fun showSystemCheck(info: SystemCheckInfo) {
        integrityCheckArea?.setRightIvSelect(info.systemStatusCheckEnable)
        integrityCheckArea?.getRightTvView()?.visibility = View.GONE
        if (info.systemStatusCheckEnable) {
            integrityCheckTip?.setText(StringRes2.system_integrity_check_on_tip_new)
            integrityCheckTip?.setTextColor(
                resources.getColor(ColorRes.color_common_level2_text)
            )
            val fault = deviceCaps?.supSystemStatusCheckFeatures?.ArmingWithFault
            if (BooleanUtils.isTrue(fault)) {
                faultArmEnable?.visibility = View.VISIBLE
            }
        } else {
            integrityCheckTip?.setText(StringRes2.system_integrity_check_off_tip)
            integrityCheckTip?.setTextColor(
                resources.getColor(
                    ColorRes.color_common_btn_delete_bg_h
                )
            )
            faultArmEnable?.visibility = View.GONE
        }
        faultArmEnable?.setRightIvSelect(info.systemStatusCheckArmingWithFault)
    }
}
