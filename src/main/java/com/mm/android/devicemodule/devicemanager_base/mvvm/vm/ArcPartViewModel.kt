/*
 * Loads an Arc part's details, its upgrade availability and its area rooms from the SaaS provider
 * on the IO dispatcher, and publishes each result through its own LiveData. The three loaders are
 * independent and can be called in any order. Only the detail loader drives uiState and
 * errorState. The other two ignore BusinessException and keep whatever value their LiveData
 * already had. All work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import session.AppManager2
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthError
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Arc 配件 ViewModel
 * 管理 Arc 配件详情、升级信息和区域列表
 */
class ArcPartViewModel : BaseViewModel() {

    /**
     * Set only when the provider returns a non-null result. A null result posts Failure and keeps
     * the previous value.
     */
    val partInfo = MutableLiveData<ArcPartInfo?>()
    /**
     * Stays unset until a non-null upgrade response arrives.
     */
    val upgradeFlag = MutableLiveData<Boolean>()
    val areaRooms = MutableLiveData<List<AreaRoomBean>>()

    /**
     * 加载 Arc 配件详情
     */
    fun getArcPartInfo(deviceId: String, devUser: String, devPassword: String, partSn: String) {
        viewModelScope.launch {
            // The work runs off the main thread, so every update uses postValue instead of
            // setValue.
            withContext(Dispatchers.IO) {
                uiState.postValue(UiState.Loading())
                try {
                    val info = AppManager2.getSassProvider().getPartInfo(deviceId, devUser, devPassword, partSn, 15000)
                    if (info != null) {
                        partInfo.postValue(info)
                        uiState.postValue(UiState.Success())
                    } else {
                        uiState.postValue(UiState.Failure())
                    }
                } catch (e: BusinessException) {
                    // The auth error is handled before errorState and Failure are posted, so
                    // observers see the error before the failed state.
                    handleAuthError(e)
                    exceptionLiveData.postValue(e)
                    uiState.postValue(UiState.Failure())
                }
            }
        }
    }

    /**
     * 加载 Arc 区域列表
     */
    fun getAreaRoom(deviceId: String, devUser: String, devPassword: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The mode match below is case-sensitive: an enabled room with "p1" is kept,
                    // while an enabled room with "t" or "p2" is dropped, and so is a disabled "T"
                    // room.
                    val rooms = AppManager2.getSassProvider().listAreaRooms(deviceId, devUser, devPassword, 15000)
                    // 筛选已启用且模式为 p1 或 T 的区域
                    val validRooms = rooms.filter { room ->
                        room.isEnable && (room.mode == "p1" || room.mode == "T")
                    }
                    // If no room passes the filter, an empty list is posted, which replaces any
                    // earlier list.
                    areaRooms.postValue(validRooms)
                } catch (e: BusinessException) {
                    // 获取失败时静默处理
                }
            }
        }
    }

    /**
     * 加载升级信息
     */
    fun getUpgradeInfo(deviceId: String, partSn: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val upgrade: ArcPartUpgrade? = AppManager2.getSassProvider().getPartUpgrade(deviceId, partSn, 15000)
                    // 仅在获取到数据时设置升级标志
                    upgrade?.let {
                        // A null response posts nothing, so the earlier flag stays.
                        upgradeFlag.postValue(it.isCanBeUpgrade)
                    }
                } catch (e: BusinessException) {
                    // 获取失败时静默处理
                }
            }
        }
    }
}
