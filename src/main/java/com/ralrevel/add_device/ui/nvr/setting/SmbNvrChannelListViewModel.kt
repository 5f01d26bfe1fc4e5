/*
 * Loads one device's NVR Wi-Fi channel list, turns it into sorted ChannelGroup rows for the UI,
 * and deletes channel groups. setDeviceSn and setMaxChannelCount must be called before
 * loadSmbDeviceChannelList, because the load reads both fields. Each load emits one list on
 * channelListState. A successful deletion posts the removed group on deletedChannelLive and sets a
 * flag. When the ViewModel is cleared, onCleared turns that flag into a single
 * RouterEvent.LoginEvent2 post.
 */
package com.ralrevel.add_device.ui.nvr.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talberel.autonet.smbadddeviceandroid.bean.SmbWifiChannelBean
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.data.model.ChannelGroup
import com.ralrevel.add_device.ext.toToast
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.bean.LinkedChanelEntity
import com.ralrevel.extensions.LogTags
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.util.Collections

class SmbNvrChannelListViewModel : BaseAddViewModel() {

    /**
     * Stays empty until setDeviceSn is called, and the load passes it to the repository unchanged.
     */
    private var deviceSn = ""
    /**
     * Number of channel slots to show; with 0, no placeholder slots are added.
     */
    private var maxChannels = 0
    /**
     * Number of remote channels built into entities on the last makeChannelModels call;
     * placeholders and channels that threw while being built are not counted.
     */
    var modelCount = 0
        private set

    /**
     * Created with no replay, so a collector only receives lists emitted after it starts
     * collecting.
     */
    private val channelListFlow = MutableSharedFlow<List<ChannelGroup>>()

    val channelListState: SharedFlow<List<ChannelGroup>> = channelListFlow

    /** 仅在成功删除通道后置 true，用于 onCleared 发送事件。 */
    private var channelsDeleted = false

    private val deletedChannel = MutableLiveData<ChannelGroup>()
    val deletedChannelLive: LiveData<ChannelGroup> = deletedChannel

    fun setMaxChannelCount(maxChannelCount: Int) {
        maxChannels = maxChannelCount
    }

    fun setDeviceSn(sn: String) {
        deviceSn = sn
    }

    fun loadSmbDeviceChannelList() {
        runLoadingBackground({
            val channels = DeviceAddBizRepository.getWifiNvrChannelList(deviceSn)
            // A null result is handled as an empty list, so the UI still receives the placeholder
            // slots.
            if (channels == null) {
                emitChannelModels(Collections.emptyList(), maxChannels)
            } else {
                emitChannelModels(channels, maxChannels)
            }
        }) { it.toToast() }
    }

    /**
     * Public and suspending, so a caller can push a list it already holds without a repository
     * call.
     */
    suspend fun emitChannelModels(channels: List<SmbWifiChannelBean>, maxChannelCount: Int) {
        channelListFlow.emit(makeChannelModels(channels, maxChannelCount))
    }

