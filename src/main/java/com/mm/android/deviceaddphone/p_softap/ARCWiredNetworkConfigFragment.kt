/*
 * Shows a device's wired (eth0) network settings while it is being added over soft-AP, lets the
 * user edit them, saves them and then opens the next setup screen. initView gets two view models,
 * wires the title bar and the two switches, resets the form, and then starts two asynchronous
 * requests: one for DNS auto-get support and one for the current config. Their callbacks fill
 * dnsAutoGetSupported, configBean and the fields. updateAddressFields is the one place that
 * applies switch states, DNS switch visibility and which fields are enabled. Saving checks the
 * text, writes it into the loaded bean in place, sends it through ARCWiredViewModel and, on
 * success, chooses the next screen by device type.
 */
package com.mm.android.deviceaddphone.p_softap

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import session.AppManager2
import app.deviceadd.navigation.DeviceAddNavigator
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.deviceaddbase.bean.ARCWiredConfigBean
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddbase.viewmodel.ARCExitApViewModel
import com.mm.android.deviceaddbase.viewmodel.ARCWiredViewModel
import com.mm.android.deviceaddmoudle.databinding.FragmentArcWiredNetworkConfigBinding
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.mobilecommon.widget.CommonItemView

class ARCWiredNetworkConfigFragment : BaseFragment() {

    private lateinit var binding: FragmentArcWiredNetworkConfigBinding
    private lateinit var wiredViewModel: ARCWiredViewModel
    private lateinit var exitApViewModel: ARCExitApViewModel
    /**
     * Holds the config from the last load, or null if the load failed or has not returned yet.
     * saveConfig changes its eth0 in place and sends this same object back, so bean fields the
     * form does not touch go back exactly as they were loaded.
     */
    private var configBean: ARCWiredConfigBean? = null
    /**
     * Stays false until the capability callback reports support. Until then the DNS switch is
     * hidden and, under DHCP, the DNS fields stay disabled.
     */
    private var dnsAutoGetSupported: Boolean = false

    companion object Factory {
        fun create(): Fragment {
            return ARCWiredNetworkConfigFragment()
        }
    }

    /**
     * Disabled views are also faded to half opacity so their state can be seen, and enabling them
     * restores full opacity.
     */
    private fun setViewsEnabled(enabled: Boolean, vararg views: View) {
        for (view in views) {
            if (enabled) {
                view.isEnabled = true
                view.alpha = 1f
            } else {
                view.isEnabled = false
                view.alpha = 0.5f
            }
        }
    }

    /**
     * Example: with dhcp=true, support=true and dnsGet=false, the DNS switch is shown, the IP,
     * subnet, gateway and MAC views are disabled, and the DNS fields are disabled too. With
     * dhcp=false every field is enabled and the DNS switch is hidden, whatever dnsGet is.
     */
    private fun updateAddressFields(dhcp: Boolean, dnsGet: Boolean) {
        binding.dhcpSwitch.showSwitch(true, dhcp)
        binding.dnsAutoSwitch.showSwitch(true, dnsGet)

        // Control DNS auto getter visibility based on device support
        if (dhcp && dnsAutoGetSupported) {
            binding.dnsAutoSwitch.visibility = View.VISIBLE
        } else {
            binding.dnsAutoSwitch.visibility = View.GONE
        }

        if (dhcp) {
            setViewsEnabled(
                false,
                binding.ipItem,
                binding.ipEdit,
                binding.subnetItem,
                binding.subnetEdit,
                binding.gatewayItem,
                binding.gatewayEdit,
                binding.macItem,
                binding.macText
            )
            // DNS edit fields behavior depends on dnsGet and support
            val dnsEditable = dnsGet && dnsAutoGetSupported
            setViewsEnabled(
                dnsEditable,
                binding.dns1Item,
                binding.dns1Edit,
                binding.dns2Item,
                binding.dns2Edit
            )
        } else {
            setViewsEnabled(
                true,
                binding.ipItem,
                binding.ipEdit,
                binding.subnetItem,
                binding.subnetEdit,
                binding.gatewayItem,
                binding.gatewayEdit,
                binding.dns1Item,
                binding.dns1Edit,
                binding.dns2Item,
                binding.dns2Edit,
                binding.macItem,
                binding.macText
            )
        }
    }

