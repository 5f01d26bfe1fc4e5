/*
 * Shows a device's cellular signal values with upstream-bandwidth and network-delay charts, and
 * lets the user reload them from the title bar. onCreate wires the view-model observers, shows
 * empty placeholders in place of the charts, and calls requestData. requestData runs the SIM
 * lookup and a network request side by side under a loading dialog. When the network request
 * completes, a separate loop polls the upstream/delay endpoint up to ten times and redraws the
 * charts on each reply. The requesting flag is shared by the poll loop, the reply handler and the
 * reload click, so a reload cannot start while polling runs.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralrevel.add_device.StringResourceIds as StringIds
import app.ids.ViewIds
import com.talberel.autonet.dhcorecommon.bean.GetDeviceCellularNetInfoResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceNetWorkBySyncResp
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceUpStreamWithDelayResp
import com.mm.android.devicemodule.databinding.DeviceModuleSimCardInfoBinding
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.getSimStaticInfo
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.widget.CommonTitle
import com.galtedex.core.utils.launchCatchFlow
import com.galtedex.protocol.projson.SmbCommonApi
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * SIM卡信息页面
 */
class DeviceSimCardInfoActivity : BaseActivity() {

    private lateinit var binding: DeviceModuleSimCardInfoBinding
    private var device: Device? = null
    private var cellularInfo: GetDeviceCellularNetInfoResp.DataBean? = null
    /**
     * Set true for the whole poll loop. handleUpStreamResp sets pollFull once both series hold
     * five points, which stops the one-second pauses, so any remaining iterations run back to
     * back.
     */
    private var requesting = false
    private var pollFull = false
    private lateinit var mViewModel: DeviceFunctionCombineViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceModuleSimCardInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The device may be null. Requests then send an empty serial string.
        device = intent.getSerializableExtra("device") as Device?
        mViewModel = ViewModelProvider(this)[DeviceFunctionCombineViewModel::class.java]

