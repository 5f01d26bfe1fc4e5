/*
 * Drives a multi-window live preview grid. It keeps every device play entity, picks the subset
 * shown in windows by group, and sends window actions to the proxy from getPlayManager3: audio,
 * PTZ, talk, snapshot, record, resolution and split changes. Most bottom-menu and resolution
 * actions act on currentEntity and return early when it is null. The window mode lives in a state
 * flow, so a group switch can apply it again after rebuilding the cameras. Password checks and
 * audio configuration run in viewModelScope and report through the loading and message flows.
 */
package com.ralrevel.play.ui.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.constant.SMBPlayConstant
import com.ralrevel.play.MultiWindowBottomBarItemKey
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.LoadingProgressConfig
import com.ralrevel.play.bean.MultiWindowBottomMenuItem
import com.ralrevel.play.bean.ResolutionItem
import com.ralrevel.play.bean.SplitScreenItem
import com.ralrevel.play.customview.PlayerAbility
import com.galtedex.core.base.BaseViewModel
import com.galtedex.core.utils.launchCatchFlow
import com.fendarel.RouterProviders
import playback.MessageDispatcher
import log.AppLogger
import app.resources4.StringIds
import feature.FeatureSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.ArrayList

class MultiWindowPreviewViewModel : BaseViewModel(), PlayerAbility, MessageDispatcher {

    companion object

    // ==================== 状态数据 ====================
    private var pendingRefresh = false
    private var currentEntity: DevicePlayEntity? = null
    /** 设备播放实体列表 */
    private var devicePlayEntities: List<DevicePlayEntity> = ArrayList()
    /** 当前窗口展示的实体列表 */
    private var windowEntities: List<DevicePlayEntity> = ArrayList()
    /** 当前分组 ID，"-1" 表示全部 */
    private var currentGroupId: String = "-1"

    private val audioMuteState = MutableStateFlow(false)

    /**
     * Starts as a horizontal grid. The cast widens the flow type so that any PlayWindowMode can be
     * stored.
     */
    private val windowModeState =
        MutableStateFlow(PlayWindowMode.GRID_HORIZONTAL() as PlayWindowMode)

    /** 验证密码 */
    override fun verifyDevicePassword(winIndex: Int, keyErrorType: PlayKeyErrorType, pwd: String) {
        // Returns silently if the window has no entity or the entity has no device entity.
        val entity = getEntityByWinIndex(winIndex) ?: return
        val deviceEntity = entity.getDeviceEntity() ?: return
        viewModelScope.launch {
            // The loading state is emitted before the request. Failures go to verifyErrorHandler,
            // completion goes to verifyDoneHandler, and each result goes to onVerifyResult with
            // the original window index.
            getLoadingProgressFlow().emit(LoadingProgressConfig(true))
            launchCatchFlow(
                { verifyRequest(deviceEntity, keyErrorType, entity, pwd) },
                errorHandler = { error -> verifyErrorHandler(error) },
                endHandler = { verifyDoneHandler() }
            )
                .collect { result -> onVerifyResult(result, entity, winIndex) }
        }
    }

    /** 指定窗口是否在当前页 */
    fun isWindowInCurrentPage(winIndex: Int): Boolean {
        // A null page list counts as false.
        return getPlayManager3().getPlayerWindowInfoInCurrentPage()?.any { it.winIndex == winIndex } == true
    }

    /** 按分组切换设备列表 */
    fun changeDeviceGroup(groupId: String) {
        currentGroupId = groupId
        AppLogger.info("SMBPlay", "changeDeviceGroup groupId=$groupId")
        // "-1" means all entities except zero-channel ones. With the group filter switch off,
        // entities whose group id contains groupId are kept. Otherwise the router supplies
        // (deviceId, channelId, isLocal) triples. Each triple maps to the first matching entity,
        // unmatched triples are dropped, and the result follows the triple order.
        windowEntities = if (groupId == "-1") {
            devicePlayEntities.filterNot { it.isZeroChannel() }.toList()
        } else if (!FeatureSwitch.isGroupFilterEnabled()) {
            devicePlayEntities.filter { it.getGroupId().contains(groupId) }.toList()
        } else {
            val array = RouterProviders.playProvider().getGroupChannels(groupId)
            array.mapNotNull { triple ->
                devicePlayEntities.find {
                    it.getDeviceId() == triple.first
                            && it.getChannelId() == triple.second
                            && it.isLocalDev() == triple.third
                }
            }
        }
        if (!pendingRefresh) {
            setPaused()
            pendingRefresh = true
        }
        // Cameras are rebuilt from the new list, then the stored mode is applied again so the grid
        // layout survives the change.
        addCamerasByDevicePlayEntities()
        getPlayManager3().switchWindowMode(windowModeState.value)
        // 重新选中已选中的窗口
        val currentSelectedWindowIndex = getPlayManager3().getSelectedWindowIndex()
        // A negative index means nothing is selected. Otherwise the selection is set again after
        // the rebuild.
        if (currentSelectedWindowIndex > -1) {
            getPlayManager3().setSelectWindow(currentSelectedWindowIndex)
        }
    }

