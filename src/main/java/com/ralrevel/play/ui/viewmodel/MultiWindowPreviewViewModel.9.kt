package com.ralrevel.play.ui.viewmodel

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.resources4.StringIds
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.fendarel.RouterProviders
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.LoadingProgressConfig
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.bean.SplitScreenItem
import com.ralrevel.play.customview.MultiWindowInfoCustomView
import com.ralrevel.play.customview.PlayerAbility
import com.galtedex.core.base.BaseViewModel
import logging.AppLogger
import messaging.MessageDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the state for a multi-window live preview. It tracks which device play entities sit in
 * which windows, builds grid or horizontal-grid layouts with a span count and passes them to the
 * play manager. It publishes bottom-bar items, channel names, loading, network and empty-list
 * signals through flows that the UI collects. Window callbacks and device changes arrive as window
 * indexes or device ids. They are mapped back to entities here before the play manager is told.
 */
class MultiWindowPreviewViewModel : BaseViewModel(), PlayerAbility,
    MessageDispatcher {
    /**
     * Stays null unless it is set elsewhere, and getStringOrEmpty then returns an empty string
     * instead of failing.
     */
    private var appContext: Context? = null

    // 横屏分屏模式下使用的跨度
    private var focusedWinIndex: Int = 0

    // 竖屏分屏模式下使用的跨度
    private var gridSpanCount: Int = 0

    // 当前正在操作的设备播放信息实体
    private var currentEntity: DevicePlayEntity? = null

    // 设备播放实体列表
    private var devicePlayEntities: MutableList<DevicePlayEntity> = mutableListOf()

    // 窗口实体列表
    private var windowEntities: MutableList<DevicePlayEntity> = mutableListOf()

    // 当前设备组ID，默认为"-1"
    private var currentGroupId: String = "-1"

    // 预览状态流
    private val isPreviewActive: StateFlow<Boolean> = _previewModeEnabled.asStateFlow()

    // 底部菜单项流
    val bottomMenuItemsFlow: MutableSharedFlow<List<MultiWindowBottomMenuItem>> = _bottomMenuState

    // 语音对讲状态流
    val audioStatusFlow: MutableStateFlow<Boolean> = _talkToggleEvents

    val stateChangeFlow: SharedFlow<Boolean> = MutableSharedFlow()

    // 底部菜单项更新流
    val bottomItemUpdateFlow: SharedFlow<Pair<Int, MultiWindowBottomMenuItem>> = _bottomItemUpdateRequests

    // 底部菜单项点击流
    val bottomItemClickFlow: SharedFlow<Pair<Int, MultiWindowBottomMenuItem>> = _bottomItemClickRequests

    // 频道名称流
    private val channelNameFlow: SharedFlow<Pair<String, String>> = _channelNameUpdateRequests

    // 窗口模式流
    val splitScreenModeFlow: StateFlow<PlayWindowMode> = _windowModeState

    // 播放状态流
    private val playStateFlow: StateFlow<Boolean> = _isGroupPlaying

    // 加载进度状态流
    val loadingProgressState: SharedFlow<LoadingProgressConfig> = _loadingProgressState

    // 当前选中窗口索引流
    private val selectedIndexFlow: SharedFlow<Int> = _currentPageIndexUpdates

    // 频道选择按钮可用状态流
    private val enableSelectChannelsFlow: MutableStateFlow<Boolean> = _canSelectChannelFlow

    // 空列表标识流
    private val emptyListFlow: SharedFlow<Boolean> = _emptyListFlow

    companion object

    /**
     * Only the play manager is told to stop. The entity lists, the current entity and the flows
     * here are left unchanged.
     */
    fun stopAllPlay() {
        AppLogger.Logger.info("SMBPlay", "stopAllPlay")
        getPlayManager3().stopAll()
    }

    /**
     * When a window wakes, its entity is marked as waiting to sleep. An index with no matching
     * entity is ignored.
     */
    override fun onWindowWake2(winIndex: Int) {
        getEntityByWinIndex(winIndex)?.let {
            setWaitingSleep(it, true)
        }
    }

    /**
     * 切换窗口模式的方法，分屏
     * 保持当前窗口模式，在跨度1与2之间切换
     */
    fun toggleWindowMode() {
        // 定义当前模式的变量，用于存储目标窗口模式
        val currentMode = when (splitScreenModeFlow.value.getMode()) {
            // 网格模式
            2 -> {
                // The span toggles between 1 and 2: span 1 becomes 2, and any other span, such as
                // 3, goes back to 1. Repeated calls therefore alternate between the single-window
                // layout and the four-window layout (span 2 is the "4" option in
                // buildSplitScreenItems).
                PlayWindowMode.GRID().apply {
                    setSpanCount(if (splitScreenModeFlow.value.getSpanCount() == 1) 2 else 1)
                }
            }
            // 横向网格模式
            3 -> {
                // The horizontal grid uses the same toggle. Modes other than 2 and 3 yield null,
                // so nothing is switched for them.
                PlayWindowMode.GRID_HORIZONTAL().apply {
                    setSpanCount(if (splitScreenModeFlow.value.getSpanCount() == 1) 2 else 1)
                }
            }
            else -> null
        }

        // 如果成功创建了新的窗口模式，则执行窗口模式切换操作
        if (currentMode != null) {
            // 通过播放管理器切换窗口模式，传入新模式和当前窗口索引
            getPlayManager3().switchWindowMode(currentMode, getCurrentWinIndex())
        }
    }

    /**
     * Hands out the play-state flow as a read-only StateFlow.
     */
    fun getOrientationFlow(): StateFlow<Boolean> {
        return playStateFlow
    }

    /**
     * 切换播放窗口方向（全屏/分屏）
     * @param isFullScreen 是否切换到全屏模式
     * @param selectedIndex 选中的窗口索引，用于指定操作的窗口
     */
    fun switchPlayWindowOrientation(isFullScreen: Boolean, selectedIndex: Int) {
        // With split-screen enabled, full screen takes its span from focusedWinIndex and the
        // normal grid takes it from gridSpanCount. Without split-screen, both orientations reuse
        // the current span. In every branch a zero or negative span falls back to 2; for example,
        // gridSpanCount 0 produces a GRID with span 2.
        AppLogger.Logger.info("SMBPlay", "switchPlayWindowOrientation  isFullScreen=$isFullScreen selectedIndex=$selectedIndex")

        // 根据是否启用分屏模式和目标方向来决定使用哪种窗口模式
        val isGridHorizontal = if (getSplitScreenModeEnable()) {
            // This path reads the stored span fields, which are never assigned here. As long as
            // they stay 0, both orientations open with span 2.
            if (isFullScreen) {
                // 全屏模式：使用横向网格模式
                PlayWindowMode.GRID_HORIZONTAL().apply {
                    // 使用横屏跨度，如果无效则使用默认值2
                    setSpanCount(if (focusedWinIndex > 0) focusedWinIndex else 2)
                }
            } else {
                // 分屏模式：使用普通网格模式
                PlayWindowMode.GRID().apply {
                    // 使用网格跨度，如果无效则使用默认值2
                    setSpanCount(if (gridSpanCount > 0) gridSpanCount else 2)
                }
            }
        } else {
            // 如果不支持分屏模式，则根据当前窗口模式状态进行切换
            val gridSpanCount = splitScreenModeFlow.value.getSpanCount()
            if (isFullScreen) {
                // 全屏模式：沿用当前跨度的横向网格模式，无效时默认2
                PlayWindowMode.GRID_HORIZONTAL().apply {
                    setSpanCount(if (gridSpanCount > 0) gridSpanCount else 2)
                }
            } else {
                // 分屏模式：沿用当前跨度的普通网格模式，无效时默认2
                PlayWindowMode.GRID().apply {
                    setSpanCount(if (gridSpanCount > 0) gridSpanCount else 2)
                }
            }
        }

        // 确保窗口模式跨度大于0，避免无效设置
        if (isGridHorizontal.getSpanCount() > 0) {
            // 通过播放管理器切换到新的窗口模式
            getPlayManager3().switchWindowMode(isGridHorizontal, selectedIndex)
        }
    }

    /**
     * A new list is built on every call. With no current entity it is empty. Otherwise it holds
     * one or two items: channel selection first, only when that flag is true, followed by exactly
     * one of the split-screen or switch-mode items.
     */
    fun buildBottomMenuItems(): MutableList<MultiWindowBottomMenuItem> {
        val items = mutableListOf<MultiWindowBottomMenuItem>()

        currentEntity?.let { entity ->

            // 通道选择项：根据可用性添加通道选择菜单项
            if (enableSelectChannelsFlow.value) {
                items.add(createBottomMenuItem(MultiWindowBottomBarItemKey.SELECT_CHANNELS, entity))
            }

            // 分屏/互切项：根据分屏模式配置添加相应的窗口模式切换菜单
            if (getSplitScreenModeEnable()) {
                // 如果启用了多窗口模式，添加分屏切换项目
                items.add(createBottomMenuItem(MultiWindowBottomBarItemKey.SPLIT_SCREEN, entity))
            } else {
                // 如果未启用多窗口模式，添加互切项目
                items.add(createBottomMenuItem(MultiWindowBottomBarItemKey.SWITCH_MODE, entity))
            }
        }
        return items
    }

    /**
     * A sleeping window is woken again straight away, and its waiting-sleep flag is cleared.
     */
    override fun onWindowSleep(winIndex: Int) {
        getEntityByWinIndex(winIndex)?.let { entity ->
            getPlayManager3().rewake(winIndex)
            setWaitingSleep(entity, false)

            // 双目设备：同时唤醒同一设备的另一个通道
            if (entity.deviceEntity.isDoubleCamera()) {
                // For a double-camera device, only the first other window of the same device on a
                // different channel is woken as well. The play manager is notified about that
                // window so its info refreshes.
                windowEntities.firstOrNull {
                    it.deviceEntity == entity.deviceEntity && it.currentChannel != entity.currentChannel
                }?.let { linkedEntity ->
                    getPlayManager3().rewake(linkedEntity.winIndex)
                    setWaitingSleep(linkedEntity, false)
                    getPlayManager3().notifyPlayInfoBeanChange(linkedEntity.winIndex)
                }
            }
        }
    }

    /**
     * 获取当前选中窗口索引的流
     * @return 当前选中窗口索引的SharedFlow
     */
    fun getSelectedWindowIndexFlow(): SharedFlow<Int> {
        return selectedIndexFlow
    }

    fun getEmptyListFlow(): SharedFlow<Boolean> {
        return emptyListFlow
    }

    /**
     * 更新指定按键的下方栏项
     * 根据按键类型创建对应的下方栏项，并设置权限后发送到更新流中
     *
     * @param key 底部栏项的按键标识
     */
    fun updateBottomItemBar(key: MultiWindowBottomBarItemKey) {
        // 获取当前播放实体，如果为空则直接返回
        val entity = currentEntity
        // Nothing is emitted when there is no current entity.
        if (entity != null) {
            // 根据按键和当前实体创建对应的下方栏项
            val item = createBottomMenuItem(key, entity)

            // 设置下方栏项的权限状态
            val hasPermission = RouterProviders.RouterManager.permissionService().hasPermission(
                entity.deviceId,
                entity.channelId,
                key.name
            )
            // Permission is checked per device, channel and key name. The same key can therefore
            // be enabled on one channel and disabled on another.
            item.setHasPermission(hasPermission)

            // 在协程作用域中发送更新后的下方栏项到更新流
            viewModelScope.launch {
                // The emit runs in viewModelScope because it suspends. The pair carries the item's
                // bar position and the rebuilt item, so collectors replace only that one slot.
                _bottomItemUpdateRequests.emit(getBottomBarItemIndex(key) to item)
            }
        }
    }

    /**
     * 获取频道名称流
     * @return 频道名称的SharedFlow
     */
    fun getChannelNameFlow(): SharedFlow<Pair<String, String>> {
        return channelNameFlow
    }

    /**
     * 构建分屏项列表
     * 根据当前窗口模式的跨度计算并返回对应的分屏布局选项列表
     *
     * @return 分屏项列表，每个项包含显示文本、跨度和选中状态
     */
    fun buildSplitScreenItems(): List<SplitScreenItem> {
        // 获取当前窗口模式的跨度值，用于确定哪个选项应该被选中
        val currentSpanCount = splitScreenModeFlow.value.getSpanCount()

        // 创建分屏项列表，包含1、4、9、16分屏选项
        return mutableListOf<SplitScreenItem>(
            SplitScreenItem(
                "1",
                1,
                currentSpanCount == 1
            ),   // 1分屏选项
            SplitScreenItem(
                "4",
                2,
                currentSpanCount == 2
            ),  // 4分屏选项
            SplitScreenItem(
                "9",
                3,
                currentSpanCount == 3
            ),  // 9分屏选项
            SplitScreenItem(
                "16",
                4,
                currentSpanCount == 4
            )// 16分屏选项
        )
    }

    /**
     * 更新频道名称并同步到窗口自定义视图中
     * @param devicePlayEntity 设备播放实体
     * @param updatedName 新的频道名称
     */
    fun updateChannelName(
        devicePlayEntity: DevicePlayEntity,
        updatedName: String?
    ) {
        // The name is written to the entity before the view lookup. The entity keeps the new name
        // (null included) even when the window has no info view.
        devicePlayEntity.channelName = updatedName

        // 获取对应窗口的自定义视图
        val customView = getPlayManager3().getCustomView(
            devicePlayEntity.winIndex,
            CustomViewType.IN_CELL_WINDOW,
            "multi_window_info"
        )

        // 如果自定义视图不为空，设置其关联的设备播放实体
        customView?.let {
            (it as MultiWindowInfoCustomView).setDevicePlayEntity(devicePlayEntity)
        }
    }

    /**
     * 安全地获取字符串资源，如果上下文为空则返回空字符串
     */
    fun getStringOrEmpty(@StringRes resId: Int): String {
        return appContext?.getString(resId) ?: ""
    }

    /**
     * 更新设备删除状态
     * 根据deviceId（及channelId）删除对应的设备播放实体和窗口实体，并更新界面显示
     *
     * @param deviceId 要删除的设备ID
     * @param channelId 要删除的通道ID，为空时删除该设备的所有通道
     */
    fun updateDeviceDeletedStatus(deviceId: String, channelId: Int?) {
        // Only the device id is logged, not the channel.
        AppLogger.Logger.info("SMBPlay", "updateDeviceDeletedStatus deviceId=$deviceId")

        // 在设备播放实体列表中查找匹配的设备
        val matchingDeviceEntities = devicePlayEntities.filter {
            // A null channelId matches every channel of the device. Otherwise the entity's channel
            // string is parsed: "2" and "02" both match channelId 2, while a non-numeric or null
            // channel never matches.
            channelId == null || channelId == it.channelId?.toIntOrNull()
        }.filter { deviceId == it.deviceId }

        // The loop walks the filtered copy, so removing entries from the source lists inside it is
        // allowed.
        matchingDeviceEntities.forEach { targetEntity ->
            val winIndex = targetEntity.winIndex

            // The entity is removed from both lists. windowEntities is what drives the empty-list
            // view below and the double-camera lookup in onWindowSleep.
            devicePlayEntities.remove(targetEntity)
            windowEntities.remove(targetEntity)

            // 直接移除
            getPlayManager3().removeCamera(winIndex)

            // Channel selection is disabled only when the removed entity is the current one.
            // currentEntity itself is not cleared.
            if (currentEntity == targetEntity) {
                viewModelScope.launch {
                    enableSelectChannelsFlow.emit(false)
                }
            }
        }

        // 发送设备被删除的提示消息
        viewModelScope.launch {
            // This message is sent even when no entity matched.
            messageFlow.emit(getStringOrEmpty(StringIds.Video_Device_Deleted_Or_Cancel_Share))
        }

        // 更新空列表提示视图的显示状态
        getPlayManager3().getCustomView(
            0,
            CustomViewType.IN_PLAY_WINDOW,
            "player_empty_list"
        )?.let {
            // The empty-list view always lives on window 0 as an in-play-window view. It is shown
            // once no window entities remain and hidden otherwise.
            if (windowEntities.isEmpty()) {
                it.show()
            } else {
                it.hide()
            }
        }
    }

    /**
     * 获取加载状态流
     * @return 表示预览状态的StateFlow
     */
    fun getLoadingFlow2(): StateFlow<Boolean> {
        // Exposes the preview-mode state as read-only.
        return isPreviewActive
    }

    /**
     * 更新网络连接状态
     * @param isConnected 网络是否已连接
     */
    fun updateNetworkConnectStatsChanged(isConnected: Boolean) {
        // The emit runs in a coroutine so that callers do not have to suspend.
        viewModelScope.launch {
            networkConnectedFlow.emit(isConnected)
        }
    }

    /**
     * 更新设备根据窗口索引在线状态（普通模式）
     *
     * 根据窗口索引找到对应设备，更新其在线状态。
     *
     * @param winIndex 窗口索引，用于定位需要更新状态的设备位置
     * @param isOnline 设备的新在线状态，true表示在线，false表示离线
     */
    fun updateWindowOnlineStatus(winIndex: Int, isOnline: Boolean) {
        // 获取指定窗口索引处的播放实体
        val entity = devicePlayEntities.find { it.winIndex == winIndex }
        // 如果找到对应的设备实体，则更新其在线状态
        entity?.let {
            // Only the first entity with this window index in devicePlayEntities is used. A null
            // deviceId is passed on as an empty string, and a null or non-numeric channel id is
            // passed as null.
            updateDeviceOnline(it.deviceId ?:"", it.channelId?.toIntOrNull(), isOnline)
        }
    }
}