        subscribeUI()
        initView()
        // initView runs before requestData, so the empty placeholders are already showing when the
        // first reply arrives.
        requestData()
    }

    private fun subscribeUI() {
        mViewModel.showLoading.observe(this) { isShowing ->
            if (isShowing) {
                showProgressDialog(StringIds.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        mViewModel.toastTip.observe(this) {
            showToast(it)
        }
        mViewModel.toastTipStr.observe(this) {
            showToast(it)
        }
    }

    private fun initView() {
        findViewById<CommonTitle>(ViewIds.title)?.setOnTitleClickListener {
            onTitleClick(it)
        }

        binding.upstreamRateEmptyLv.visibility = View.VISIBLE
        binding.upstreamRateLcv.visibility = View.GONE

        binding.networkDelayEmptyLv.visibility = View.VISIBLE
        binding.networkDelayLcv.visibility = View.GONE
    }

    private fun requestData() {
        showLoading()
        lifecycleScope.launch {
            // loadSimStaticInfo only registers a callback and returns. fetchNetWork suspends until
            // its flow is collected. Polling is launched in its own coroutine from onComplete, so
            // these awaits don't wait for it, and the loading dialog can close while charts are
            // still filling.
            val simCardInfoJob = async {
                loadSimStaticInfo()
            }
            val wifiInfoJob = async {
                fetchNetWork()
            }

            simCardInfoJob.await()
            wifiInfoJob.await()
            withContext(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    private fun loadSimStaticInfo() {
        // The view model returns its result through this callback. Each row is given the field
        // as-is, including null when no data came back.
        mViewModel.getSimStaticInfo(device) { cellularNetInfo ->
            cellularInfo = cellularNetInfo
            binding.rsrp.showRightContent(cellularInfo?.rsrp)
            binding.sinr.showRightContent(cellularInfo?.sinr)
            binding.pci.showRightContent(cellularInfo?.pci)
            binding.workMode.showRightContent(cellularInfo?.workMode)
        }
    }

    private suspend fun fetchNetWork() {
        launchCatchFlow({
            // A missing device or cloudDevice falls back to an empty serial.
            SmbCommonApi.getDeviceNetWorkBySync(device?.cloudDevice?.sn ?: "")
        }, completeCallback = {
            lifecycleScope.launch {
                // Polling gets its own lifecycleScope coroutine, so it is cancelled when the
                // activity is destroyed.
                fetchUpStreamWithDelay()
            }
        }).collect(NetworkInfoCollector)
    }

    private suspend fun fetchUpStreamWithDelay() {
        requesting = true
        pollFull = false
        // Each collect passes through handleUpStreamResp, which waits one second until a full set
        // arrives. This paces at most ten requests about a second apart.
        repeat(10) {
            launchCatchFlow({
                // A thrown error becomes null, and takeIf turns an unsuccessful reply into null as
                // well. The collector then receives null and only the pause step runs.
                runCatching {
                    SmbCommonApi.getDeviceUpStreamWithDelay(device?.cloudDevice?.sn ?: "")
                }.getOrNull()?.takeIf { it.success }
            }).collect(UpStreamCollector())
        }
        requesting = false
    }

    // 0 closes the page, 1 reloads the data
    private fun onTitleClick(clickType: Int) {
        if (clickType == 1) {
            // Ignoring reload while polling keeps a second poll loop from running alongside the
            // first.
            if (requesting) {
                return
            }
            requestData()
        }

        if (clickType == 0) {
            finish()
        }
    }

    /**
     * The response is discarded. Collecting is what drives the request flow to completion.
     */
    private object NetworkInfoCollector: FlowCollector<GetDeviceNetWorkBySyncResp?> {
        override suspend fun emit(value: GetDeviceNetWorkBySyncResp?) {
            // The response itself is not used
        }
    }

    /**
     * Declared inner so it can call the activity's handleUpStreamResp.
     */
    private inner class UpStreamCollector: FlowCollector<GetDeviceUpStreamWithDelayResp?> {
        override suspend fun emit(value: GetDeviceUpStreamWithDelayResp?) {
            handleUpStreamResp(value)
        }
    }

    private suspend fun handleUpStreamResp(upStream: GetDeviceUpStreamWithDelayResp?) {
        upStream?.let {
            // A chart is replaced only when its list is non-empty. An empty list leaves the
            // previous chart or the placeholder in place.
            if (upStream.data.deviceBrandWidthVOS.size > 0) {
                binding.upstreamRateEmptyLv.visibility = View.GONE
                binding.upstreamRateLcv.visibility = View.VISIBLE
                // Sorting ascending by time makes last() the newest point. For example, times 30,
                // 10, 20 become 10, 20, 30, and the headline shows the value at 30.
                val bandwidthVOS = upStream.data.deviceBrandWidthVOS.sortedBy { it.utcBandWidthTime }
                val values = getBandwidthValues(bandwidthVOS)
                binding.upstreamRateText.text = "${values.last()}KB/s"
                binding.upstreamRateLcv.setData(
                    getBandwidthTimeLabels(bandwidthVOS),
                    values,
                    getBandwidthLabels(values)
                )
            }
            if (upStream.data.deviceTimeDelayVOS.size > 0) {
                binding.networkDelayEmptyLv.visibility = View.GONE
                binding.networkDelayLcv.visibility = View.VISIBLE
                val timeDelayVOS = upStream.data.deviceTimeDelayVOS.sortedBy { it.utcTimeDelayTime }
                val values = getDelayValues(timeDelayVOS)
                binding.networkDelayText.text = "${values.last()}ms"
                binding.networkDelayLcv.setData(
                    getDelayTimeLabels(timeDelayVOS),
                    values,
                    getDelayLabels(values)
                )
            }
            // Five points in both series counts as a full set, so polling pauses stop.
            if (upStream.data.deviceBrandWidthVOS.size == 5 && upStream.data.deviceTimeDelayVOS.size == 5)
                pollFull = true
        }
        // The pause applies only while polling continues, including after a null reply.
        if (requesting && !pollFull) {
            delay(1000)
        }
    }

    private fun getBandwidthTimeLabels(vos: List<GetDeviceUpStreamWithDelayResp.DataBean.DeviceBrandWidthVOSBean>): List<String> {
        val utcTimes = vos.map { it.utcBandWidthTime }
        return formatUtcTimes(utcTimes)
    }

    /**
     * The values are already strings, so this only appends the unit to each one for the point
     * labels.
     */
    private fun getBandwidthLabels(values: List<String>): List<String> {
        return values.map {
            "$it" + "KB/s"
        }
    }

    private fun getBandwidthValues(vos: List<GetDeviceUpStreamWithDelayResp.DataBean.DeviceBrandWidthVOSBean>): List<String> {
        return vos.map {
            "${it.bandWidth}"
        }
    }

    private fun getDelayTimeLabels(vos: List<GetDeviceUpStreamWithDelayResp.DataBean.DeviceTimeDelayVOSBean>): List<String> {
        val utcTimes = vos.map { it.utcTimeDelayTime }
        return formatUtcTimes(utcTimes)
    }

    private fun getDelayLabels(values: List<String>): List<String> {
        return values.map {
            "$it" + "ms"
        }
    }

    private fun getDelayValues(vos: List<GetDeviceUpStreamWithDelayResp.DataBean.DeviceTimeDelayVOSBean>): List<String> {
        return vos.map {
            "${it.timeDelay}"
        }
    }

    /**
     * One formatter is created on first use and shared by both charts. The pattern gives 24-hour
     * time.
     */
    private val timeFormat by lazy {
        SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    }

    private fun formatUtcTimes(utcTime: List<Long>): List<String> {
        // The times are seconds and are multiplied to milliseconds; for example, 90 becomes 90000.
        // They are formatted in the device's default time zone.
        return utcTime.map { timeFormat.format(it * 1000) }
    }
}
