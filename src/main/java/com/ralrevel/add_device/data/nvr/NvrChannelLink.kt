/*
 * Searches for NVR channels over the nearby SDK and binds or initialises them through the shared
 * device adapter, with device credentials taken from the channel link config. Two polling flows
 * restart the SDK search flow in a loop until a coroutine timeout ends them. Each pass pauses
 * between searches and logs search timeouts and other search errors without stopping, while an
 * exception from the collector is rethrown. The token variant merges fresh search results into a
 * target list keyed by MAC, emits that merged list, and also ends once every target is done.
 */
package com.ralrevel.add_device.data.nvr

import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitBeanResp
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.data.network.SmbDeviceAdapterImpl
import com.ralrevel.add_device.sdk.NearbySearchTimeOutException
import com.ralrevel.add_device.sdk.nearby.NearbySdkProvider
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.bean.SmbChannelLinkConfig
import com.ralrevel.extensions.tagOf as logTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

internal open class NvrChannelLink(
    smbChannelLinkConfig: SmbChannelLinkConfig
) : NvrChannelRepository {
    private val config = smbChannelLinkConfig
    private val deviceAdapter = SmbDeviceAdapterImpl.getInstance()

    override suspend fun prepareNvr() {
        NearbySdkProvider.stopSearch()
    }

    /**
     * Sends the configured device user name and password with the serial number and channels, and
     * reduces the adapter response to its success flag.
     */
    override suspend fun verifyNvrChannels(
        sn: String,
        deviceNvrInfo: List<NvrChannelSearchInfo>
    ): Boolean {
        val netChannelBindResult = deviceAdapter.channelBind(
            sn,
            config.devUserName,
            config.devPwd,
            deviceNvrInfo.toMutableList()
        )
        return netChannelBindResult.success
    }

    override suspend fun observeChannelSearch(
        sn: String,
        timeout: Long,
        interval: Long
    ): Flow<List<NvrChannelSearchInfo>> {
        // Passes timeout straight to withTimeout, so here it is taken in milliseconds.
        return innerStartSearch(timeout, interval)
    }

    override suspend fun cancelChannelSearch() {

    }

    override suspend fun initChannels(deviceId: String, list: List<NvrChannelSearchInfo>):
            SmbChannelInitBeanResp {
        // Uses only the configured device password and returns the data part of the adapter
        // response.
        val initList = deviceAdapter.nvrChannelInit(deviceId, config.devPwd, list.toMutableList())
        return initList.data
    }


    override suspend fun observeChannelSearchWithToken(
        sn: String,
        token: String,
        target: List<NvrChannelSearchInfo>,
        timeout: Long
    ): Flow<List<NvrChannelSearchInfo>> {
        // Here timeout is in seconds, converted inside updateFromNetSdk.
        return updateFromNetSdk(target, timeout)
    }

    private suspend fun innerStartSearch(
        timeout: Long,
        interval: Long
    ): Flow<List<NvrChannelSearchInfo>> = flow {
        var times = 0
        var emitting = false
        withTimeout(timeout) {
            while (true) {
                try {
                    // Failed results are dropped, and each successful list is re-emitted
                    // unchanged.
                    NearbySdkProvider.startSearchNvrChildFlow().collect { result: Result<List<NvrChannelSearchInfo>> ->
                        result.getOrNull()?.let { list ->
                            emitting = true
                            emit(list)
                            emitting = false
                        }
                    }
                } catch (e: Exception) {
                    // A search timeout is logged as info with a running pass count, and other
                    // search exceptions are logged as errors. Both let the loop continue after the delay.
                    if (emitting) throw e
                    if (e is NearbySearchTimeOutException) {
                        AddDeviceLog.info(this.logTag(), "innerStartSearch", "innerStartSearch${times++}次")
                    } else {
                        AddDeviceLog.error(this.logTag(), "innerStartSearch", e)
                    }
                }
                delay(interval)
            }
        }
    }

    // timeout is given in seconds
    private fun updateFromNetSdk(target: List<NvrChannelSearchInfo>, timeout: Long):
            Flow<List<NvrChannelSearchInfo>> = flow {
        // Targets with a null MAC all share the "" key, so of two such targets only the later one
        // is kept.
        val map = target.associateBy { it.deviceMac ?: "" }.toMutableMap()
        var times = 0
        var emitting = false
        // Converts seconds to milliseconds, for example 30 gives 30000.
        withTimeout(timeout * 1000) {
            while (true) {
                try {
                    val allDone = NearbySdkProvider.startSearchNvrChildFlow().firstOrNull { result: Result<List<NvrChannelSearchInfo>> ->
                        result.getOrNull()?.let { list ->
                            list.forEach {
                                // Found devices whose MAC is not among the targets are ignored,
                                // and matching entries are updated in place.
                                map[it.deviceMac ?: ""]?.updateSearchInfoWithNetSdk(it)
                            }
                        }
                        // Emits a snapshot of every target after each search result, including
                        // failed results.
                        emitting = true
                        emit(map.values.toList())
                        emitting = false
                        // A null needInt counts as not yet done, and only an explicit false
                        // counts as done.
                        map.values.all { it.needInt == false }
                    } != null
                    if (allDone) break
                } catch (e: Exception) {
                    if (emitting) throw e
                    if (e is NearbySearchTimeOutException) {
                        AddDeviceLog.info(this.logTag(), "updateInitFromNetSdk", "updateFromNetSdk${times++}次")
                    } else {
                        AddDeviceLog.error(this.logTag(), "updateInitFromNetSdk", e)
                    }
                }
                // Waits a fixed 2000 ms between search passes.
                delay(2000)
            }
        }
    }
}
