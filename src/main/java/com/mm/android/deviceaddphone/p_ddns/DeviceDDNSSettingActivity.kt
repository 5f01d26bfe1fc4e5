/*
 * Lets the user finish adding a device by choosing DDNS and UPnP settings, then either return to
 * the caller, open NVR channel management or go to the main screen. onCreate inflates the binding,
 * creates DDNSConfigViewModel, wires clicks in initView, reads the device and bundle extras in
 * initData, and only then subscribes to the view model's LiveData. initData also picks a cloud or
 * local UPnP view model from the device id. Tapping Done or Go Home sends the stored upnpEnabled
 * flag through that UPnP view model. The DDNS page is opened with request code 5050, and the same
 * code is checked in onActivityResult.
 */
package com.mm.android.deviceaddphone.p_ddns

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.mm.android.deviceaddmoudle.databinding.ActivityDeviceDdnsSettingBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.BaseUPnPViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPDCouldViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPLocalViewModel
import com.mm.android.mobilecommon.widget.CommonItemView

import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2

import com.fendarel.RouterProviders

import session.AppManager2

import router.RouteNavigator

/**
 * Screen state lives in fields: device and bundle come from the launch intent, and upnpEnabled
 * mirrors the UPnP switch until Done or Go Home sends it.
 */
class DeviceDDNSSettingActivity : BaseActivity(), View.OnClickListener {
    private lateinit var ddnsConfigViewModel: DDNSConfigViewModel
    private lateinit var upnpViewModel: BaseUPnPViewModel
    private var device: Device? = null
    private var bundle: Bundle? = null
    private lateinit var binding: ActivityDeviceDdnsSettingBinding
    private var upnpEnabled = true

    private fun navigateToMain() {
        // The refresh event is posted before navigating, so the main screen gets it as it opens.
        DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent()
        RouteNavigator.getInstance().build("/MainModule/activity/CCTVMainActivityPath").navigation()
    }

