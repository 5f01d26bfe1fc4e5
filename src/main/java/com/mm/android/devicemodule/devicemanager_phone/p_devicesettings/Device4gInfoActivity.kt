/*
 * Shows a device's SIM card details, fetched through DeviceFunctionCombineViewModel when the
 * screen opens and again whenever the refresh text is tapped. Each result selects one of three
 * panels, and only one is visible at a time: the empty view for a "NOSIM" type, the SIM card
 * scroll view for other successful results, or the load-failed layout with its refresh button. SIM
 * entries feed a horizontal list in Device4gInfoAdapter, and tapping a card opens the SIM card
 * info page for the same device. The view model's loading and toast LiveData are observed
 * separately from the request's own callback.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.LayoutIds
import app.ids.ViewIds
import com.talberel.autonet.dhcorecommon.bean.GetSimInfoResp
import com.mm.android.devicemodule.databinding.DeviceModule4gInfoBinding
import com.mm.android.devicemodule.devicemanager_phone.adapter.Device4gInfoAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.widget.CommonTitle
import router.RouteNavigator

class Device4gInfoActivity : BaseActivity(), View.OnClickListener{

    private lateinit var binding: DeviceModule4gInfoBinding

    private lateinit var viewModel: DeviceFunctionCombineViewModel

    private var device: Device? = null

    /**
     * Starts as the intent extra and is replaced by each successful result that is not "NOSIM";
     * updateSimList reads it.
     */
    private var simInfo: GetSimInfoResp.DataBean? = null

    private var adapter: Device4gInfoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceModule4gInfoBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
        viewModel = ViewModelProvider(this).get(DeviceFunctionCombineViewModel::class.java)
        device = intent.getSerializableExtra("device") as Device?
        simInfo = intent.getSerializableExtra("SIM_INFO_BEAN") as? GetSimInfoResp.DataBean
        // initView runs before initData so the adapter exists when the request's callback arrives;
        // every adapter call is null-safe, so a missing adapter would silently drop the results
        // instead of failing.
        observeViewModel()
        initView()
        initData()
    }

    private fun initData() {
        requestSimInfo()
    }

    private fun requestSimInfo() {
        showLoadingBlue()
        // A success with a null bean is not "NOSIM", so it clears simInfo and shows the card
        // panel, and updateSimList then leaves the list as it was because simInfo is null.
        viewModel.requestSimInfo(device) { bean, isSuccess ->
            hideLoading()
            if (isSuccess) {
                if (bean?.simType == "NOSIM"){
                    showEmptyState()
                } else {
                    simInfo = bean
                    adapter?.setSimInfo(simInfo)
                    showSimCardInfo()
                    updateSimList()
                }
            } else {
                showLoadFailed()
            }
        }
    }

    private fun showSimCardInfo() {
        binding.apply {
            emptyLv.isVisible = false
            simCardInfoSv.isVisible = true
            loadFailedLayout.isVisible = false
        }
    }

    private fun showEmptyState() {
        binding.apply {
            emptyLv.isVisible = true
            simCardInfoSv.isVisible = false
            loadFailedLayout.isVisible = false
        }
    }

    private fun showLoadFailed() {
        binding.apply {
            emptyLv.isVisible = false
            simCardInfoSv.isVisible = false
            loadFailedLayout.isVisible = true
        }
    }

    private fun observeViewModel() {
        viewModel.run {

            showLoading.observe(this@Device4gInfoActivity, {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })

            toastTip.observe(this@Device4gInfoActivity, {
                showToast(it)
            })

            toastTipStr.observe(this@Device4gInfoActivity, {
                showToast(it)
            })

        }
    }

    private fun initView() {
        val title = findViewById<CommonTitle>(ViewIds.title)
        title?.run {
            this.setOnTitleClickListener {
                if (it == 0) {
                    finish()
                }
            }
        }
        adapter = Device4gInfoAdapter(LayoutIds.device_module_item_4g_info, device).also {
            binding.recyclerView.adapter = it
        }
        // Cards sit side by side and scroll horizontally.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.refreshTv.setOnClickListener(this)
    }

    private fun updateSimList() {
        // Does nothing while simInfo is null; otherwise the adapter always receives at least one
        // entry.
        simInfo?.let {
            if (it.simInfos != null && it.simInfos.isNotEmpty()){
                adapter?.refreshDatas(simInfo?.simInfos)
            } else {
                // Without SIM entries a single blank card is shown
                val mutableata = mutableListOf<GetSimInfoResp.DataBean.SimInfosBean>()
                mutableata.add(GetSimInfoResp.DataBean.SimInfosBean())
                adapter?.refreshDatas(mutableata)
            }
            // The listener is set again on every successful load, and a tap passes only the device
            // to the SIM card info page, not the SIM data.
            adapter?.setOnSimCardInfoClickListener {
                RouteNavigator.getInstance().build("/DeviceModule/activity/DeviceSimCardInfoActivity")
                    .withSerializable("device", device)
                    .navigation()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // Only refresh_tv is handled, and it reruns the whole request, including the loading
        // indicator and the panel switch.
        when (v.id){
            ViewIds.refresh_tv -> {
                requestSimInfo()
            }
        }
    }

}