    /**
     * The bean arrives in a callback. A null bean only shows a toast, so the form keeps the reset
     * state from initView.
     */
    private fun requestConfigData() {
        wiredViewModel.getWiredConfig { bean ->
            configBean = bean
            if (configBean == null) {
                toast(StringRes2.common_msg_get_cfg_failed)
            } else {
                val eth0 = configBean?.params?.table?.eth0
                if (eth0 != null) {
                    // Switch states are applied before the text is filled, so the enabled fields
                    // match the loaded DHCP mode.
                    updateAddressFields(eth0.dhcpEnable, !eth0.dnsAutoGet)
                    binding.ipEdit.setText(eth0.ipAddress)
                    binding.subnetEdit.setText(eth0.subnetMask)
                    binding.gatewayEdit.setText(eth0.defaultGateway)
                    // The list may be null or hold fewer than two entries. Only the entries
                    // present are copied, and a DNS field with no entry keeps its current text.
                    val dnsServers = eth0.dnsServers
                    if (dnsServers != null) {
                        if (dnsServers.size > 0) {
                            binding.dns1Edit.setText(dnsServers[0])
                        }
                        if (dnsServers.size > 1) {
                            binding.dns2Edit.setText(dnsServers[1])
                        }
                    }
                    binding.macText.setText(eth0.physicalAddress)
                }
            }
        }
    }

    /**
     * Both view models drive one shared progress dialog, so whichever emits last decides whether
     * it shows. The observers are tied to viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    private fun subscribeUI() {
        wiredViewModel.showLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showProgressDialog(StringRes2.common_msg_wait)
            } else {
                hideProgressDialogFragment()
            }
        }

        wiredViewModel.toastTip.observe(viewLifecycleOwner) { tipId ->
            toast(tipId)
        }

        exitApViewModel.showLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showProgressDialog(StringRes2.common_msg_wait)
            } else {
                hideProgressDialogFragment()
            }
        }

        exitApViewModel.toastTip.observe(viewLifecycleOwner) { tipId ->
            toast(tipId)
        }
    }

    /**
     * The device type is matched by substring. When getConfigValue is non-empty, a type containing
     * ALARMBOX or ARC3000H goes to the step-6 gate tip. Otherwise a type containing ARC3800H must
     * first leave AP mode, and step 7 opens only from the exitApMode callback. All other types go
     * straight to step 7.
     */
    private fun navigateAfterWiredConfig() {
        val empty = TextUtils.isEmpty(AppManager2.getCurrentSession().getSessionId())
        if (!empty) {
            if (DeviceAddModel.getAddDeviceInfo().deviceType.contains(
                    DeviceAddModel.ALARMBOX
                )
            ) {
                DeviceAddNavigator.showSoftApStep6GateTip(this)
                return
            }
            if (DeviceAddModel.getAddDeviceInfo().deviceType.contains(
                    DeviceAddModel.ARC3000H
                ) ) {
                DeviceAddNavigator.showSoftApStep6GateTip(this)
                return
            }
        }

        if (DeviceAddModel.getAddDeviceInfo().deviceType.contains(
                DeviceAddModel.ARC3800H
            )
        ) {
            exitApViewModel.exitApMode {
                DeviceAddNavigator.showSoftApStep7ConfirmNet(this)
            }
        } else {
            DeviceAddNavigator.showSoftApStep7ConfirmNet(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentArcWiredNetworkConfigBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        subscribeUI()
    }

    private fun initView(view: View) {
        // Scoped to this fragment, so both view models outlive a recreated view but not the
        // fragment.
        wiredViewModel = ViewModelProvider(this).get(ARCWiredViewModel::class.java)
        exitApViewModel = ViewModelProvider(this).get(ARCExitApViewModel::class.java)

        binding.titleBar.title.setText(getString(StringRes2.text_wired_network))
        val saveBtn = binding.titleBar.saveButton
        saveBtn.visibility = View.VISIBLE
        saveBtn.setText(getString(StringRes2.common_save))
        saveBtn.setOnClickListener {
            saveConfig()
        }
        binding.titleBar.backButton.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.titleBar.backButton.setOnClickListener {
            // Back returns to soft-AP step 4 through the navigator instead of a plain back press.
            DeviceAddNavigator.returnToSoftApStep4(fragmentManager)
        }

        // DHCP and DNS auto-get follow the same behavior: they simply toggle switch state
        binding.dhcpSwitch.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                // isOpen is current state
                val newDhcp = !isOpen
                updateAddressFields(newDhcp, binding.dnsAutoSwitch.switchOpen)
            }
        })