    /**
     * Nothing happens unless the launch intent carried "bundle_key", so back presses without it
     * neither set a result nor finish.
     */
    private fun returnResult() {
        if (intent.hasExtra("bundle_key")) {
            val intent = Intent()
            // The elvis binds before the comparison, so a null device counts as one channel; a
            // device with 4 channels gets from_home_multi_play set to true.
            if (device?.channelCount ?: 1 > 1) {
                bundle?.putBoolean("from_home_multi_play", true)
            }
            intent.putExtra("bundle_key", bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun bindObservers() {
        ddnsConfigViewModel.run {
            // All four observers are tied to this activity's lifecycle, so callbacks stop once it
            // is destroyed.
            showLoading.observe(this@DeviceDDNSSettingActivity) { onLoadingChanged(it) }
            toastTip.observe(this@DeviceDDNSSettingActivity) { onToastTip(it) }
            goSmbWifiNvrChannelManagerPage.observe(this@DeviceDDNSSettingActivity) { openNvrChannelManager(it) }
            ddnsConfigListLiveData.observe(this@DeviceDDNSSettingActivity) { openDdnsConfigPage(it) }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) showProgressDialog(StringRes2.common_msg_wait, false)
        else hideProgressDialogFragment()
    }

    private fun onToastTip(messageId: Int) {
        showToast(messageId)
    }

    /**
     * The channel list is handed on twice, as its size and as Gson JSON, with the NVR's sn,
     * credentials and channel totals.
     */
    private fun openNvrChannelManager(item: Pair<DeviceEntity, ArrayList<*>>) {
        val (nvrDevice, dataList) = item
        RouterProviders.deviceAddProvider.addNvrDevice(this, nvrDevice.sn, dataList.size, nvrDevice.userName, nvrDevice.realPwd,
            Gson().toJson(dataList), nvrDevice.channelAllCount, nvrDevice.isWifiNVRDevice)
    }

    private fun openDdnsConfigPage(configList: ArrayList<DDNSConfig>?) {
        // A null or empty list opens nothing.
        if (configList.isNullOrEmpty()) return
        // Request code 5050 must match the check in onActivityResult.
        RouteNavigator.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
            .withSerializable("device", device)
            .withSerializable("ddns_info", configList)
            .navigation(this@DeviceDDNSSettingActivity, 5050)
    }

    private fun initData() {
        if (intent.hasExtra("device")) {
            // getSerializableExtra may return null, which the nullable cast keeps as a null
            // device.
            device = intent.getSerializableExtra("device") as Device?
        }

        if (intent.hasExtra("bundle_key")) {
            bundle = intent.getBundleExtra("bundle_key")
        }

        // Only a cloud NVR shows Go Home and relabels Done as "add channel"; every other device
        // hides Go Home.
        if (device?.cloudDevice?.isNVRDevice == true) {
            binding.tvGoHome.visibility = View.VISIBLE
            binding.tvDone.setText(StringRes2.device_add_add_channel)
        } else {
            binding.tvGoHome.visibility = View.GONE
            binding.tvDone.setText(StringRes2.common_button_done)
        }

        // Ids from 1000000 upwards belong to cloud account devices
        upnpViewModel = if (device?.id!! >= 1000000) {
            // ViewModelProvider returns the same instance for this activity on later calls, so the
            // choice stays fixed for the screen's life.
            ViewModelProvider(this).get(UPnPDCouldViewModel::class.java)
        } else {
            ViewModelProvider(this).get(UPnPLocalViewModel::class.java)
        }
    }

    private fun initView() {
        binding.titleBar.run {
            tvTitle.setText(StringRes2.device_add_title)
            ivBack.setBackgroundResource(DrawableRes2.title_btn_back)
            ivBack.setOnClickListener { onBackClick(it) }
        }

        // UPnP is switched off by default in these countries
        upnpEnabled = !listOf("NL", "BE", "LU", "IT").contains(AppManager2.getAppProvider().getCountryCode())
        // The switch starts from the country-based default, which also seeds upnpEnabled.
        binding.upnpItem.showSwitch(true, upnpEnabled)
        binding.upnpItem.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {

            override fun onSwitchClick(isOpen: Boolean) {
                // The switch is redrawn with the inverse of the reported state, and the same value
                // is stored, so upnpEnabled always matches what the switch shows.
                binding.upnpItem.showSwitch(true, !isOpen)
                setUpnpEnabled(!isOpen)
            }

            override fun onTitleRightIconClick() {
                AppManager2.getUserProvider().showRankDialog(this@DeviceDDNSSettingActivity, "https://webview.vendor.example/test/UPnP%E8%AF%B4%E6%98%8E.pdf", getString(StringRes2.remote_net_setting_upnp))
            }
        })

        binding.run {
            tvDdns.setOnClickListener(this@DeviceDDNSSettingActivity)
            ivDdnsHelp.setOnClickListener(this@DeviceDDNSSettingActivity)
            tvDone.setOnClickListener(this@DeviceDDNSSettingActivity)
            tvGoHome.setOnClickListener(this@DeviceDDNSSettingActivity)
        }
    }

    fun setUpnpEnabled(isEnabled: Boolean) {
        this.upnpEnabled = isEnabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the DDNS page with code 5050 reloads the configs from the
        // database for the current device.
        if (resultCode == RESULT_OK && requestCode == 5050) {
            ddnsConfigViewModel.queryDDNSConfigFromDB(device)
        }
    }

    override fun onBackPressed() {
        // The default back behaviour is not called, so back only leaves the screen through
        // returnResult.
        returnResult()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            IdRes2.tv_ddns -> {
                device?.let {
                    // The same 1000000 id threshold used in initData picks the account or local
                    // analytics event.
                    if (it.id >= 1000000) {
                        DHPerformanceEngine.uploadEventReport(this, DHPerformanceEngine.EventID.account_device_add_ddns.toString())
                    } else {
                        DHPerformanceEngine.uploadEventReport(this, DHPerformanceEngine.EventID.local_device_add_ddns.toString())
                    }
                }

                // The wait dialog is shown here, and its hiding is left to the view model's
                // showLoading updates.
                showProgressDialog(StringRes2.common_msg_wait, false)
                // The callback repeats openDdnsConfigPage's logic: an empty or null list stops
                // there, otherwise the config page opens with code 5050.
                ddnsConfigViewModel.getDDNSConfig(device) { configList ->
                    if (configList.isNullOrEmpty()) return@getDDNSConfig

                    RouteNavigator.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                        .withSerializable("device", device)
                        .withSerializable("ddns_info", configList)
                        .navigation(this@DeviceDDNSSettingActivity, 5050)
                }
            }
            IdRes2.iv_ddns_help -> {
                AppManager2.getUserProvider().showRankDialog(this, "https://webview.vendor.example/test/DDNS%E8%AF%B4%E6%98%8E.pdf", getString(StringRes2.remote_net_setting_third_ddns))
            }
            IdRes2.tv_done -> {
                // A cloud NVR asks the view model for linked channels, which reach
                // openNvrChannelManager through goSmbWifiNvrChannelManagerPage; other devices
                // return the result right away.
                if (device?.cloudDevice?.isNVRDevice == true) {
                    ddnsConfigViewModel.getLinkedChannels(device)
                } else {
                    returnResult()
                }
                // This runs in both branches, and also after returnResult calls finish, because
                // finish does not stop the current method.
                upnpViewModel.setUPnPStatusAsync(device, upnpEnabled)
            }
            IdRes2.tv_go_home -> {
                navigateToMain()
                // Go Home also saves the UPnP choice, after the refresh event and navigation are
                // started.
                upnpViewModel.setUPnPStatusAsync(device, upnpEnabled)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceDdnsSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ddnsConfigViewModel = ViewModelProvider(this).get(DDNSConfigViewModel::class.java)
        // initView must follow inflation because it uses binding, and initData must run before
        // bindObservers so device is set before any observed data needs it.
        initView()
        initData()
        bindObservers()
    }
}
