/*
 * Declares the suspend operations for NVR channel handling: preparing the NVR, checking a channel
 * list against a serial number, and searching by timeout and interval or polling with a token,
 * both streamed as Flows of result lists. It also declares cancelling a search and initializing
 * channels for a device id.
 */
package com.ralrevel.add_device.data.nvr

import com.talberel.autonet.smbadddeviceandroid.bean.SmbChannelInitBeanResp
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import kotlinx.coroutines.flow.Flow

interface NvrChannelRepository {
    suspend fun prepareNvr()

    suspend fun verifyNvrChannels(sn: String, deviceNvrInfo: List<NvrChannelSearchInfo>): Boolean

    suspend fun observeChannelSearch(sn: String, timeout: Long, interval: Long): Flow<List<NvrChannelSearchInfo>>

    suspend fun cancelChannelSearch()
    suspend fun initChannels(deviceId: String, list: List<NvrChannelSearchInfo>): SmbChannelInitBeanResp
    suspend fun observeChannelSearchWithToken(sn: String, token: String, target: List<NvrChannelSearchInfo>, timeout: Long): Flow<List<NvrChannelSearchInfo>>
}
