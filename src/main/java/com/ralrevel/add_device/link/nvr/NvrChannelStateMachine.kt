/*
 * Runs the flow for linking channels to an NVR as one shared state machine. start stores the
 * config and callback, picks a Wi-Fi or wired repository, and moves to Guiding, which opens the
 * guide screen. search moves to Searching, which opens the add-channel screen; linked channels go
 * to the callback and the event bus, then Finished resets the fields and closes the add screens.
 * Each transition sets state at once but runs its action in a coroutine, so start must come before
 * the other calls.
 */
package com.ralrevel.add_device.link.nvr

import android.content.Context
import com.google.gson.Gson
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.data.nvr.NvrChannelLink
import com.ralrevel.add_device.data.nvr.NvrChannelRepository
import com.ralrevel.add_device.data.nvr.WifiNvrChannelLink
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.add_device.link.DeviceAddStateMachine
import com.ralrevel.add_device.link.LinkCoroutineScope
import com.ralrevel.add_device.ui.base.AddBaseActivity
import com.ralrevel.add_device.ui.nvr.SmbAddChannelActivity
import com.ralrevel.add_device.ui.nvr.SmbNvrChannelGuideActivity
import com.ralrevel.add_device.ui.nvr.setting.SmbNvrChannelListActivity
import com.ralrevel.add_device.ui.result.SmbLinkResultActivity
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.AddDeviceToast
import com.ralrevel.bean.LinkedChanelEntity
import com.ralrevel.bean.SmbChannelLinkConfig
import com.ralrevel.extensions.LogTags
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.utils.launchCatchFlow
import kotlinx.coroutines.launch

/**
 * @Description: 关联通道状态机
 */
class NvrChannelStateMachine : ChannelLinkFlow, ChannelStateHandler {

    companion object {
        /**
         * Created on first use and shared by all callers, so starting a second flow overwrites the
         * first flow's fields.
         */
        val instance by lazy { NvrChannelStateMachine() }
        /**
         * Launches the guide and add-channel screens, separate from the scope that runs
         * transitions.
         */
        private val coroutineScope = LinkCoroutineScope()
    }

    private var linkedChannelEntities: String ?= null
    private var sn: String ?= null
    private var maxChannelCount: Int = 0
    private var channelNum: Int = 0
    private var wifiNvr: Boolean = false
    private var context: Context? = null
    private var searchResults : List<NvrChannelSearchInfo> ?= null
    private var pendingSearchResults : List<NvrChannelSearchInfo>? = null

    /**
     * Set only in applyConfig, so getChannelLink throws UninitializedPropertyAccessException if it
     * is called before start.
     */
    private lateinit var iChannelLink: NvrChannelRepository
    fun getChannelLink(): NvrChannelRepository {
        return iChannelLink
    }
    /**
     * reset does not clear this, so it keeps the last config after a flow finishes.
     */
    lateinit var smbChannelLinkConfig: SmbChannelLinkConfig
        private set
    private var callback : ChannelLinkFlow.ChannelLinkCallback? = null

    private var state: NvrChannelState = NvrChannelState.Idle

    // 关闭除通道列表和结果页以外的添加页面
    private fun finishAddActivities(){
        // Runs before the screens close, clearing the callback so no later onLinked call reaches
        // the old caller.
        reset()
        for (item in AddDeviceContext.instance.activities) {
            // The channel list and result screens stay open past the end of the flow.
            if (item !is SmbNvrChannelListActivity
                && item !is SmbLinkResultActivity) {
                item.finish()
            }
        }
    }

    /**
     * wifiNvr, iChannelLink and smbChannelLinkConfig are not cleared here and keep their last
     * values.
     */
    private fun reset() {
        callback = null
        state = NvrChannelState.Idle
        linkedChannelEntities = null
        sn = null
        maxChannelCount = 0
        channelNum = 0
        context = null
        searchResults = null
        pendingSearchResults = null
    }

    private fun search2() {
        coroutineScope.launch {
            SmbAddChannelActivity.start(getCurrentActivity())
        }
    }

    private fun getCurrentActivity(): AddBaseActivity<*> {
        // Throws NullPointerException if no add screen is current.
        return AddDeviceContext.instance.currentActivity!!
    }

