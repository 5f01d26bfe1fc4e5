/*
 * Edits the Wi-Fi password for a device. A DeviceWifiPresenter built around this activity reads
 * the launching intent and reports back through showDeviceName. The confirm text in the title
 * sends the typed password to the presenter.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.view.View
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcNetworkSettingWifiEditBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceWifiPresenter
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import app.resources2.DrawableRes2 as DrawableRes
import app.ids.ViewIds as IdRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.contract.DevicePasswordPresenter
import app.contract.DeviceNameView

class ArcNetworkSettingWifiEditActivity<T : DevicePasswordPresenter> : BaseMvpActivity<T>(),
    DeviceNameView, View.OnClickListener {
    private lateinit var binding: ActivityArcNetworkSettingWifiEditBinding

    override fun initData() {
        mPresenter.dispatchIntentData(intent)
    }

    override fun initLayout() {
        binding = ActivityArcNetworkSettingWifiEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        mPresenter = DeviceWifiPresenter(this, this) as T
    }

    override fun initView() {
        binding.title.titleCenter.setText(StringRes.device_wifi_network)
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes.title_btn_back)
        // The back image and the confirm text both route to onClick, which tells them apart by
        // view id.
        binding.title.titleLeftImage.setOnClickListener(this)
        binding.title.titleRightText.setText(StringRes.mobile_common_confirm)
        binding.title.titleRightText.visibility = View.VISIBLE
        binding.title.titleRightText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            IdRes.title_left_image -> finish()
            // Whitespace around the password is trimmed before it is passed on, so "  abc " is
            // sent as "abc".
            IdRes.title_right_text -> (mPresenter as DevicePasswordPresenter).setDevicePassword(binding.wifiPwd.text.trim().toString())
        }
    }

    /**
     * The presenter calls this, and the name is placed in the wifiName field.
     */
    override fun showDeviceName(deviceName: String?) {
        binding.wifiName.setText(deviceName)
    }
}
