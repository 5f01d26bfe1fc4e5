/*
 * Shows a device's Wi-Fi network screen. It inflates its view binding, sets the title and back
 * button, and hands the work to a WifiListPresenter2 built around itself. That presenter first
 * reads the launching intent and then refreshes devices.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.view.View
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcNetworkSettingWifiBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.WifiListPresenter2
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.contract.DeviceRefreshPresenter
import app.contract.EmptyView

class ArcNetworkSettingWifiActivity<T : DeviceRefreshPresenter> : BaseMvpActivity<T>(), EmptyView,
    View.OnClickListener {
    private lateinit var binding: ActivityArcNetworkSettingWifiBinding

    override fun initData() {
        // The intent is read before the refresh, so the presenter has its launch data first. Both
        // calls need mPresenter to be set already by initPresenter.
        mPresenter.dispatchIntentData(intent)
        mPresenter.refreshDevices()
    }

    override fun initLayout() {
        binding = ActivityArcNetworkSettingWifiBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        mPresenter = WifiListPresenter2(this, this) as T
    }

    override fun initView() {
        binding.title.titleCenter.setText(StringRes.device_wifi_network)
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes.title_btn_back)
        binding.title.titleLeftImage.setOnClickListener {
            finish()
        }
        binding.wifiLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
        }
    }
}
