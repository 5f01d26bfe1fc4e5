/*
 * Drives a screen for editing a device's wired network settings: DHCP and DNS toggles, address
 * fields, and a save action. Two view model streams feed it. One reports manual mode and controls
 * the manual DNS block. The other delivers the config bean and enables the save label. Toggle
 * changes re-run updateFieldStates, which sets toggle and field enablement from those flags.
 * Saving checks the address fields first (DNS fields only while enabled), then refreshes the bean
 * and hands it to the view model; only a successful save opens the online-wait screen and closes
 * this one.
 */
package com.ralrevel.add_device.ui.arc

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.databinding.SmbAddDeviceWiredNetworkConfigActivityBinding
import com.ralrevel.add_device.sdk.nearby.ArcWiredConfigBean
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.galtedex.core.utils.clickWithTrigger

class WiredNetworkConfigActivity : BaseVMActivity<SmbAddDeviceWiredNetworkConfigActivityBinding, BaseAddViewModel>(
    SmbAddDeviceWiredNetworkConfigActivityBinding::inflate) {

    /**
     * Latest bean from wiredConfigData, kept so saveConfig can refresh and pass it on; it stays
     * null until the first emission.
     */
    private var nearbyCallback: ArcWiredConfigBean? = null

    companion object {

        /**
         * No extras are sent; the screen gets its state through viewModel.loadConfig in initView.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, WiredNetworkConfigActivity::class.java),
            )
        }
    }


    override fun getTitleResId(): Int? {
        return StringResourceIds.web_cos_network_cable_connect_status
    }

    private val viewModel:WiredNetworkConfigViewModel by viewModels()

    /**
     * Mirrors manualModeData so updateFieldStates can require manual mode before it shows the
     * manual DNS layout or enables the DNS fields.
     */
    private var manualMode = false

    /**
     * Returns the same delegated instance this activity observes, so the base class and this
     * screen share one view model.
     */
    override fun createViewModel(): BaseAddViewModel {
        return viewModel
    }

    override fun initObserver() {
        super.initObserver()
        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.result.observe(this) {
            this.manualMode = it
            actViewBinding.dnsManualItem.isVisible = it
        }

        // Each new bean enables the save label and is refreshed at once.
        viewModel.config.observe(this) {
            actViewBinding.tvGo.isEnabled = true
            this.nearbyCallback = it
            nearbyCallback?.refresh()
        }

    }


    override fun initData() {

    }

    override fun initView() {
        actViewBinding.dhcpTb.setOnCheckedChangeListener { _, isChecked ->
            updateFieldStates(!isChecked, !actViewBinding.dnsTb.isChecked)
        }

        actViewBinding.dnsTb.setOnCheckedChangeListener { _, isChecked ->
            updateFieldStates(!actViewBinding.dhcpTb.isChecked, !isChecked)
        }

        // Starting state, for example: both toggles checked, the DNS toggle disabled, manual layout hidden,
        // and IP, mask, gateway and MAC views enabled at full opacity; DNS views are left as
        // inflated.
        updateFieldStates(false, false)

        viewModel.loadConfig()

        actViewBinding.tvGo.clickWithTrigger {
            saveConfig()
        }

    }

    private fun updateFieldStates(isEnable: Boolean, manualEnable: Boolean) {
        // Toggle checked states follow the flags; only the DNS toggle's enabled state follows
        // isEnable.
        actViewBinding.dhcpTb.isChecked  = !isEnable
        actViewBinding.dhcpTb.isEnabled = true
        actViewBinding.dnsTb.isChecked = !manualEnable
        actViewBinding.dnsTb.isEnabled = isEnable
        actViewBinding.dnsManualItem.isVisible = isEnable && manualMode

        if (isEnable) {
            setViewsEnabled(false,
                actViewBinding.tvIp, actViewBinding.etIp,
                actViewBinding.tvSubnetMask, actViewBinding.etSubnetMask,
                actViewBinding.tvGetway, actViewBinding.etGetway,
                actViewBinding.tvMacKey, actViewBinding.tvMac
            )

            // DNS fields are enabled only when manualEnable and manualMode are both true;
            // otherwise they are dimmed.
            setViewsEnabled(manualEnable && manualMode,
                actViewBinding.tvDns, actViewBinding.etDns,
                actViewBinding.tvDns2, actViewBinding.etDns2
            )
        } else {
            setViewsEnabled(true,
                actViewBinding.tvIp, actViewBinding.etIp,
                actViewBinding.tvSubnetMask, actViewBinding.etSubnetMask,
                actViewBinding.tvGetway, actViewBinding.etGetway,
                actViewBinding.tvMacKey, actViewBinding.tvMac
            )
        }
    }

    private fun saveConfig() {
        // Checks run in order and stop at the first failure; one toast covers every field, and
        // nothing is saved.
        if (!AddDeviceUtil.isValidIpAddress(actViewBinding.etIp.text.trim().toString())
            || !AddDeviceUtil.isValidIpAddress(actViewBinding.etSubnetMask.text.trim().toString())
            || !AddDeviceUtil.isValidIpAddress(actViewBinding.etGetway.text.trim().toString())
            || (actViewBinding.etDns.isEnabled && !AddDeviceUtil.isValidIpAddress(actViewBinding.etDns.text.trim().toString()))
            || (actViewBinding.etDns2.isEnabled && !isValidOrZeroIp(actViewBinding.etDns2.text.trim().toString()))
        ) {
            // 显示错误提示
            toast(StringResourceIds.Device_Ip_address_error)
            return
        }



        // Refreshed again right before saving; if no bean has arrived yet, null is passed on
        // unchanged.
        nearbyCallback?.refresh()
        viewModel.saveWiredConfig(nearbyCallback) { success ->
            if (success) {
                toast(StringResourceIds.common_msg_save_cfg_success)
                WiredOnlineWaitActivity.start(this)
                finish()
            } else {
                toast(StringResourceIds.common_msg_save_cfg_failed)
            }
        }


    }


    /**
     * Disabled views are also dimmed to half opacity, so the greyed look always matches isEnable.
     */
    private fun setViewsEnabled(isEnable: Boolean, vararg views: View) {
        views.forEach { view ->
            if (isEnable) {
                view.isEnabled = true
                view.alpha = 1.0f
            } else {
                view.isEnabled = false
                view.alpha = 0.5f
            }
        }
    }

    private fun isValidOrZeroIp(ip: String): Boolean {
        return ip == "0.0.0.0" || AddDeviceUtil.isValidIpAddress(ip)
    }

}
