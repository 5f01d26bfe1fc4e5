/*
 * Offers a network settings menu for a device with wired, wireless and cellular entries. initData
 * reads the "device" extra to decide whether the cellular row shows and to dim the rows of an
 * offline device. Each row tap forwards this screen's "deviceSN" extra to its own settings screen,
 * and the wireless screen class is supplied by AppManager2 rather than fixed here.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcNetworkSettingBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import session.AppManager2

class ArcNetWorkSettingActivity : BaseActivity() {
    private lateinit var binding: ActivityArcNetworkSettingBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityArcNetworkSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        bindEvent()
        initData()
    }

    private fun initData() {
        // The extra must be present and a Device, because the cast is non-null.
        val device = intent.getSerializableExtra("device") as Device
        val cloudDevice = device.cloudDevice
        val isSimOpen = cloudDevice.hasAbility("SIMCA")
        // When caps lists SupSIMType, a supSIMType of 0 means no SIM; otherwise models containing
        // "ARC3000H-W2" have none. The cellular row shows only with a SIM and the SIMCA ability.
        val hasSim = if (cloudDevice.caps.contains("SupSIMType")) {
            cloudDevice.deviceCaps.supSIMType != 0
        } else {
            !cloudDevice.deviceModel.contains("ARC3000H-W2")
        }
        binding.cellularItem.setVisibility(if (isSimOpen && hasSim) View.VISIBLE else View.GONE)
        // isOnline is compared as a string, ignoring case, so "FALSE" also dims the rows, while
        // any other value, null included, leaves them enabled; the wireless row is never dimmed.
        if ("false".equals(cloudDevice.isOnline, ignoreCase = true)) {
            val disabledAlpha = 0.5f
            binding.wiredItem.setEnabled(false)
            binding.wiredItem.setAlpha(disabledAlpha)
            binding.cellularItem.setEnabled(false)
            binding.cellularItem.setAlpha(disabledAlpha)
        }
    }

    private fun initView() {
        binding.title.initView(
            DrawableRes2.mobile_common_title_back,
            0,
            StringRes2.text_network_setting,
        )
        binding.title.setOnTitleClickListener { position -> onTitleClick(position) }
    }

    private fun bindEvent() {
        binding.wiredItem.setOnClickListener { view -> onWiredClick(view) }
        binding.wirelessItem.setOnClickListener { view -> onWirelessClick(view) }
        binding.cellularItem.setOnClickListener { view -> onCellularClick(view) }
    }

    private fun onCellularClick(view: View?) {
        // Read from this activity's own intent, not from the Device extra, so it is null when the
        // caller did not pass it.
        val deviceSN = intent.getStringExtra("deviceSN")
        Intent().apply {
            putExtra("deviceSN", deviceSN)
            setClass(this@ArcNetWorkSettingActivity, ArcNetworkSettingCellularActivity::class.java)
            goToActivity(this)
        }
    }

    private fun onWirelessClick(view: View?) {
        val deviceSN = intent.getStringExtra("deviceSN")
        Intent().apply {
            putExtra("deviceSN", deviceSN)
            // The target class is fetched from AppManager2 at tap time.
            setClass(
                this@ArcNetWorkSettingActivity,
                AppManager2.getInstance().getWirelessNetworkSettingActivity(),
            )
            goToActivity(this)
        }
    }

    private fun onWiredClick(view: View?) {
        val deviceSN = intent.getStringExtra("deviceSN")
        Intent().apply {
            putExtra("deviceSN", deviceSN)
            setClass(this@ArcNetWorkSettingActivity, ArcWiredNetWorkSettingActivity::class.java)
            goToActivity(this)
        }
    }

    private fun onTitleClick(position: Int) {
        if (position == 0) finish()
    }
}
