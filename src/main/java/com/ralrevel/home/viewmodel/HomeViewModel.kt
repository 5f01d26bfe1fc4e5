/*
 * Backs the home screen: it loads the device list, tracks the selected group and Wi-Fi state, and
 * controls the multi-window icon. onMultiWindowPreviewClick scans the selected group's devices for
 * one that can be shown. On finding one it checks Wi-Fi, asking for confirmation by popup if
 * needed, and then routePlayMultiWindowPreview emits the group id on groupIdFlow for collectors to
 * act on. If no device qualifies, a tip goes to messageFlow. Channel preview queries and state
 * changes are passed straight to the preview provider.
 */
package com.ralrevel.home.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.devicecontrol.RouterServices
import com.lxj.xpopup.XPopup
import com.fendarel.RouterProviders
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.GroupEntity
import com.ralrevel.common.DeviceType
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.manager.GroupManager2
import com.ralrevel.home.ui.pop.PlayWithoutWifiCheckPopupView
import com.galtedex.core.base.BaseViewModel
import com.galtedex.core.utils.isWifiConnected
import group.DeviceManager2
import logging.AppLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 首页ViewModel
 */
class HomeViewModel : BaseViewModel() {

    /**
     * 设备是否在刷新，用于复合获取设备列表方法的线程同步处理
     */
    private var loadingDevices = false

    /**
     * Private source of selectedGroup, which is exposed only through observeSelectedGroup.
     */
    private val groupLiveData = MutableLiveData<GroupEntity?>(null)
    private val selectedGroup: LiveData<GroupEntity?> = groupLiveData

    /**
     * 是否连接到Wi-Fi，默认为false
     */
    private val wifiEnabledLiveData = MutableLiveData(false)
    private val multiWindowIconLiveData = MutableLiveData(false)
    private val multiWindowIconState: LiveData<Boolean> = multiWindowIconLiveData

    /**
     * 获取分组通道
     */
    private val mutableGroupIdFlow = MutableSharedFlow<String>()
    /**
     * Created without replay or buffer, so an id emitted while nothing collects is dropped, and
     * emit waits until every active collector has received it.
     */
    private val groupIdFlow: SharedFlow<String> = mutableGroupIdFlow.asSharedFlow()

    /**
     * Emits when the home page should load its data; TabHomeFragment collects it and calls getData.
     */
    private val mutableHomeEventFlow = MutableSharedFlow<Unit>()
    val homeEventFlow: SharedFlow<Unit> = mutableHomeEventFlow.asSharedFlow()

    /**
     * Reported by the home page when it checks whether its data is there: with no device card laid
     * out (isListMode false) the page is asked to load. lastTriggerTime is the message icon's last
     * tap, logged with the decision.
     */
    fun setListMode(lastTriggerTime: Long, isListMode: Boolean) {
        AppLogger.d(msg = "setListMode isListMode:$isListMode lastTriggerTime:$lastTriggerTime")
        if (isListMode) return
        viewModelScope.launch { mutableHomeEventFlow.emit(Unit) }
    }

    /**
     * 设置是否连接Wi-Fi
     *
     * @param enable 是否启用
     */
    fun setWifiEnabled(enable: Boolean) {
        wifiEnabledLiveData.value = enable
    }

    fun setSelectedGroup(newGroup: GroupEntity?) {
        // Null is ignored, so the selection cannot be cleared through this method.
        if (newGroup == null) {
            return
        }

        // postValue allows calls from any thread; several quick calls may deliver only the last
        // group.
        groupLiveData.postValue(newGroup)
    }

    /**
     * 获取设备列表
     */
    @Synchronized
    fun getDeviceList(): List<DeviceEntity> {
        // While the flag is set, a call returns an empty list instead of loading again.
        if (loadingDevices) {
            AppLogger.d(msg = "118625 正在请求设备列表数据中.....")
            return ArrayList()
        }
        loadingDevices = true

        return try {
            // The status-filtered list is used only when the project config enables filtering and
            // the filter provider has not disabled it; otherwise the full list is loaded.
            val needFiltrateDeviceStatus = RouterServices.getProjectConfig().isDeviceStatusFilterEnabled() && !RouterProviders.getFilterProvider().isFilterDisabled()
            if (needFiltrateDeviceStatus) {
                DeviceManager2.getInstance().getDevices(true)
            } else {
                DeviceManager2.getInstance().getDevices(false)
            }
        } catch (e: Exception) {
            // On any exception the device list comes from DeviceManager instead.
            e.printStackTrace()
            DeviceManager.getDevices()
        } finally {
            // Cleared in finally, so neither success nor failure leaves loading blocked.
            loadingDevices = false
        }
    }

