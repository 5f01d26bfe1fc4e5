/*
 * Drives the device-sharing screens: each public method launches a coroutine in viewModelScope,
 * runs a sharing request, and publishes the outcome. Channel-share results, shared-user info and
 * errors all go through one StateFlow of ShareState, exposed read-only as uiStateFlow, so
 * collectors see only the latest state. Renames and permission changes report through separate
 * LiveData booleans instead. Many methods hand the view model itself to ShareModel along with the
 * request arguments. Calls do not wait for each other, so whichever finishes last sets the shared
 * state.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceConfigApi
import com.talberel.autonet.dhcorecommon.bean.BatchChnShareParam
import com.talberel.autonet.dhcorecommon.bean.SaveChnShareParam
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil
import session.AppManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareDeviceViewModel : ViewModel() {
    /**
     * Starts at EmptyState; every request result or error replaces this single value, so a newer
     * result overwrites an older one that was not yet collected.
     */
    internal val mutableUiState : MutableStateFlow<ShareState> = MutableStateFlow(ShareState.EmptyState)
    /**
     * Consumers get a read-only view and cannot emit, while the StateFlow underneath still replays
     * its current value to each new collector.
     */
    val uiStateFlow : SharedFlow<ShareState> = mutableUiState.asSharedFlow()

    fun batchChnShare(
        beSharedAccount: String,
        beSharedAreaCode : String,
        deviceId: String,
        catalog: String,
        chnShareInfos: List<BatchChnShareParam.ChnShareInfosBean>) {
        viewModelScope.launch {
            // The network call runs on the IO dispatcher, and the StateFlow value may be set
            // directly from that thread.
            withContext(Dispatchers.IO){
                try {
                    // The action argument is always "configure" for a batch share.
                    val result = DeviceConfigApi.batchChnShare(beSharedAccount,beSharedAreaCode,deviceId,catalog,"configure",chnShareInfos)
                    mutableUiState.value = ShareState.BatchChnShareState(result)
                } catch (e : Exception){
                    e.printStackTrace()
                    // Only a BusinessException changes UI state. An auth-failure code instead
                    // broadcasts a logout carrying that code and sets no state, and any other
                    // exception is only printed.
                    if(e is BusinessException){
                        val errorCode = e.errorCode
                        if (BusinessAuthUtil.isAuthFailed(errorCode)) {
                            SendBroadcastActionUtil.sendLoginOutAction(AppManager2.getInstance().getAppContext(), e.errorCode)
                        } else {
                            //如果是登录失败，则不往上层返回错误码
                            mutableUiState.value = ShareState.ErrorState(errorCode)
                        }
                    }
                }
            }
        }
    }

    fun batchDelChnShare(deviceId: String,targetOpenUserId: String,channelIdList:List<String>){
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                try {
                    // Same error flow as batchChnShare; on success the delete result is wrapped in
                    // BatchDelChnShareState.
                    val result = DeviceConfigApi.batchDeleteChannelShare(deviceId,targetOpenUserId,channelIdList)
                    mutableUiState.value = ShareState.BatchDelChnShareState(result)

                } catch (e : Exception){
                    e.printStackTrace()
                    if(e is BusinessException){
                        val errorCode = e.errorCode
                        if (BusinessAuthUtil.isAuthFailed(errorCode)) {
                            SendBroadcastActionUtil.sendLoginOutAction(AppManager2.getInstance().getAppContext(), e.errorCode)
                        } else {
                            //如果是登录失败，则不往上层返回错误码
                            mutableUiState.value = ShareState.ErrorState(errorCode)
                        }
                    }
                }
            }
        }
    }

    fun deleteShareDevice(deviceCode: String, functions: String, openUserId: String){
        viewModelScope.launch {
            // Delegates to ShareModel with this view model, with no thread switch or error
            // handling in this method.
            deleteShareDeviceTask(deviceCode,functions,openUserId,this@ShareDeviceViewModel)
        }
    }

    fun getChnShare(deviceId: String){
        viewModelScope.launch {
            getChnShareTask(deviceId,this@ShareDeviceViewModel)
        }
    }

    fun getDeviceTheSharerInfo(deviceId: String,openUserId : String){
        viewModelScope.launch {
            loadDeviceTheSharerInfo(deviceId,openUserId)
        }
    }

    fun getSharedUserInfo(deviceSn : String){
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO){
                fetchDeviceShareInfo(deviceSn)
            }
            // Runs back on the main dispatcher after withContext returns, so DeviceShareState is
            // published only once the IO call has completed.
            mutableUiState.value = ShareState.DeviceShareState(result)
        }
    }

    fun saveChnShare(targetOpenUserId: String?,deviceId: String?,channelShareList: List<SaveChnShareParam.ChannelShareListBean>?,
                     delChannelIdList: List<SaveChnShareParam.DelChannelShareListBean>?){
        viewModelScope.launch {
            runSaveChnShare(targetOpenUserId,deviceId,channelShareList ?: emptyList(),delChannelIdList ?: emptyList())
        }
    }

    fun setShareDevice(
        account: String,
        areaCode : String,
        deviceCode: String,
        functions: String,
        ){
        viewModelScope.launch {
            runSetShareDevice(account,areaCode,deviceCode,functions)
        }
    }


    private val shareInfo : MutableStateFlow<DeviceShareInfo?> = MutableStateFlow(null)
    private val shareInfoFlow : StateFlow<DeviceShareInfo?> = shareInfo.asStateFlow()


    /**
     * Holds the outcome of the last updateTargetName: true or false, or null after
     * clearTargetNameUpdated.
     */
    val targetNameUpdated : MutableLiveData<Boolean> = MutableLiveData()
    val targetName : MutableLiveData<String> = MutableLiveData()
    // just clear the last state.
    fun clearTargetNameUpdated(){
        // LiveData.value must be set on the main thread, and observers receive this null, so they
        // must handle it.
        targetNameUpdated.value = null
    }
    fun updateTargetName(
        deviceIds : List<String>,
        fromUserId : String,
        targetUserId : String,
        newName : String) {
        viewModelScope.launch {
            val resultUpdated = withContext(Dispatchers.IO){
                updateTargetNameSuccess(deviceIds,fromUserId,targetUserId,newName)
            }
            // After withContext the coroutine is back on viewModelScope's main dispatcher, which
            // the LiveData.value setter requires.
            targetNameUpdated.value = resultUpdated
            // targetName changes only on success. For example, a rename to "B" that returns false
            // leaves targetName at its earlier value, while targetNameUpdated still becomes false.
            if(resultUpdated){
                targetName.value = newName
            }
        }
    }

    val permissionUpdated : MutableLiveData<Boolean> = MutableLiveData()
    fun updateDeviceTheShareInfo(deviceId: String,
                                 targetUser: String,
                                 targetOpenUserId : String,
                                 permission: String){
        viewModelScope.launch {
            val resultUpdate = withContext(Dispatchers.IO){
                updateDeviceTheShareInfoSuccess(deviceId,targetOpenUserId,permission)
            }
            // Set on the main thread after the IO call; nothing else changes here, so observers
            // learn the outcome from this flag alone.
            permissionUpdated.value = resultUpdate
        }
    }
}
