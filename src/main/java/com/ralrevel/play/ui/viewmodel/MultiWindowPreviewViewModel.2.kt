/*
 * Drives a multi-window live preview: it reacts to player errors, sleep changes and credential
 * results for single windows, builds the grouped channel-picker list, and pushes bottom-toolbar
 * updates. Most handlers take a DevicePlayEntity, change its flags and the matching player window
 * info through playerViewModel, and then refresh the toolbar only when that entity is
 * currentEntity. Results for the UI go out through flows emitted from coroutines launched on
 * viewModelScope. Player actions are addressed by winIndex, so an entity's winIndex must be the
 * index of the window that plays it.
 */
package com.ralrevel.play.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.android.dhsdk.play.common.PlayStatusType
import com.ralrevel.bean.GroupEntity
import com.ralrevel.bean.ResolutionEntity
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.ChannelSelectGroup
import com.ralrevel.play.bean.ChannelSelectGroupType
import com.ralrevel.play.bean.ChannelSelectItem
import com.ralrevel.play.bean.ChannelSelectItemType
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.LoadingProgressConfig
import com.ralrevel.play.bean.ResolutionItem
import com.ralrevel.play.bean.TransportProtocolData
import com.ralrevel.play.customview.PlayerAbility
import com.ralrevel.play.util.PlayUtils
import com.ralrevel.play.util.SMBPlayUtil
import com.galtedex.core.base.BaseViewModel
import device.constants.Priority2
import app.resources4.StringIds
import com.fendarel.RouterProviders
import logging.AppLogger
import messaging.MessageDispatcher
import utils.DimenUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 多窗口预览页面的ViewModel
 *
 * 管理设备列表、播放状态、窗口操作、底部工具栏等核心逻辑
 */
class MultiWindowPreviewViewModel : BaseViewModel(), PlayerAbility, MessageDispatcher {

    private var searchKeyword: String? = null
    private var currentWindowIndex = 0
    private var splitMode = 0
    // 当前选中的设备实体
    private var currentEntity: DevicePlayEntity? = null
    private var isMuted = false
    private var isSleepEnabled = false
    private var abilityList: List<DevicePlayEntity> = ArrayList()
    // 按窗口索引查找的播放实体列表
    private var windowEntities: List<DevicePlayEntity> = ArrayList()
    /**
     * Starts as "-1", the same id that loadChannelSelectGroups gives the all-channels entry of its
     * fallback group list.
     */
    private var selectedGroupId: String? = "-1"

    private val isPreviewActive: StateFlow<Boolean>
    private val _isPreviewActive: MutableStateFlow<Boolean>
    private val audioOpenState: StateFlow<Boolean>
    private val audioMuteState: SharedFlow<Boolean>
    private val _audioMuteState: MutableStateFlow<Boolean>
    private val isEmptyData: StateFlow<Boolean>
    private val _loadingFlag: MutableSharedFlow<Boolean>
    // 加载进度配置
    private val loadingProgressConfig: SharedFlow<LoadingProgressConfig>
    private val loadingFlag: SharedFlow<Boolean>

    /**
     * 处理播放错误
     */
    private fun handlePlayError(winIndex: Int, status: PlayStatusType) {
        // The window is stopped first, so the toolbar refresh that follows shows the stopped
        // state; the refresh runs only when the failed window belongs to currentEntity.
        playerViewModel.stopSingle(winIndex)
        
        // 更新底部工具栏
        currentEntity?.let { entity ->
            if (entity.winIndex == winIndex) {
                updateBottomToolbar(entity)
            }
        }
        
        // Emitting a config built with false ends the loading progress; it runs in a coroutine
        // because emit suspends.
        viewModelScope.launch { loadingProgressEvents.emit(LoadingProgressConfig(false)) };

        // 特定错误码时切换传输协议后重新播放
        if (status.type == 5 && status.code == "504036") {
            // The entity is found in windowEntities by winIndex; when none matches, the ability
            // checked below is the empty string.
            val playEntity = windowEntities.find { it.winIndex == winIndex }
            val playAbility = playEntity?.ability ?: ""
            // 设备能力不支持时不处理
            if (!SMBPlayUtil.supportsTransportProtocol(playAbility)) {
                return
            }
            // The retry uses the protocol from Priority2.getMinPriority, and it is saved for the
            // device together with the current time.
            val transportProtocol = Priority2.getMinPriority()
            val data = TransportProtocolData(
                transportProtocol,
                System.currentTimeMillis()
            )

            SMBPlayUtil.saveTransportProtocol(playEntity?.deviceId ?: "", data)
            var camera = playerViewModel.getCamera(winIndex)
            
            // The main camera and its child camera, if there is one, get the same protocol, so
            // both streams switch together.
            if (camera != null) {
                PlayUtils.setTransportProtocol(camera, transportProtocol)
                val childCamera = camera.getChildCamera()
                if (childCamera != null) {
                    PlayUtils.setTransportProtocol(childCamera, transportProtocol)
                }
            }
            // Camera info is updated before playSingle, so the restarted window plays with the new
            // protocol.
            playerViewModel.onlyUpdateCameraInfo(winIndex, camera)
            playerViewModel.playSingle(winIndex)
        }
    }