        binding.dnsAutoSwitch.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                val newDns = !isOpen
                // Same as the DHCP switch, but the other way round: the new DNS state is the
                // inverse of isOpen, and the DHCP state is read from its view.
                updateAddressFields(binding.dhcpSwitch.switchOpen, newDns)
            }
        })

        // Resets the form before any device data arrives: all fields are editable and the DNS
        // switch is hidden.
        updateAddressFields(false, false)

        // query device capability once to determine if DNS auto-get should be visible
        loadDnsAutoGetCaps()

        // This and the capability request finish in no fixed order, so either callback may run
        // first.
        requestConfigData()
    }

    private fun isValidDns(address: String): Boolean {
        if (address == "0.0.0.0") {
            return true
        }
        return StringHelper.isIP(address)
    }

    private fun saveConfig() {
        val ipAddress = binding.ipEdit.text.trim().toString()
        val subnetMask = binding.subnetEdit.text.trim().toString()
        val gateway = binding.gatewayEdit.text.trim().toString()
        val dns1 = binding.dns1Edit.text.trim().toString()
        val dns2 = binding.dns2Edit.text.trim().toString()
        // All five values must pass. Any failure shows one shared address-error toast and returns
        // before configBean is touched.
        if (!StringHelper.isIP(ipAddress) || !StringHelper.isIP(subnetMask) || !StringHelper.isIP(gateway) || !StringHelper.isIP(dns1) || !isValidDns(dns2)) {
            toast(StringRes2.Device_Ip_address_error, Toast.LENGTH_SHORT)
            return
        }

        // Form values are copied only when a loaded config has an eth0 entry.
        val eth0 = configBean?.params?.table?.eth0
        if (eth0 != null) {
            eth0.dhcpEnable = binding.dhcpSwitch.switchOpen
            eth0.dnsAutoGet = binding.dnsAutoSwitch.switchOpen
            eth0.ipAddress = ipAddress
            eth0.subnetMask = subnetMask
            eth0.defaultGateway = gateway
            // The list is created if it is missing, then always replaced with exactly two entries
            // in order: dns1 and then dns2.
            if (eth0.dnsServers == null) {
                eth0.dnsServers = ArrayList<String>()
            }
            val list = eth0.dnsServers
            if (list != null) {
                list.clear()
                list.add(dns1)
                list.add(dns2)
            }
            eth0.physicalAddress = binding.macText.text.trim().toString()
        }

        // On success the fragment moves to the next screen. On failure only a toast is shown and
        // the user stays here to try again.
        wiredViewModel.saveWiredConfig(configBean) { success ->
            if (success) {
                toast(StringRes2.common_msg_save_cfg_success)
                navigateAfterWiredConfig()
            } else {
                toast(StringRes2.common_msg_save_cfg_failed)
            }
        }
    }

    /**
     * The callback sets the DNS switch's visibility from support alone, ignoring DHCP. Field
     * enabling is not recomputed until the next updateAddressFields call, from a config load or a
     * switch tap.
     */
    private fun loadDnsAutoGetCaps() {
        wiredViewModel.getCapsByDnsAutoGet { supported ->
            dnsAutoGetSupported = supported
            binding.dnsAutoSwitch.visibility = if (supported) View.VISIBLE else View.GONE
        }
    }
}
