/*
 * Shows a device's remote network settings, with a UPnP switch and a DDNS entry. On creation it
 * binds the layout, gets the DDNS and UPnP view models, registers observers, sets up the title bar
 * and item listeners, then starts loading data. UPnP status arrives through LiveData. It sets the
 * switch and caches the response that later switch taps change and send back. DDNS configs are
 * fetched from the device, then the stored config is read from the database to label the entry.
 * Tapping the entry opens the DDNS config screen with request code 5050, and an OK result from it
 * starts a fresh database read.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.networksetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityRemoteNetSettingBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp.UPnPConfigViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp.UPnPResponse
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel
import com.mm.android.mobilecommon.widget.CommonItemView
import router.RouteNavigator

class RemoteNetSettingActivity : BaseActivity(), View.OnClickListener {

    private lateinit var ddnsConfigViewModel: DDNSConfigViewModel
    private lateinit var upnpConfigViewModel: UPnPConfigViewModel

    /**
     * Filled from the first getDDNSConfig callback in initData. A null result leaves it empty.
     */
    private val ddnsConfigList = ArrayList<DDNSConfig>()
    /**
     * Read from the "device" intent extra. It stays null when the extra is missing, and then UPnP
     * calls and event reports are skipped.
     */
    private var device : Device? = null
    private lateinit var binding: ActivityRemoteNetSettingBinding
    /**
     * Assigned each time UPnP status is delivered. The switch handler reads it and does nothing
     * until a status has arrived.
     */
    lateinit var uPnPResponse: UPnPResponse



    /**
     * Both view models drive this one progress dialog through their showLoading flags.
     */
    private fun setLoading(isShow: Boolean) {
        if (isShow) {
            showProgressDialog(StringRes2.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
    }

    private fun observeViewModels() {
        ddnsConfigViewModel.showLoading.observe(this) { setLoading(it) }
        ddnsConfigViewModel.toastTip.observe(this) { showToast(it) }
        // A non-empty list opens the DDNS config screen with request code 5050, the code
        // onActivityResult checks. A null or empty list is ignored.
        ddnsConfigViewModel.ddnsConfigListLiveData.observe(this) {
            if (it != null && it.size >0) {
                RouteNavigator.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                    .withSerializable("device", device)
                    .withSerializable("ddns_info", it).navigation(this@RemoteNetSettingActivity, 5050)
            }
        }

        // A null result means no stored config, so the entry shows the third-party DDNS hint
        // instead of an alias.
        ddnsConfigViewModel.queryDDNSConfigLiveData.observe(this) {
            if (it != null) {
                binding.ddns.showRightContent(it.alias)
            } else {
                binding.ddns.showRightContent(getString(StringRes2.remote_config_third_ddns_tip))
            }
        }
        upnpConfigViewModel.showLoading.observe(this){
            setLoading(it)
        }
        upnpConfigViewModel.toastTip.observe(this){
            showToast(it)
        }
        // The status is asserted non-null. Its enabled flag sets the switch, and the object is
        // kept for later toggles.
        upnpConfigViewModel.getUPnPLiveData().observe(this){
            binding.upnp.showSwitch(true,it!!.isEnabled())
            uPnPResponse = it
        }

    }

    private fun initData() {
        // The cast is to a nullable type, so a missing extra yields null rather than an exception.
        device = intent.getSerializableExtra("device") as Device?

        binding.upnp.showLoading(true)
        // The UPnP request is made only when a device was passed.
        device?.let { upnpConfigViewModel.getUPnPStatus(it) }
        binding.ddns.showLoading(true)
        // The database lookup runs inside the callback, after the device fetch finishes, whether
        // or not it returned configs.
        ddnsConfigViewModel.getDDNSConfig(device) {
            if (it != null) {
                ddnsConfigList.addAll(it)
            }
            ddnsConfigViewModel.queryDDNSConfigFromDB(device)
        }
    }

    private fun initView() {
        binding.titleBinding.titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.titleBinding.titleLeftImage.setOnClickListener(this)
        binding.titleBinding.titleRightImage.setVisibility(View.INVISIBLE)
        binding.titleBinding.titleRightText.apply {
            text = resources.getString(StringRes2.common_save)
            visibility = View.GONE
        }
        binding.titleBinding.titleCenter.text = resources.getString(StringRes2.text_network_setting)
        // The switch is visible and off until the first UPnP status arrives.
        binding.upnp.showSwitch(true, false)
        binding.upnp.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener{
            override fun onSwitchClick(enabled: Boolean) {
                // ids from 1000000 upwards belong to account devices, lower ones to local devices
                when {
                    device != null && device!!.id >= 1000000 -> DHPerformanceEngine.uploadEventReport(
                        this@RemoteNetSettingActivity,
                        DHPerformanceEngine.EventID.account_device_add_upnp.toString()
                    )
                    device != null -> DHPerformanceEngine.uploadEventReport(
                        this@RemoteNetSettingActivity,
                        DHPerformanceEngine.EventID.local_device_add_upnp.toString()
                    )
                }
                // The response gets the inverse of the value the switch reports. If the switch
                // reports true, false is stored and sent with the device.
                if (!this@RemoteNetSettingActivity::uPnPResponse.isInitialized) return
                uPnPResponse.setEnabled(!enabled)
                device?.let { upnpConfigViewModel.setUPnPStatus(it,uPnPResponse) }
            }
        })
        binding.ddns.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results refresh the label, so backing out of the DDNS screen leaves it
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                5050 -> {
                    ddnsConfigViewModel.queryDDNSConfigFromDB(device)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no branch.
        val viewId = v?.id ?: -1
        when {
            viewId == ViewIds.title_left_image-> {
                finish()
            }
            viewId == ViewIds.item_view_ddns -> {
                when {
                    // The same id threshold as the UPnP handler picks the account or local DDNS
                    // event.
                    device != null && device!!.id >= 1000000 -> DHPerformanceEngine.uploadEventReport(
                        this@RemoteNetSettingActivity,
                        DHPerformanceEngine.EventID.account_device_add_ddns.toString()
                    )
                    device != null -> DHPerformanceEngine.uploadEventReport(
                        this@RemoteNetSettingActivity,
                        DHPerformanceEngine.EventID.local_device_add_ddns.toString()
                    )
                }
                // Navigation happens only when the fetched list is non-empty.
                setLoading(true)
                ddnsConfigViewModel.getDDNSConfig(device) {
                    if (it != null && it.isNotEmpty()) {
                        RouteNavigator.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                            .withSerializable("device", device)
                            .withSerializable("ddns_info", it).navigation(this@RemoteNetSettingActivity, 5050)

                    }
                }
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoteNetSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ddnsConfigViewModel = ViewModelProvider(this).get(DDNSConfigViewModel::class.java)
        upnpConfigViewModel = ViewModelProvider(this).get(UPnPConfigViewModel::class.java)

        // Observers and views are set up before initData starts requests, so every result has a
        // handler and the binding items it updates.
        observeViewModels()
        initView()
        initData()

    }
}