    /**
     * 加载通道数据
     *
     * @return 分组列表
     */
    private suspend fun loadChannelSelectGroups(): List<ChannelSelectGroup> = coroutineScope {
        val result: MutableList<ChannelSelectGroup> = ArrayList()

        val channelList: MutableList<ChannelSelectItem> = ArrayList()
        // Keys join deviceId, channelId and isLocalDev with "+"; for example, device "A", channel
        // "3" and local true give "A+3+true". A channel below is checked when its key is in this
        // set.
        val onlineEntityKeyList = allPlayEntities.map { entity ->
            entity.deviceId + "+" + entity.channelId + "+" + entity.isLocalDev
        }.toHashSet()
        
        // Only channels that are online and not in privacy mode are offered.
        val onlineEntityList = channelEntities.filter { entity ->
            entity.isOnlineMode && !entity.isPrivacyMode
        }
        
        for (entity in onlineEntityList) {
            val channelInfo = RouterProviders.playProvider.getChannelInfo(entity.deviceEntity, entity.currentChannel)
            // A channelId that is null or not numeric is stored as 0, and multi-camera devices get
            // type DEVICE_AND_CHANNEL instead of CHANNEL.
            channelList.add(
                ChannelSelectItem(
                    entity.groupId,
                    entity.deviceId ?: "",
                    entity.deviceEntity.deviceName ?: "",
                    entity.channelId?.let { DimenUtils.parseIntOrNull(it) } ?: 0,
                    entity.displayName ?: "",
                    entity.isLocalDev,
                    channelInfo,
                    onlineEntityKeyList.contains(entity.deviceId + "+" + entity.channelId + "+" + entity.isLocalDev),
                    if (entity.isMultiCameraDevice) ChannelSelectItemType.DEVICE_AND_CHANNEL else ChannelSelectItemType.CHANNEL
                )
            )
        }

        // The first group list in the groups replay cache is used when there is one. Otherwise the
        // list is built with the "-1" all entry first, followed by every group from homeProvider.
        val groupEntities = if (groups.replayCache.isNotEmpty()) {
            groups.replayCache[0]
        } else {
            val groupEntities1 = ArrayList<GroupEntity>()
            groupEntities1.add(GroupEntity("-1", getStringOrEmpty(StringIds.device_mudule_dvice_filter_all_type)))
            groupEntities1.addAll(RouterProviders.homeProvider.getAllGroups())
            groupEntities1
        }
        
        for (group in groupEntities) {
            // The "-1" group holds every channel and counts as checked when any channel is
            // checked.
            if (group.groupId == "-1") {
                val select = ChannelSelectGroup(
                    group.groupId,
                    group.groupName,
                    channelList.any { it.isChecked },
                    channelList,
                    getSelectedGroupId() == group.groupId,
                    ChannelSelectGroupType.GROUP_WHOLE
                )
                result.add(select)
            } else {
                val temp: MutableList<ChannelSelectItem> = ArrayList()
                for (channelSelectResult in channelList) {
                    // Membership is a substring test: the channel's groupId text must contain this
                    // group's id.
                    if (channelSelectResult.groupId.contains(group.groupId)) {
                        temp.add(channelSelectResult)
                    }
                }
                // Ordinary groups with no channels are left out, while the "-1" group is added
                // even when it has none.
                if (temp.isNotEmpty()) {
                    val select = ChannelSelectGroup(
                        group.groupId,
                        group.groupName,
                        temp.any { it.isChecked },
                        temp,
                        getSelectedGroupId() == group.groupId,
                        ChannelSelectGroupType.GROUP
                    )
                    result.add(select)
                }
            }
        }

        // 没有展开的列表,则展开第一个
        if (!result.any { it.isExpand }) {
            // With the fallback list, the "-1" group is always in result, so index 0 exists there.
            // When no group matches the selected id, the first group is expanded.
            result[0].isExpand = true
        }
        result
    }