    private fun applyConfig(context: Context, config: SmbChannelLinkConfig, callback : ChannelLinkFlow.ChannelLinkCallback?) {
        this.context = context
        this.callback = callback
        this.linkedChannelEntities = config.linkedChanelEntities
        this.maxChannelCount = config.maxChannelCount
        this.channelNum = config.channelNum
        this.sn = config.sn
        this.smbChannelLinkConfig = config
        this.wifiNvr = config.isWifiNvr
        // Wi-Fi NVRs get WifiNvrChannelLink and all others get NvrChannelLink, both built from the
        // same config.
        iChannelLink = if (config.isWifiNvr) {
            WifiNvrChannelLink(config)
        } else {
            NvrChannelLink(config)
        }
        transitionTo(NvrChannelState.Guiding)
    }

    private fun startGuide() {
        coroutineScope.launch{
            // Opens nothing when context is null, as it is after reset.
            context?.let { SmbNvrChannelGuideActivity.startChecked(it, smbChannelLinkConfig.isWifiNvr) }
        }
    }

    // 状态转换
    private fun transitionTo(newState: NvrChannelState) {
        state = newState
        AddDeviceLog.debug(LogTags.tagOf(this), "transitionTo:${state.javaClass.name}")
        // state already holds newState before this action runs, so its screen may not be open yet
        // when the caller returns.
        DeviceAddStateMachine.coroutineScope.launch {
            when (newState) {
                NvrChannelState.Idle -> {
                    println("空闲状态")
                }

                NvrChannelState.Guiding -> startGuide()
                NvrChannelState.Searching -> search2()
                NvrChannelState.Finished -> finishAddActivities()
            }
        }
    }

    override fun start(context: Context, smbChannelLinkConfig: SmbChannelLinkConfig, callback : ChannelLinkFlow.ChannelLinkCallback?) {
        applyConfig(context, smbChannelLinkConfig, callback)
    }

    override fun search() {
        transitionTo(NvrChannelState.Searching)
    }

    override fun retryAdd(context: BaseActivity<*>, selectedChannelEntities : List<LinkedChanelEntity> ?){
        if (wifiNvr) {
            //wifi nvr 需要先开启搜索
            context.launchCatchFlow({
                val linkConfig = AddChannelFlowProvider.linkConfig
                // A given selection replaces the linked list and count, so 3 selected channels
                // give channelNum 3. A null selection uses the device's full channel list instead,
                // and the config keeps its old values if that list is null.
                if (selectedChannelEntities != null) {
                    linkConfig.linkedChanelEntities = Gson().toJson(selectedChannelEntities)
                    linkConfig.channelNum = selectedChannelEntities.size
                } else {
                    val allChannel = DeviceAddBizRepository.getSmbDeviceChannelList(linkConfig.sn)
                    allChannel?.let {
                        linkConfig.linkedChanelEntities = Gson().toJson(it)
                        linkConfig.channelNum = it.size
                    }
                }
                // The current screen closes and search starts only when this returns true.
                val response = DeviceAddBizRepository.wifiNvrStartSearchOpen(linkConfig.sn, 30L)
                if (response) {
                    context.finish()
                    search()
                } else {
                    AddDeviceToast.show(StringResourceIds.Device_Add_NVR_Channel_NetError_Retry)
                }
            }, {
                AddDeviceLog.error(LogTags.tagOf(this),"wifiNvrStartSearchOpen error", it)
                AddDeviceToast.show(StringResourceIds.Device_Add_NVR_Channel_NetError_Retry)
            })
        } else {
            //非 wifi nvr 直接进入搜索
            search()
        }
    }

    override fun onChannelsLinked(list: List<LinkedChanelEntity>) {
        // The callback gets the list before finishFlow, whose Finished action later resets and
        // drops the callback.
        notifyChannelsLinked(list)
        finishFlow()

    }

    override fun notifyChannelsLinked(list: List<LinkedChanelEntity>) {
        callback?.onLinked(list)
        // Posted on every notification, even when no callback is set.
        FlowEventBus.post(RouterEvent.LoginEvent2)
    }

    /**
     * 完成所有流程
     */
    override fun finishFlow() {
       transitionTo(NvrChannelState.Finished)
    }

    override fun release() {
        callback = null
    }

}