    private fun makeChannelModels(
        remote: List<SmbWifiChannelBean>,
        maxChannelCount: Int
    ): List<ChannelGroup> {
        var groupCount = 0
        val models = mutableListOf<ChannelGroup>()
        // Keyed by UniqueChannel, so a later channel with the same index replaces the earlier
        // entry; this map is only used for the placeholder check below.
        val createdIndices = HashMap<Int, LinkedChanelEntity>()
        remote.forEach { group ->
            val channels = mutableListOf<LinkedChanelEntity>()
            val m = ChannelGroup(group.toString())
            group.channels.forEach { ch ->
                try {
                    val model = LinkedChanelEntity().apply {
                        this.connectMode = group.connectMode ?: ""
                        this.errorMessage = ch.errorMessage ?: ""
                        this.Type = ch.type ?: ""
                        this.connectionState = ch.connectionState ?: ""
                        // A missing or non-numeric value becomes 0, so such a channel occupies
                        // slot 0.
                        this.Channel = (ch.channel ?: "").toIntOrNull() ?: 0
                        this.UniqueChannel = (ch.uniqueChannel ?: "").toIntOrNull() ?: 0
                        this.Enable = true
                        this.sn = group.channelSn ?: ""

                        val info = LinkedChanelEntity.DeviceInfoInfo().apply {
                            this.Enable = true
                            this.Address = group.address ?: ""
                            this.Name = ch.name ?: ""
                            // PoE is enabled only by the exact string "true".
                            this.PoE = group.poE == "true"
                            this.Port = group.port?.toIntOrNull() ?: 0
                            this.UserName = group.userName ?: ""
                            if (group.macs?.isNotEmpty() == true) {
                                // Only the first MAC address is kept.
                                this.Mac = group.macs!![0]
                            }
                        }
                        this.DeviceInfo = info
                    }

                    createdIndices[model.UniqueChannel] = model
                    groupCount++
                    channels.add(model)
                } catch (ex: Exception) {
                    // A channel that throws while being built is logged and skipped, and the rest
                    // of its group is still added.
                    AddDeviceLog.info(LogTags.tagOf(m), "makeChanelMgrModels ", ex)
                }
            }
            // Channels inside a group are ordered by ascending UniqueChannel.
            m.setChannels(channels.sortedWith(LinkedChannelComparator()))
            models.add(m)
        }

        // 添加UI需要的空通道
        for (i in 0 until maxChannelCount) {
            // Example: with maxChannelCount 4 and remote channels at UniqueChannel 0 and 2,
            // disabled single-channel groups are added for slots 1 and 3.
            if (!createdIndices.containsKey(i)) {
                val model = LinkedChanelEntity().apply {
                    this.DeviceInfo = LinkedChanelEntity.DeviceInfoInfo()
                    this.Enable = false
                    this.UniqueChannel = i
                }
                val channels = ChannelGroup(model.toString())
                channels.addChannel(model)
                models.add(channels)
            }
        }
        modelCount = groupCount
        // Groups are ordered by their first channel's UniqueChannel, so placeholders sit between
        // the real groups; a group with no channels sorts last through Int.MAX_VALUE.
        return models.sortedWith(ChannelModelComparator())
    }

    fun deleteChannel(
        sn: String,
        channel: ChannelGroup,
        autoReset: Boolean = false
    ) {
        runLoadingBackground({
            // Placeholder entities have Enable false, so only real channels are sent; a
            // placeholder group sends an empty list.
            val enableChannels = channel.channels.filter { it.Enable }
            val uniqueChannels = enableChannels.map { it.UniqueChannel.toString() }
            DeviceAddBizRepository.deleteDeviceChannel(sn, uniqueChannels, autoReset)
            // Set only after the repository call returns without throwing.
            channelsDeleted = true
            deletedChannel.postValue(channel)
        }) {
            it.toToast()
            // After a failure the list is reloaded, so the UI matches the device again.
            loadSmbDeviceChannelList()
        }
    }

    override fun onCleared() {
        // 删除通道成功后发送事件
        if (channelsDeleted) {
            // Posted once when the ViewModel is cleared, however many deletions succeeded.
            FlowEventBus.post(RouterEvent.LoginEvent2)
        }
        super.onCleared()
    }

    private class ChannelModelComparator : Comparator<ChannelGroup> {
        override fun compare(
            o1: ChannelGroup,
            o2: ChannelGroup
        ): Int {
            val c1 = o1.channels.firstOrNull()?.UniqueChannel ?: Int.MAX_VALUE
            val c2 = o2.channels.firstOrNull()?.UniqueChannel ?: Int.MAX_VALUE
            return c1.compareTo(c2)
        }
    }

    private class LinkedChannelComparator : Comparator<LinkedChanelEntity> {
        override fun compare(
            o1: LinkedChanelEntity,
            o2: LinkedChanelEntity
        ): Int {
            return o1.UniqueChannel.compareTo(o2.UniqueChannel)
        }
    }
}
