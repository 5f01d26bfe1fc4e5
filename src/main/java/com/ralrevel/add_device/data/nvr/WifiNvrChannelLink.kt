/*
 * Drives channel discovery and initialisation for a Wi-Fi NVR by polling a device adapter over the
 * network. All calls share one searchState flow. observeChannelSearch sets START and returns a
 * channel flow whose collector polls the search list while the state stays START. prepareNvr
 * switches to PAUSE, which halts polling without closing the flow, and cancelChannelSearch sets
 * STOP, which closes it. initChannels sends the chosen channels with the configured password, and
 * observeChannelSearchWithToken then polls init status and emits the target list with remote
 * results merged in.
 */
package com.ralrevel.add_device.data.nvr

import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitBeanResp
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.data.network.SmbDeviceAdapterImpl
import com.ralrevel.add_device.sdk.NearbySearchTimeOutException
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.bean.SmbChannelLinkConfig
import com.ralrevel.extensions.LogTags
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

internal class WifiNvrChannelLink(
    smbChannelLinkConfig: SmbChannelLinkConfig,
) : NvrChannelLink(smbChannelLinkConfig) {

    /**
     * START runs the polling loop, PAUSE cancels a running loop but keeps the flow open, and STOP
     * closes the flow.
     */
    enum class SearchState {
        START, PAUSE, STOP
    }

    private val config2 = smbChannelLinkConfig

    private val deviceAdapter2 = SmbDeviceAdapterImpl.getInstance()

    /**
     * Starts at STOP, and a StateFlow replays its current value, so a new collector first reacts
     * to whatever state was set before it subscribed.
     */
    private val searchState = MutableStateFlow(SearchState.STOP)

    private fun observeSearch(
        sn: String, timeout: Long, interval: Long
    ) = channelFlow<List<NvrChannelSearchInfo>> {
        launch {
            // collectLatest cancels the running branch whenever the state changes, so leaving
            // START stops an in-progress poll at its next suspension point.
            searchState.collectLatest {
                when (it) {
                    SearchState.START -> {
                        // The timeout also covers the initial one-second wait, so a timeout of
                        // 1000 or less ends the search before any request is made.
                        withTimeout(timeout) {
                            delay(1000L)
                            var index = 0 //搜索次数
                            while (searchState.value == SearchState.START) {
                                try {
                                    val resp = (deviceAdapter2.getSmbNvrSearchList(sn))
                                    AddDeviceLog.error("Search", "第${index++}次搜索")
                                    if (resp.success) {
                                        val items = resp.data?.searchList
                                            ?.run {
                                                ArrayList<NvrChannelSearchInfo>().also { list ->
                                                    forEach {
                                                        // A malformed entry is logged and skipped, and the
                                                        // rest of the list is still sent.
                                                        try {
                                                            val item = NvrChannelSearchInfo().apply {
                                                                this.sn = it.deviceId
                                                                this.name = it.name ?: ""
                                                                this.needInt = it.init == "0"
                                                                this.deviceType = it.devType ?: ""
                                                                this.devSubType = it.devSubType ?: ""
                                                                this.isWifiConnect = it.connectMode == "1"
                                                                this.ip = it.net.ipv4.addr
                                                                this.szGateway = it.net.ipv4.gateway ?: ""
                                                                this.szSubmask = it.net.ipv4.mask ?: ""
                                                                this.deviceMac = it.mac
                                                                // Entries are keyed by MAC, falling back to the
                                                                // serial number when the MAC is null.
                                                                this.key = this.deviceMac ?: this.sn
                                                                // A missing or non-numeric port such as "abc" falls
                                                                // back to 8888.
                                                                this.port = it.port?.toIntOrNull() ?: 8888
                                                                this.detailType = it.model ?: ""
                                                                this.videoInputChannels = it.videoInputChannels?.toIntOrNull() ?: 0
                                                                // A missing, non-numeric or zero channel count
                                                                // becomes 1, so every entry reports at least one
                                                                // video input.
                                                                if (this.videoInputChannels == 0) {
                                                                    this.videoInputChannels = 1
                                                                }
                                                            }
                                                            list.add(item)
                                                        } catch (e: Throwable) {
                                                            AddDeviceLog.info(LogTags.tagOf(this@withTimeout), "NvrChannelSearchInfo map error", e)
                                                        }
                                                    }
                                                }
                                            }
                                        // Results are dropped if the state left START while the
                                        // request was in flight, but an empty search list is still
                                        // sent.
                                        if (searchState.value == SearchState.START && items != null) {
                                            send(items)
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                                // Failed requests and unsuccessful responses are ignored, and the
                                // loop waits interval milliseconds before retrying.
                                delay(interval)
                            }
                        }
                    }

                    SearchState.STOP -> {
                        // Closing the channel completes the collector's flow, so a later search
                        // needs a fresh observeChannelSearch call.
                        close()
                    }

                    else -> {

                    }
                }
            }
        }

    }

    private fun setSearchState(state: SearchState) {
        searchState.value = state
    }

    override suspend fun prepareNvr() {
        setSearchState(SearchState.PAUSE)
    }

    override suspend fun observeChannelSearch(
        sn: String,
        timeout: Long,
        interval: Long,
    ): Flow<List<NvrChannelSearchInfo>> {
            setSearchState(SearchState.START)
            return observeSearch(sn, timeout, interval)
    }

    override suspend fun cancelChannelSearch() {
        setSearchState(SearchState.STOP)
    }

    override suspend fun initChannels(
        deviceId: String,
        list: List<NvrChannelSearchInfo>,
    ): SmbChannelInitBeanResp {
        // Applies the link config's password to every channel in list and returns only the
        // response's data.
        val result = deviceAdapter2.wifiNvrChannelInit(deviceId, config2.devPwd, list.toMutableList())
        return result.data
    }

    override suspend fun observeChannelSearchWithToken(sn: String, token: String, target: List<NvrChannelSearchInfo>, timeout: Long): Flow<List<NvrChannelSearchInfo>> {
        return updateInitStatusFromRemote(
            sn,
            token,
            target, timeout
        )
    }

    private fun updateInitStatusFromRemote(
        sn: String,
        token: String,
        target: List<NvrChannelSearchInfo>,
        timeout: Long,
    ) = flow {
        // Entries with a null MAC are not matched but stay in the emitted list. Remote items whose
        // MAC is not in target are ignored.
        val map = target.filter { it.deviceMac != null }.associateBy { it.deviceMac }
        var i = 0
        var finished = false
        // Polls at most 20 times with a one-second pause after each attempt, so a run that never
        // finishes lasts at least about 20 seconds.
        while (!finished && i < 20) {
            i++
            try {
                val result = deviceAdapter2.getWifiNvrChannelInitStatus(sn, token)
                result.data?.list?.forEach { item ->
                    val mac = item.mac ?: ""
                    val channelInitInfo = (map[mac])
                    channelInitInfo?.apply {
                        updateSearchInfoWithRemote(item)
                    }
                }
                val currentStatus = result.data?.status
                // Status "2" ends polling, and the list is emitted after a 200 ms wait.
                if (currentStatus == "2") {
                    finished = true
                    delay(200)
                }
            } catch (e: Exception) {
                // Timeout exceptions are logged with the attempt count and other exceptions with
                // their stack, and polling continues either way.
                if (e is NearbySearchTimeOutException) {
                    AddDeviceLog.info(LogTags.tagOf(this@flow), "updateInitFromNetSdk", "updateFromNetSdk" + i + "次")
                } else {
                    AddDeviceLog.debug(LogTags.tagOf(this@flow), "updateInitFromNetSdk", e)
                }
            }
            if (finished) {
                emit(target.toList())
            }
            delay(1000)
        }
        // If status "2" never arrived, the list is still emitted with whatever remote updates were
        // merged, so collectors get one list whether or not initialisation completed.
        if (!finished) {
            emit(target.toList())
        }
    }

    companion object {

    }
}