    /** 底部菜单项点击 */
    fun onBottomMenuItemClick(
        context: Context,
        position: Int,
        item: MultiWindowBottomMenuItem
    ) {
        val entity = currentEntity ?: return
        when (item.getKey()) {
            MultiWindowBottomBarItemKey.AUDIO -> {
                // After the permission check, the entity's audio flag is read back from the play
                // manager rather than toggled here.
                if (checkOpenPermission(entity, position)) {
                    val isOpenAudio = getPlayManager3().isOpenAudio(entity.getWinIndex())
                    entity.setOperateAudioOpened(isOpenAudio)
                }
            }

            MultiWindowBottomBarItemKey.SWITCH_MODE -> toggleWindowMode()
            MultiWindowBottomBarItemKey.PTZ -> operatePTZ(entity, position)
            MultiWindowBottomBarItemKey.TALK -> operateTalk(entity, position)

            MultiWindowBottomBarItemKey.SNAPSHOT -> operateSnapshot(context, entity, position)

            MultiWindowBottomBarItemKey.RECORD -> operateRecord(context, entity, position)

            else -> {}
        }
    }

    /** 错误回调 */
    fun onNoChannelError(winIndexV2: Int, code: Int) {
        val entity = devicePlayEntities.find { it.winIndex == winIndexV2 }
        // Only noChannelCode is handled. The window is stopped and its in-cell "player_no_channel"
        // view is shown. Other codes are ignored.
        if (entity != null && code == SMBPlayConstant.noChannelCode) {
            getPlayManager3().stopSingle(entity.winIndex)
            val view = getPlayManager3().getCustomView(
                winIndexV2,
                CustomViewType.IN_CELL_WINDOW,
                "player_no_channel"
            )
            view?.show()
        }
    }

    override fun getPlayManager(): PlayManagerProxy {
        return getPlayManager3()
    }

    fun openAudioSettingSwitch() {
        viewModelScope.launch {
            var flag = false
            // The default message is the generic failure string. switchAudioSetting's callback
            // overwrites it with a specific message.
            var error = getStringOrEmpty(StringIds.mobile_common_bec_operate_fail)
            val entity = getCurrentEntity() ?: return@launch
            withContext(Dispatchers.IO) {
                flag = switchAudioSetting(entity) { message -> error = message }
            }
            //配置成功需要重新打开视频，配置失败提示
            if (flag) {
                entity.setOperateAudioOpened(true)
                getPlayManager3().stopSingle(entity.getWinIndex())
                getPlayManager3().playSingle(entity.getWinIndex())
            } else {
                getMessageFlow().emit(error)
            }
        }
    }

    fun changeSplitScreenMode(item: SplitScreenItem) {
        val spanCout = windowModeState.value.getSpanCount()
        // The mode is switched only when the span count differs. For example, a 4-span item while
        // the grid holds 4 does nothing. The new mode keeps the current window index.
        if (item.getSpanCount() != spanCout) {
            val windowMode = PlayWindowMode.GRID_HORIZONTAL()
            windowMode.setSpanCount(item.getSpanCount())
            getPlayManager3().switchWindowMode(windowMode, getCurrentWinIndex())
        }
    }

    fun openDeviceDetail(activity: Activity, landscape: Boolean) {
        // Does nothing when no entity is current.
        currentEntity?.let {
            RouterProviders.appBridge().openDeviceDetailPage(
                activity,
                it.getDeviceEntity(),
                landscape
            )
        }
    }

    /** 切换窗口分辨率 */
    fun changeResolution(item: ResolutionItem) {
        val entity = currentEntity ?: return
        val resolution =
            entity.getCurrentChannel().getResolutions().find { it.getName() == item.getName() }
        entity.setCurrentResolution(resolution)
        // An image size of -1 takes the player camera stream path. Any other value goes through
        // changeStreamTypeByNet.
        if (item.getImageSize() != -1) {
            changeStreamTypeByNet(item, entity)
        } else {
            changePlayerCameraStreamType(item, entity)
        }
    }

    /** 窗口停止播放 */
    override fun onWindowStop(winIndexV2: Int) {
        // A stopped window with no entity is ignored. Otherwise its entity enters sleep mode.
        val entity = getEntityByWinIndex(winIndexV2) ?: return
        enterSleepMode(entity)
    }

}
