/*
 * Views and edits a device's wired network settings. On start, the WiredNetworkPresenter reads the
 * launching intent and loads the current settings. Those settings come back through showWiredNet,
 * which fills the fields and sets the DHCP toggle. Through updateDhcpState, the toggle decides
 * whether the address fields can be edited. Saving builds an ArcWiredNetWorkBean from the fields
 * and hands it to the presenter, and hideWiredNet closes the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.widget.Toast
import com.mm.android.alarmgatewaymodule.databinding.ActivityArcWiredNetworkSettingBinding
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.WiredNetworkPresenter
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.contract.WiredNetPresenter
import app.contract.WiredNetView

class ArcWiredNetWorkSettingActivity<T : WiredNetPresenter> : BaseMvpActivity<T>(),
    WiredNetView {
    private lateinit var binding: ActivityArcWiredNetworkSettingBinding
    override fun initData() {
        mPresenter.dispatchIntentData(intent)
        // This runs after dispatchIntentData, so the presenter has the launch data before it
        // loads.
        mPresenter.loadWiredNet()
    }

    override fun initLayout() {
        binding = ActivityArcWiredNetworkSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        mPresenter = WiredNetworkPresenter(this, this) as T
    }

    override fun initView() {
        binding.title.initView(
            DrawableRes.mobile_common_title_back,
            StringRes.common_save,
            StringRes.web_cos_network_setting_network
        )

        // The callback gets a position: 0 closes the screen, 1 does nothing, and 2 saves.
        binding.title.setOnTitleClickListener {
            when (it) {
                0 -> finish()
                1 -> {}
                2 -> {
                    // DHCP enabled: save without validating the fields
                    if (binding.dhcpItem.getRightIvView().isSelected) {
                        // The bean is built from whatever the fields hold, even though they are
                        // disabled while DHCP is on.
                        val arcWiredNetWorkBean = ArcWiredNetWorkBean()
                        arcWiredNetWorkBean.isDhcpEnable = binding.dhcpItem.getRightIvView().isSelected
                        arcWiredNetWorkBean.ipAddress = binding.ipEdit.text.trim().toString()
                        arcWiredNetWorkBean.subnetMask = binding.subnetEdit.text.trim().toString()
                        arcWiredNetWorkBean.defaultGateway = binding.gatewayEdit.text.trim().toString()
                        // The DNS list always holds two entries, DNS 1 then DNS 2, and either may
                        // be an empty string.
                        val arrayList = ArrayList<String>()
                        arrayList.add(binding.dns1Edit.text.trim().toString())
                        arrayList.add(binding.dns2Edit.text.trim().toString())
                        arcWiredNetWorkBean.dnsServers = arrayList
                        mPresenter.saveWiredNet(arcWiredNetWorkBean)
                    } else {
                        // With DHCP off, IP, subnet, gateway and DNS 1 must each pass
                        // StringHelper.isIP, and DNS 2 must pass isValidDns2. One failing field
                        // blocks the whole save.
                        if (StringHelper.isIP(binding.ipEdit.text.trim().toString()) &&
                            StringHelper.isIP(binding.subnetEdit.text.trim().toString()) &&
                            StringHelper.isIP(binding.gatewayEdit.text.trim().toString()) &&
                            StringHelper.isIP(binding.dns1Edit.text.trim().toString()) &&
                            isValidDns2(binding.dns2Edit.text.trim().toString())
                        ) {
                            val arcWiredNetWorkBean = ArcWiredNetWorkBean()
                            arcWiredNetWorkBean.isDhcpEnable = binding.dhcpItem.getRightIvView().isSelected
                            arcWiredNetWorkBean.ipAddress = binding.ipEdit.text.trim().toString()
                            arcWiredNetWorkBean.subnetMask = binding.subnetEdit.text.trim().toString()
                            arcWiredNetWorkBean.defaultGateway = binding.gatewayEdit.text.trim().toString()
                            val arrayList = ArrayList<String>()
                            arrayList.add(binding.dns1Edit.text.trim().toString())
                            arrayList.add(binding.dns2Edit.text.trim().toString())
                            arcWiredNetWorkBean.dnsServers = arrayList
                            mPresenter.saveWiredNet(arcWiredNetWorkBean)
                        } else {
                            // This toast is shown when any field fails, and nothing is sent to the
                            // presenter.
                            showToastInfo(
                                StringRes.Device_Ip_address_error,
                                Toast.LENGTH_SHORT
                            )
                        }
                    }
                }
            }
        }
        binding.title.setTextColorRight(ColorRes.color_common_default_main_bg)

        binding.dhcpItem.setRightIconClickListener {
            // The current icon state is inverted, so each tap flips DHCP on or off.
            val selected = !binding.dhcpItem.getRightIvView().isSelected
            updateDhcpState(selected)
        }
    }

    /**
     * Keeps the DHCP icon and the six fields in step. When selected, it disables IP, subnet,
     * gateway, both DNS fields and MAC, and dims their layouts to half opacity. When unselected,
     * it enables them at full opacity.
     */
    private fun updateDhcpState(isSelected: Boolean) {
        binding.dhcpItem.getRightIvView().isSelected = isSelected
        if (isSelected) {
            binding.ipEdit.isEnabled = false
            binding.ipLayout.alpha = 0.5f
            binding.subnetEdit.isEnabled = false
            binding.subnetLayout.alpha = 0.5f
            binding.gatewayEdit.isEnabled = false
            binding.gatewayLayout.alpha = 0.5f
            binding.dns1Edit.isEnabled = false
            binding.dns1Layout.alpha = 0.5f
            binding.dns2Edit.isEnabled = false
            binding.dns2Layout.alpha = 0.5f
            binding.macEdit.isEnabled = false
            binding.macLayout.alpha = 0.5f
        } else {
            binding.ipEdit.isEnabled = true
            binding.ipLayout.alpha = 1f
            binding.subnetEdit.isEnabled = true
            binding.subnetLayout.alpha = 1f
            binding.gatewayEdit.isEnabled = true
            binding.gatewayLayout.alpha = 1f
            binding.dns1Edit.isEnabled = true
            binding.dns1Layout.alpha = 1f
            binding.dns2Edit.isEnabled = true
            binding.dns2Layout.alpha = 1f
            binding.macEdit.isEnabled = true
            binding.macLayout.alpha = 1f
        }
    }

    /**
     * The presenter calls this to close the screen.
     */
    override fun hideWiredNet() {
        finish()
    }

    override fun showWiredNet(bean: ArcWiredNetWorkBean?) {
        // A null bean leaves the fields unchanged.
        bean?.run {
            binding.dhcpItem.getRightIvView().isSelected = bean.isDhcpEnable
            binding.ipEdit.setText(bean.ipAddress)
            binding.subnetEdit.setText(bean.subnetMask)
            binding.gatewayEdit.setText(bean.defaultGateway)
            // dnsServers is expected to hold at least two entries: index 0 fills DNS 1 and index 1
            // fills DNS 2.
            binding.dns1Edit.setText(bean.dnsServers[0])
            binding.dns2Edit.setText(bean.dnsServers[1])
            binding.macEdit.setText(bean.physicalAddress)
            // This is applied after the text is set, so the fields' enabled state and opacity
            // match the loaded DHCP flag.
            updateDhcpState(bean.isDhcpEnable)
        }
    }

    fun isValidDns2(dns: String): Boolean {
        if (dns == "0.0.0.0") return true
        return StringHelper.isIP(dns)
    }
}
