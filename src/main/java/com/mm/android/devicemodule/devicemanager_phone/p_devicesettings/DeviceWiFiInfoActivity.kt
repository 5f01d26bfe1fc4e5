/*
 * Shows a device's Wi-Fi details and two line charts, one for upstream rate and one for network
 * delay. onCreate reads the device from the intent and styles the rows. initData, and later
 * requestData, then run the static Wi-Fi request and the network request concurrently while a
 * loading indicator is shown. When the network request succeeds, it starts a separate coroutine
 * that polls for upstream and delay samples every two seconds, sorts them by timestamp and feeds
 * both charts. The shared `polling` flag ends that loop once both series hold five samples, and
 * requestData sets it back to true so a refresh polls again.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.mm.android.qrscan.ColorRes
import app.ids.ViewIds
import com.talberel.autonet.smbcommonandroid.bean.GetDeviceUpStreamWithDelayResp
import com.mm.android.devicemodule.databinding.DeviceModuleWifiInfoBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.widget.CommonTitle
import com.galtedex.core.utils.launchCatchFlow as requestFlow
import com.galtedex.protocol.projson.SmbCommonApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

class DeviceWiFiInfoActivity : BaseActivity() {
    /**
     * Null when the intent carries no "device" extra; every request then sends an empty serial
     * number through the `?: ""` fallback.
     */
    private var device: DeviceEntity? = null
    private lateinit var binding: DeviceModuleWifiInfoBinding
    /**
     * Built on first use with the default locale, so chart time labels read like "14:05:09" in the
     * device's time zone.
     */
    private val dateFormat by lazy { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }
    /**
     * Read by the polling loop before each request; set to false only when both series arrive with
     * exactly five samples.
     */
    private var polling = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceModuleWifiInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        device = intent.getSerializableExtra("device") as DeviceEntity?
        initView()
        initData()
    }

    private fun initView() {
        // Title click code 0 closes the screen and 1 reloads everything through requestData.
        findViewById<CommonTitle>(ViewIds.title)?.run {
            setOnTitleClickListener {
                when (it) {
                    0 -> finish()
                    1 -> requestData()
                }
            }
            textViewCenter.typeface = Typeface.DEFAULT_BOLD
        }
        val titleColor = ContextCompat.getColor(this, ColorRes.neutral_fg_2_normal)
        arrayListOf(
            binding.ssidItem,
            binding.ipAddressItem,
            binding.rssiItem,
            binding.speedItem,
            binding.lossRatioItem
        ).forEach {
            it.setTitleColor(titleColor)
        }
        val contentColor = ContextCompat.getColor(this, ColorRes.neutral_fg_3_normal)
        arrayListOf(
            binding.ssidItem.rightContentTV,
            binding.ipAddressItem.rightContentTV,
            binding.rssiItem.rightContentTV,
            binding.speedItem.rightContentTV,
            binding.lossRatioItem.rightContentTV
        ).forEach {
            it.setTextColor(contentColor)
        }
        arrayListOf(
            binding.ssidItem.dividerView,
            binding.ipAddressItem.dividerView,
            binding.rssiItem.dividerView,
            binding.speedItem.dividerView,
            binding.lossRatioItem.dividerView,
        ).forEach {
            // The cast assumes the row's parent gives margin layout params; any other params type
            // throws ClassCastException here.
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(0, 0, 0, 0)
            it.layoutParams = lp
        }
        getTitle()
    }

    private fun initData() {
        // Starts in the empty state; only a successful static-info response swaps in the rate and
        // delay sections.
        binding.emptyContentLl.visibility = View.VISIBLE
        binding.upstreamRateLl.visibility = View.GONE
        binding.networkDelayLl.visibility = View.GONE
        binding.upstreamRateEmptyLv.visibility = View.VISIBLE
        binding.upstreamRateLcv.visibility = View.GONE
        binding.networkDelayEmptyLv.visibility = View.VISIBLE
        binding.networkDelayLcv.visibility = View.GONE
        showLoading()
        // Both requests run concurrently, and the loading indicator is hidden only after both have
        // finished.
        lifecycleScope.launch {
            val wifiStaticInfo = async {
                getWifiStaticInfo()
            }
            val netWork = async {
                getDeviceNetWork()
            }
            wifiStaticInfo.await()
            netWork.await()
            withContext(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    private fun requestData() {
        showLoading()
        // Re-arms the polling loop, which a previous complete response may have switched off.
        polling = true
        lifecycleScope.launch {
            val wifiStaticInfo = async {
                getWifiStaticInfo()
            }
            val netWork = async {
                getDeviceNetWork()
            }
            wifiStaticInfo.await()
            netWork.await()
            withContext(Dispatchers.Main) {
                hideLoading()
            }
        }
    }


    private suspend fun getWifiStaticInfo() {
        requestFlow(requestBlock = {
            SmbCommonApi.getDeviceStaticWifiInfo(device?.sn ?: "")
        }).collect {
            binding.emptyContentLl.visibility = View.GONE
            binding.upstreamRateLl.visibility = View.VISIBLE
            binding.networkDelayLl.visibility = View.VISIBLE
            // A null SSID shows as an empty string; the numeric fields are shown with unit
            // suffixes, so a speed of 72 becomes "72(Mbps)".
            binding.ssidItem.setRightContent(it.data.ssid ?: "")
            binding.ipAddressItem.setRightContent(it.data.ipAddress)
            binding.rssiItem.setRightContent(it.data.rssi.toString())
            binding.speedItem.setRightContent(it.data.speed.toString() + "(Mbps)")
            binding.lossRatioItem.setRightContent(it.data.lossRatio.toString() + "%")
        }
    }

    private suspend fun getDeviceNetWork() {
        requestFlow(
            requestBlock = {
                SmbCommonApi.getDeviceNetWorkBySync(device?.sn ?: "")
            }
        ).collect {
                lifecycleScope.launch {
                    // Polling runs in its own lifecycleScope coroutine so getDeviceNetWork, and
                    // with it the loading indicator, does not wait up to 15 rounds; the coroutine
                    // ends when the activity's lifecycle is destroyed.
                    getDeviceUpStreamWithDelay()
                }
        }
    }

    // Polls up to 15 times, stopping once both series report 5 samples
    private suspend fun getDeviceUpStreamWithDelay() {
        repeat(15) {
            // Once polling is false, each remaining iteration returns here without making a
            // request.
            if (!polling) {
                return@repeat
            }
            requestFlow(requestBlock = {
                kotlin.runCatching {
                    SmbCommonApi.getDeviceUpStreamWithDelay(device?.sn ?: "")
                }.getOrNull()
            }).collect {
                // The do/while(false) runs once and exists so that break can skip the rest while
                // leaving `polling` true, which leads to the 2-second wait below.
                needPolling@ do {
                    // Null or unsuccessful responses leave the charts as they were and simply
                    // trigger another round after the delay.
                    if (it == null || !it.success) {
                        break
                    }
                    binding.upstreamRateEmptyLv.visibility = View.GONE
                    binding.upstreamRateLcv.visibility = View.VISIBLE
                    binding.networkDelayEmptyLv.visibility = View.GONE
                    binding.networkDelayLcv.visibility = View.VISIBLE

                    val sortedBandWidthList =
                        it.data.deviceBrandWidthVOS.sortedBy { bandWidth -> bandWidth.utcBandWidthTime }
                    val bandWidthList = bandWidthValues(sortedBandWidthList)
                    // After the ascending sort, lastOrNull yields the latest sample; an empty
                    // list shows 0.
                    val bandWidthValue = bandWidthList.lastOrNull() ?: 0
                    binding.upstreamRateValue.setText("${bandWidthValue}KB/s")

                    val sortedDelayList =
                        it.data.deviceTimeDelayVOS.sortedBy { delay -> delay.utcTimeDelayTime }
                    val delayList = delayValues(sortedDelayList)
                    val delayValue = delayList.lastOrNull() ?: 0
                    binding.networkDelayValue.setText("${delayValue}ms")

                    // setData receives the x-axis time labels, the plotted values and the
                    // per-point labels, all in the same sorted order.
                    binding.upstreamRateLcv.setData(
                        bandWidthTimeLabels(sortedBandWidthList),
                        bandWidthList,
                        bandWidthLabels(bandWidthList)
                    )
                    binding.networkDelayLcv.setData(
                        delayTimeLabels(sortedDelayList),
                        delayList,
                        delayLabels(delayList)
                    )

                    // For example, 3 delay samples and 5 bandwidth samples take this break, so
                    // polling stays true and the loop retries after 2 seconds.
                    if (it.data.deviceTimeDelayVOS.size != 5 || it.data.deviceBrandWidthVOS.size != 5) {
                        break@needPolling
                    }
                    polling = false
                } while (false)
                // No delay is needed after the final, complete response.
                if (polling) {
                    delay(2000)
                }
            }
        }
    }

    private fun delayTimeLabels(beans: List<GetDeviceUpStreamWithDelayResp.DataBean.DeviceTimeDelayVOSBean>): List<String> {
        // A time value of 3600 seconds is multiplied to 3,600,000 ms before formatting, and then
        // appears as the local clock time for that instant.
        return formatUtcTimes(beans.map { it.utcTimeDelayTime })
    }

    /**
     * Turns a value such as "12" into the point label "12ms".
     */
    private fun delayLabels(delays: List<String>): List<String> {
        return delays.map { "${it}ms" }
    }

    private fun delayValues(beans: List<GetDeviceUpStreamWithDelayResp.DataBean.DeviceTimeDelayVOSBean>): List<String> {
        // Values are passed to the charts as strings, in the same order as the labels.
        return beans.map { it.timeDelay.toString() }
    }

    // UTC times are in seconds
    private fun formatUtcTimes(utcTimes: List<Long>): List<String> = utcTimes.map { dateFormat.format(it * 1000) }

    private fun bandWidthTimeLabels(beans: List<GetDeviceUpStreamWithDelayResp.DataBean.DeviceBrandWidthVOSBean>): List<String> =
        formatUtcTimes(beans.map { it.utcBandWidthTime })

    /**
     * Turns a value such as "256" into the point label "256KB/s".
     */
    private fun bandWidthLabels(brands: List<String>): List<String> =
        brands.map { "${it}KB/s" }

    private fun bandWidthValues(beans: List<GetDeviceUpStreamWithDelayResp.DataBean.DeviceBrandWidthVOSBean>): List<String> =
        beans.map { it.bandWidth.toString() }

}
