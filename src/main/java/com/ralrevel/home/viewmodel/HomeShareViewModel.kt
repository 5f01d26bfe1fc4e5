/*
 * Holds home-list state shared across the home screen: the list display mode and the ViewPager
 * scroll state. Every mode change is saved through RecordConverter before it is published.
 * initListMode picks the starting mode from the saved value or from the total video channel count.
 * The mode LiveData holds null until initListMode or setListMode runs.
 */
package com.ralrevel.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.devicecontrol.RouterServices
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.GroupEntity
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.ui.adapter.HomeListMode
import com.ralrevel.home.utils.RecordConverter
import com.galtedex.core.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 首页共享的ViewModel
 */
class HomeShareViewModel : BaseViewModel() {

    // 列表模式
    private val modeLiveData = MutableLiveData<HomeListMode?>(null)
    /**
     * Read-only view used by this class's own mode queries.
     */
    private val modeState: LiveData<HomeListMode?> = modeLiveData

    // ViewPager滑动状态，默认不在滑动中
    private val scrollStateFlow = MutableStateFlow(0)
    /**
     * Read-only view handed out by getScrollState, so collectors cannot change the scroll state.
     */
    private val scrollStateReadOnly: StateFlow<Int> = scrollStateFlow

    fun toggleCardMode() {
        val currentMode = modeState.value
        // Only SMALL_CARD turns into BIG_CARD; BIG_CARD, LIST_CARD and null all turn into
        // SMALL_CARD.
        val newMode = if (currentMode == HomeListMode.SMALL_CARD) {
            HomeListMode.BIG_CARD
        } else {
            HomeListMode.SMALL_CARD
        }

        setListMode(newMode)
    }

    fun setListMode(mode: HomeListMode) {
        // 设置卡片模式时进行保存
        RecordConverter.save(RecordConverter.getModeKey(), mode.name)
        // The mode is saved before observers see it. setValue must run on the main thread.
        modeLiveData.value = mode
    }

    /**
     * 改变ViewPager滑动状态
     */
    fun changeViewPagerScrollState(state: Int) {
        // The update runs in viewModelScope, so it is skipped once the ViewModel is cleared.
        viewModelScope.launch {
            scrollStateFlow.value = state
        }
    }

    /**
     * 获取分组下的设备
     */
    fun getGroupDevices(groupEntity: GroupEntity): List<DeviceEntity> {
        return DeviceManager.getDevicesByGroupId(groupEntity.groupId)
    }

    /**
     * 获取首页Ui模式
     */
    fun getModeLiveData(): MutableLiveData<HomeListMode?> {
        // Returns the mutable LiveData, so a value set directly by a caller bypasses the saving
        // done in setListMode.
        return modeLiveData
    }

    fun getScrollState(): StateFlow<Int> {
        return scrollStateReadOnly
    }

    /**
     * 是否为大卡片模式
     */
    fun isBigCardMode(): Boolean {
        // Both mode checks return false while the mode is still null.
        return modeState.value == HomeListMode.BIG_CARD
    }

    /**
     * 是否为列表卡片模式
     */
    fun isListCardMode(): Boolean {
        return modeState.value == HomeListMode.LIST_CARD
    }

    fun publishRefreshEvent() {
        FlowEventBus.post(RouterEvent.ScrollToTopEvent)
    }

    /**
     * 初始化首页模式
     */
    fun initListMode() {
        val devices: List<DeviceEntity> = DeviceManager.getDevices()
        var defaultListMode = HomeListMode.BIG_CARD
        // Any saved value other than BIG_CARD or SMALL_CARD becomes LIST_CARD.
        if (RecordConverter.getSavedMode().isNotEmpty()) {
            defaultListMode = if (RecordConverter.getSavedMode() == "BIG_CARD") {
                HomeListMode.BIG_CARD
            } else if (RecordConverter.getSavedMode() == "SMALL_CARD") {
                HomeListMode.SMALL_CARD
            } else {
                HomeListMode.LIST_CARD
            }
        } else {
            // With no saved mode, video channels are summed over all devices. More than 4 (e.g.
            // two devices with 3 each, giving 6) switches to LIST_CARD or SMALL_CARD by project
            // config; 4 or fewer stays BIG_CARD.
            var videoChannelCount = 0
            for (deviceEntity in devices) {
                videoChannelCount += deviceEntity.getSupportVideoChannelCount()
            }

            if (videoChannelCount > 4) {
               defaultListMode = if (RouterServices.getProjectConfig().isListCardDefault()) HomeListMode.LIST_CARD else HomeListMode.SMALL_CARD
            }
        }
        // The computed default is saved too, so the next start takes the saved-mode branch.
        setListMode(defaultListMode)
    }
}