    /**
     * 判断通道是否在预览
     *
     * @param deviceId 设备ID
     * @param channelId 通道ID
     * @return 是否在预览
     */
    fun isChannelPreviewing(deviceId: String, channelId: String): Boolean {
        return RouterProviders.playProvider.isChannelPreviewing(deviceId, channelId)
    }

    fun getMultiWindowIconVisible(): LiveData<Boolean> {
        return multiWindowIconState
    }

    fun getGroupIdFlow(): SharedFlow<String> {
        return groupIdFlow
    }

    fun onMultiWindowPreviewClick(context: Context) {
        val selectedGroup = GroupManager2.getSelectedGroup()
        // With no selected group, "-1" is used as the group id.
        val selectedGroupId = selectedGroup?.groupId ?: "-1"

        for (deviceEntity in DeviceManager.getDevicesByGroup(selectedGroupId)) {
            var deviceCanShow = false
            // An NVR is showable if any channel is online; all() on an empty channel list is true,
            // so an NVR with no channels is not. Types not handled by these branches stay not
            // showable.
            if (deviceEntity.deviceType == DeviceType.NVR) {
                // nvr是否有显示的通道
                deviceCanShow = !deviceEntity.channels.all { it.isOffline }
            } else if (deviceEntity.deviceType == DeviceType.NORMAL_IPC) {
                // 纯ipc是否显示 设备在线且在隐私模式关闭状态才能显示
                deviceCanShow = !deviceEntity.isOffline && !deviceEntity.isPrivacyOpen && RouterProviders.playProvider.isDeviceSupported(deviceEntity)
            } else if (deviceEntity.deviceType == DeviceType.DOORWAY || deviceEntity.deviceType == DeviceType.ONE_DOOR || deviceEntity.deviceType == DeviceType.MULTI_DOOR || deviceEntity.deviceType == DeviceType.DOOR_BELL) {
                // 门口机是否显示
                deviceCanShow = !deviceEntity.isOffline
            }

            // 显示 向下走
            if (deviceCanShow) {
                // The first showable device decides the outcome; later devices are never checked,
                // and the method returns before the tip.
                if (!isWifiConnected(context)) { // 不是wifi环境
                    // Without Wi-Fi, playback starts at once if the provider allows it. Otherwise
                    // the popup's confirm callback starts it.
                    if (RouterProviders.playProvider.isMobileNetworkPlayAllowed(context)) {
                        routePlayMultiWindowPreview()
                    } else {
                        // 需要弹窗确认播放
                        XPopup.Builder(context)
                            .asCustom(
                                PlayWithoutWifiCheckPopupView(
                                    context
                                ) { routePlayMultiWindowPreview() })
                            .show()
                    }
                    return
                } else { // 是wifi环境
                    routePlayMultiWindowPreview()
                    return
                }
            }
        }

        // 没有可预览的设备时发出提示
        viewModelScope.launch {
            // Reached only when no device in the group is showable.
            messageFlow.emit(RouterServices.getAppBridge().getNoPreviewDeviceTip())
        }
    }

    private fun routePlayMultiWindowPreview() {
        viewModelScope.launch {
            // The selected group is read again when the coroutine runs, so a change made after the
            // click is the one emitted.
            val selectedGroup = GroupManager2.getSelectedGroup()
            val selectedGroupId = selectedGroup?.groupId ?: "-1"

            mutableGroupIdFlow.emit(selectedGroupId)
        }
    }

    fun observeSelectedGroup(owner: LifecycleOwner, observer: Observer<in GroupEntity?>) {
        selectedGroup.observe(owner, observer)
    }

    /**
     * 设置指定设备的通道启用状态
     *
     * @param deviceId 设备ID
     * @param channelId 通道ID
     * @param enable 是否启用
     */
    fun setChannelEnabled(deviceId: String, channelId: String, enable: Boolean): Boolean {
        // Returns the preview provider's result unchanged.
        return RouterProviders.playProvider.updateAlarmState(deviceId, channelId, 2, enable)
    }

    fun updateMultiWindowIcon(multi: Boolean, hasPreviewDevice: Boolean) {
        // The icon shows only when both flags are true; setValue requires the main thread.
        multiWindowIconLiveData.setValue(multi && hasPreviewDevice)
    }
}
