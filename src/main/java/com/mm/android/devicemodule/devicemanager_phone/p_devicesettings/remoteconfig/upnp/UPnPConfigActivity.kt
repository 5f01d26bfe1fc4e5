/*
 * Shows a device's UPnP port-mapping settings, lets the user switch UPnP and each mapping on or
 * off, and saves the result. onCreate picks a view model from the device id, subscribes to its
 * LiveData, and then initView sends the first request. There are two data paths. On the local
 * path, upnpInfo is kept, configs is built from its map table, and then the working status of each
 * entry is requested. On the cloud path, upnpResult supplies the list directly. Toggles change
 * upnpInfo, upnpResult and the configs objects in place, and Save sends all of them back.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.company.NetSDK.CFG_MAP_TABLE_INFO
import com.company.NetSDK.CFG_UPNP_INFO
import com.company.NetSDK.NET_GET_UPNPSTATUS_INFO
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ActivityUpnpConfigBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig
import com.mm.android.mobilecommon.entity.wifi.UPnPResult
import com.mm.android.mobilecommon.viewmodel.UPnP.BaseUPnPViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPDCouldViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPLocalViewModel
import com.mm.android.mobilecommon.widget.CommonItemView

class UPnPConfigActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityUpnpConfigBinding

    /**
     * These are the rows shown in the list. The list is replaced whenever a config arrives, and
     * the row toggles flip enable on these same objects, so Save sends the edited state.
     */
    private var configs: List<UPnPConfig> = ArrayList()
    private var device: Device? = null
    private lateinit var viewModel: BaseUPnPViewModel
    private var upnpInfo: CFG_UPNP_INFO? = null     //原始 本地 UPnP 配置数据
    private var upnpResult: UPnPResult? = null     //原始 设备 UPnP 配置数据
    private val adapter: UPnPConfigAdapter by lazy {
        UPnPConfigAdapter()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_image ->{
                onBackPressed()
            }
            R.id.title_right_text ->{
                //保存UPnP设置
                viewModel.setUPnPEnable(device, upnpInfo, configs, upnpResult)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpnpConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order is required: initData assigns the lateinit viewModel that observeViewModel
        // uses, and initView sends the first request only after the observers are attached, so no
        // result is missed.
        initData()
        observeViewModel()
        initView()
    }

    /// 设置工作状态
    private fun applyWorkingStatus(status: NET_GET_UPNPSTATUS_INFO, configList:List<UPnPConfig>) {
        // Rows and status entries are matched by index, and a row is marked working only when its
        // entry equals 1. Rows past the end of the status array keep their old flag. For example,
        // status [1, 0] with three rows gives row 0 working, row 1 not working, and row 2
        // unchanged.
        configList.indices.forEach { index ->
            if (index < status.pemPortMapStatus.size) {
                val config = configList[index]
                config.working = status.pemPortMapStatus[index] == 1
            }
        }
    }

    private fun showLoading(isRequesting: Boolean) {
        if (isRequesting) {
            showProgressDialog(R.string.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
    }


    /// 监听 LiveData
    private fun observeViewModel() {
        viewModel.getShowLoading().observe(this) {isLoading ->
            showLoading(isLoading)
        }

        viewModel.getToastTip().observe(this) {toastId ->
            showToast(toastId)
        }

        viewModel.getToastTipStr().observe(this) { toastStr ->
            showToast(toastStr)
        }

        // Local path: the list is not refreshed here, so rows first appear when the status
        // observer below runs.
        viewModel.getMLocalUPnPConfig().observe(this) {upnpInfo ->

            if (upnpInfo == null) {
                //没数据
                binding.upnpItem.showErrorView(true)
            } else {
                binding.upnpItem.showSwitch(true, upnpInfo.bEnable)
                // configs is rebuilt before the status query so that the status indices line up
                // with these rows.
                configs = buildConfigList(upnpInfo)
                //请求设备工作状态
                viewModel.queryDeviceStateUpnp(device, upnpInfo)
                this.upnpInfo = upnpInfo
            }
        }

        // This observer both applies the working flags and first puts the local rows on screen.
        viewModel.getMLocalUPnPStatus().observe(this) {upnpStatus ->
            applyWorkingStatus(upnpStatus, configs)
            adapter.refreshDatas(configs)
        }

        // A successful save closes the screen. A failed save only shows a toast and keeps the
        // user's edits.
        viewModel.getMSetUPnPEnableResult().observe(this) {setResult ->
            if (setResult) {
                Toast.makeText(this, getString(R.string.emap_save_success), Toast.LENGTH_SHORT).show()
                onBackPressed()
            } else {
                Toast.makeText(this, getString(R.string.emap_save_failed), Toast.LENGTH_SHORT).show()
            }

        }

        viewModel.getMUPnPConfig().observe(this) {upnpResult ->
            if (upnpResult == null) {
                //没数据
                binding.upnpItem.showErrorView(true)
            } else {
                binding.upnpItem.showSwitch(true, upnpResult.enable)
                // A null list from the device is treated as empty.
                configs = upnpResult.upnpConfigs ?: ArrayList()
                adapter.refreshDatas(configs)
                this.upnpResult = upnpResult
            }
        }
    }


    private fun buildConfigList(cfgUpnpInfo: CFG_UPNP_INFO): ArrayList<UPnPConfig> {

        val configs = ArrayList<UPnPConfig>()
        var mapTables = cfgUpnpInfo.pstuMapTable
        // The loop runs to nReturnTable but skips indices past the array length. For example, a
        // count of 5 with 3 tables yields 3 configs. The name is decoded as UTF-8 up to the first
        // NUL character, and the service type is stored as its number in text form.
        var count = cfgUpnpInfo.nReturnTable
        //解析Map表
        for (index in 0 until count) {
            if (index < mapTables.size) {
                var config = UPnPConfig()
                config.enable = mapTables[index].bEnable
                config.innerPort = mapTables[index].nInnerPort.toString()
                config.name = String(mapTables[index].szServiceName, charset = Charsets.UTF_8).substringBefore('\u0000')
                config.serviceType = mapTables[index].emServiceType.toString()
                configs.add(config)
            }
        }

        return configs
    }

    /// 初始化页面数据
    private fun initData() {

        // If there is no device, the id falls back to -1, so the local view model is used.
        device = intent.getSerializableExtra("device") as Device?

        // deviceID 大于等于 1000000 为云端设备，否则为本地设备
        val deviceID = device?.id ?: -1

        viewModel = if (deviceID >= 1000000) {

            // ViewModelProvider returns the same instance for this activity across configuration
            // changes.
            ViewModelProvider(this).get(UPnPDCouldViewModel::class.java)
        } else {

            ViewModelProvider(this).get(UPnPLocalViewModel::class.java)
        }
    }

    private fun initView() {
        binding.title.titleCenter.text = resources.getString(R.string.remote_net_setting_upnp)

        binding.title.titleLeftImage.also {
            it.setBackgroundResource(R.drawable.title_manage_back_btn)
            it.setOnClickListener(this)
        }

        binding.title.titleRightImage.visibility = View.INVISIBLE

        binding.title.titleRightText.also {
            it.text = it.resources.getString(R.string.common_save)

            it.visibility = View.VISIBLE
            it.setOnClickListener(this)
        }

        binding.upnpItem.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onErrorClick() {

                // Retry from the error view repeats the initial request.
                binding.upnpItem.showLoading(true)
                //请求 UPnP 配置数据
                viewModel.getUPnPStatus(device)

            }

            override fun onSwitchClick(isOpen: Boolean) {
                // isOpen is the state before the click, so the inverse is shown and stored. For
                // example, isOpen true turns the switch off and sets enable to false. Whichever
                // holder is null is skipped.
                binding.upnpItem.showSwitch(true, !isOpen)
                upnpInfo?.bEnable = !isOpen
                upnpResult?.enable = !isOpen
            }
        })



        binding.upnpRecyclerView.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            adapter.setItemClickListener { view, config, i ->
                configs[i].enable = !configs[i].enable
                adapter.refreshDatas(configs)
            }
        }

        binding.upnpItem.showLoading(true)
        //请求 UPnP 配置数据
        viewModel.getUPnPStatus(device)
    }
}