    /**
     * 处理PSK验证结果
     */
    private fun handleVerifyPskResult(clickedEntity: DevicePlayEntity, psk: String) {
        AppLogger.Logger.log("SMBPlay", "handleVerifyPskResult winIndex=${clickedEntity.winIndex}")
        // The PSK goes to every entity of the same device, because several windows can show
        // channels of one device. The last argument tells applyPsk whether that window is on the
        // current page.
        val deviceEntities = this.abilityList.filter { entity ->
            clickedEntity.deviceId == entity.deviceId
        }.toMutableList()
        for (entity in deviceEntities) {
            PlayUtils.applyPsk(playerViewModel, entity, psk, isWindowInCurrentPage(entity.winIndex))
        }
    }

    /**
     * 处理密码验证结果
     */
    private fun handleVerifyPwdResult(clickedEntity: DevicePlayEntity, pwd: String) {
        AppLogger.Logger.log("SMBPlay", "handleVerifyPwdResult winIndex=${clickedEntity.winIndex}")
        val deviceEntities = this.abilityList.filter { entity ->
            clickedEntity.deviceId == entity.deviceId
        }.toMutableList()
        for (entity in deviceEntities) {
            // The password goes to every entity of the same device, in the same way as the PSK.
            PlayUtils.applyPassword(playerViewModel, entity, pwd, isWindowInCurrentPage(entity.winIndex))
        }
        // The password is saved only when did is not null, keyed by did converted through toInt
        // and back to text.
        clickedEntity.did?.let { did ->
            RouterProviders.playProvider.savePassword(did.toInt().toString(), pwd)
        }
    }

    /**
     * 进入休眠模式
     */
    private fun enterSleepMode(clickedEntity: DevicePlayEntity) {
        // The guard makes a second call a no-op, and entering sleep clears the waiting-for-sleep
        // flag.
        if (!clickedEntity.isSleepMode) {
            clickedEntity.isSleepMode = true
            clickedEntity.isWaitingSleepMode = false
            val windowInfo =
                playerViewModel.getPlayerWindowInfo(clickedEntity.winIndex)
            // The window info gets the same flags so the player view agrees with the entity. The
            // view is notified before the window is stopped.
            if (windowInfo != null) {
                windowInfo.isSleeping = true
                windowInfo.isWaitingSleep = false
            }
            playerViewModel.notifyPlayInfoBeanChange(clickedEntity.winIndex)
            playerViewModel.stopSingle(clickedEntity.winIndex)
            currentEntity?.let { curent ->
                if (curent == clickedEntity) {
                    this.updateBottomToolbar(curent)
                }
            }
        }
    }

    /**
     * 应用分辨率设置
     */
    private fun applyResolution(resolution: ResolutionItem, clickedEntity: DevicePlayEntity) {
        val resolutionEntity = ResolutionEntity(
            resolution.streamType,
            resolution.name, resolution.imageSize, resolution.mode, false
        )
        // The chosen resolution is saved for the entity's device and current channel.
        RouterProviders.playProvider.saveResolution(clickedEntity.deviceEntity, clickedEntity.currentChannel, resolutionEntity)
        val resolutionItem = this.createBottomMenuItem(MultiWindowBottomBarItemKey.RESOLUTION, clickedEntity)
        // Permission is looked up again only when currentEntity supports VQS; otherwise the item
        // keeps the value from createBottomMenuItem.
        if (currentEntity?.supportVQS == true) {
            resolutionItem.hasPermission = RouterProviders.playProvider.hasPermission(
                clickedEntity.deviceId, clickedEntity.channelId, "RESOLUTION")
        }
        // The RESOLUTION item's position in the bar is paired with the new item, so the receiver
        // can replace that one slot.
        viewModelScope.launch {
            talkToggleRequests.emit(
                Pair(
                    getBottomBarItemIndex(MultiWindowBottomBarItemKey.RESOLUTION),
                    resolutionItem,
                )
            )
        };
    }

    /**
     * 设置等待休眠模式
     */
    private fun setWaitingSleep(clickedEntity: DevicePlayEntity, flag: Boolean) {
        // The flag is written to both the entity and its window info so they stay in step, and
        // passing false clears the waiting state. The toolbar is refreshed only when this entity
        // is currentEntity.
        clickedEntity.isWaitingSleepMode = flag
        val windowInfo = playerViewModel.getPlayerWindowInfo(clickedEntity.winIndex)
        if (windowInfo != null) {
            windowInfo.isWaitingSleep = flag
        }
        currentEntity?.let { curent ->
            if (curent == clickedEntity) {
                this.updateBottomToolbar(curent)
            }
        }
    }

    companion object {
    }
}
