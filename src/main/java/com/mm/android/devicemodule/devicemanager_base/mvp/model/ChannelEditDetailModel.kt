/*
 * Fetches a device's part information and its area-room list on the IO dispatcher, then passes the
 * results to optional callbacks on the main dispatcher. Each method raises a loading flag before
 * the work and clears it afterward. Failures are reported through posted toast values, and the
 * callback receives null when nothing usable came back. The area-room method also stores the full
 * list and an enabled-only subset on the model.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2
import com.ralrevel.add_device.StringResourceIds as StringRes
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import session.AppManager
import android.content.Context
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import kotlinx.coroutines.CoroutineScope

class ChannelEditDetailModel(application: Application) : AndroidViewModel(application) {

    /**
     * 获取指定通道号的通道信息
     */
    fun getChannelList(deviceId: String, userName:String, password:String, sn:String, callback: ((channelInfo: ArcPartInfo?) -> Unit)?) {
        showLoading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // This is a blocking call that takes a 15000 timeout argument. A null result
                    // counts as failure, and a BusinessException becomes an error text.
                    val channelInfo = AppManager2.getDeviceManager().getPartInfo(deviceId, userName, password, sn, 15000)
                    if (channelInfo != null) {
                        // Coroutines launched here are children of the withContext scope, so
                        // withContext waits for them to finish before it returns.
                        launch(Dispatchers.Main) {
                            showLoading.postValue(false)
                            callback?.invoke(channelInfo)
                        }
                    } else {
                        launch(Dispatchers.Main) {
                            toastTip.postValue(StringRes.emap_save_failed)
                            callback?.invoke(null)
                        }
                    }
                } catch (e: BusinessException) {
                    launch(Dispatchers.Main) {
                        toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, getApplication()))
                        callback?.invoke(null)
                    }
                }
                // This runs after either branch, so the loading flag is cleared on every path.
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 获取防区信息
     */
    @SuppressLint("CheckResult")
    fun getAreaRoomInfoDelay(deviceId:String?, devUser:String?, devPassword:String?, callback: ((areaRooms: ArrayList<AreaRoomBean>?) -> Unit)?) {
        showLoading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The list is reset before the fetch, so a null result or an exception leaves
                    // it empty instead of holding entries from an earlier call.
                    cachedAreaRooms = ArrayList()
                    val areaRoomList = AppManager2.getDeviceManager().listAreaRooms(deviceId, devUser, devPassword, 15000)
                    if (areaRoomList != null) {
                        // areaRooms keeps every entry, but cachedAreaRooms keeps only enabled
                        // ones. For example, three rooms with one disabled give the callback two.
                        this@ChannelEditDetailModel.areaRooms = areaRoomList
                        for (bean in areaRoomList) {
                            if (bean.isEnable) {
                                cachedAreaRooms!!.add(bean)
                            }
                        }
                        launch(Dispatchers.Main) { callback?.invoke(cachedAreaRooms) }
                    } else {
                        launch(Dispatchers.Main) { callback?.invoke(null) }
                    }
                } catch (e: BusinessException) {
                    launch(Dispatchers.Main){
                        callback?.invoke(null)
                    }
                    // The error text is posted after the null callback has been queued on the main
                    // dispatcher.
                    toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, getApplication()))
                }
                showLoading.postValue(false)
            }
        }
    }

    /*** 数据定义区 ***/
    val showLoading = MutableLiveData<Boolean>()

    /**
     * Carries a string-resource id, while toastTipStr carries text already resolved from a
     * business error.
     */
    val toastTip = MutableLiveData<Int>()

    val toastTipStr = MutableLiveData<String>()

    /*** 数据获取区 ***/
    fun modifyChannelName(
        deviceId: String?,
        sn: String?,
        channel: Int,
        name: String,
        callback: ((String) -> Unit)?
    ) {
        // If the ViewModel is cleared, viewModelScope cancels this work and the callback never
        // fires.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The new name goes through changeDeviceTime, and on success the same name is
                    // passed back to the callback.
                    val success = AppManager.getDeviceCloudApi().changeDeviceTime(
                        deviceId,
                        sn,
                        channel,
                        name,
                        15000
                    )
                    if (success) {
                        // As a child of the withContext block, this runs before withContext
                        // returns, so the callback has already run when the final loading post
                        // happens.
                        launch(Dispatchers.Main) {
                            showLoading.postValue(false)
                            callback?.invoke(name)
                        }
                    } else {
                        toastTip.postValue(StringRes.emap_save_failed)
                    }
                } catch (e: BusinessException) {
                    // Only BusinessException is handled here, and any other exception leaves the
                    // coroutine.
                    toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, getApplication<Application>()))
                }
                showLoading.postValue(false)
            }
        }
    }

    fun setIntensityCheck(
        deviceId: String?,
        sn: String?,
        channel: Int?,
        state: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // channel must be non-null, because the !! throws NullPointerException, which
                    // this catch does not handle.
                    val result = AppManager.getDeviceCloudApi().setVoiceMode(
                        deviceId,
                        sn,
                        channel!!,
                        state,
                        15000
                    )
                    if (result) {
                        launch(Dispatchers.Main) {
                            showLoading.postValue(false)
                            callback?.invoke(result)
                        }
                    } else {
                        toastTip.postValue(StringRes.emap_save_failed)
                    }
                } catch (e: BusinessException) {
                    toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, getApplication<Application>()))
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Passes zone to the callback unchanged, on the caller's thread.
     */
    private fun notifyAreaRoomUpdated(
        zone: List<Int>,
        callback: ((List<Int>) -> Unit)?
    ) {
        showLoading.postValue(false)
        callback?.invoke(zone)
    }

    /**
     * The context argument is not forwarded; the task receives only the ids, channel and name.
     */
    fun updateOutputDeviceName(devId:String?, partSn:String?, channel:Int, name:String,context:Context, callback:((String)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateOutputDeviceName(devId,partSn,channel,name,callback)
        }
    }

    fun updateInputSide(devId:String?, partSn:String?, channel:Int?, setting:String?, callback:((String?)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateInputSideWork(devId,partSn,channel,setting,callback)
        }
    }

    fun updateInputForbid(devId:String?, partSn:String?, channel:Int?, setting:Int, callback:((Int)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateInputForbidWork(devId,partSn,channel,setting,callback)
        }
    }

    fun updateOutputForbid(devId:String?, partSn:String?, channel:Int?, setting:Int,callback:((Int)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateOutputForbidTask(devId,partSn,channel,setting,callback)
        }
    }

    /**
     * Calls setPresetName on IO with 15000 as its last argument. channel and areaId must be
     * non-null because both are unwrapped with !!.
     */
    fun addInputChannel(devId:String?, partSn:String?, channel:Int?, areaId:Int?,presetMode:String?, callback:((Int?, Int?, String?)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                try {
                    if(AppManager2.getDeviceCloudApi().setPresetName(devId,partSn,channel!!,areaId!!,presetMode,15000)){
                        // Report success and hand the result back on the main thread
                        launch(Dispatchers.Main) {
                            toastTip.postValue(StringRes2.smartconfig_config_success)
                            showLoading.postValue(false)
                            callback?.invoke(channel,areaId,presetMode)
                        }
                    }else{
                        // A false return posts the save-failed id and does not invoke the
                        // callback.
                        toastTip.postValue(StringRes2.emap_save_failed)
                    }
                } catch (e: BusinessException) {
                    // The exception is turned into text using the application context, not an
                    // Activity.
                    toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e,getApplication()))
                }
                // Runs after success, failure and a caught BusinessException, so loading is
                // cleared on all three paths. On success it is also cleared inside the Main block.
                // withContext does not return until that child has finished.
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Uses the same request and result flow as addInputChannel, routed through
     * addOutputChannelTask and addOutputChannelWork.
     */
    fun addOutputChannel(devId:String?, partSn:String?, channel:Int?, areaId:Int?,presetMode:String?, callback:((Int?, Int?, String?)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            addOutputChannelTask(devId,partSn,channel,areaId,presetMode,callback)
        }
    }

    fun updateOutputStatus(devId:String?, partSn:String?, channel:Int?, setting: Boolean, callback:((Int?, Boolean)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateOutputStatusTask(devId,partSn,channel,setting,callback)
        }
    }

    fun updateAreaRoom(devId:String?, partSn:String?, areaRoomId:Int, zone:List<Int>, callback:((List<Int>)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateAreaRoomWork(devId,partSn,areaRoomId,zone,callback)
        }
    }

    /**
     * Unlike getAreaRoomInfoDelay, this does not raise showLoading. A null device passes null id,
     * user name and password to the loader.
     */
    fun getAreaRoomInfo(device: DeviceEntity?, callback: ((ArrayList<AreaRoomBean>?) -> Unit)?) {
        val deviceId = device?.sn
        val userName = device?.userName
        val password = device?.realPwd
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                getAreaRoomInfo(this,deviceId,userName,password,callback)
            }
        }
    }

    /**
     * Runs the same kind of load as getAreaRoomInfo but posts showLoading true first.
     * The id, user and password form of getAreaRoomInfoDelay does the load.
     */
    fun getAreaRoomInfoDelay(device: DeviceEntity?, callback: ((ArrayList<AreaRoomBean>?) -> Unit)?) {
        val deviceId = device?.sn
        val userName = device?.userName
        val password = device?.realPwd
        showLoading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                getAreaRoomInfoDelay(deviceId,userName,password,callback)
            }
        }
    }

    fun updateOutputSide(devId:String?, partSn:String?, channel:Int?, localNo:String?, callback:((String?)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateOutputSideTask(devId,partSn,channel,localNo,callback)
        }
    }

    /**
     * The callback takes an ArrayList of ints, a String and an Int. These values are passed to
     * updateLinkVideoChannelTask along with the two serial numbers.
     */
    fun updateLinkVideoChannel(devId:String?, partSn:String?, inputChannel:Int?, recordChannel:ArrayList<Int>, outputSn:String?,
                               outputChannel:Int, callback:((ArrayList<Int> , String? , Int)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateLinkVideoChannelTask(devId,partSn,inputChannel,recordChannel,outputSn,outputChannel,callback)
        }
    }

    fun updateOutputAreaRoom(devId:String?, partSn:String?, areaRoomId:Int, zone:List<Int>, callback:((List<Int>)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateOutputAreaRoomTask(devId,partSn,areaRoomId,zone,callback)
        }
    }

    /**
     * The serial number and credentials are read from the device before the launch. The bean to
     * delete and the full area list are handed to the deleteArea piece together.
     */
    fun deleteArea(device: DeviceEntity?,areaRoomBean:AreaRoomBean,areaRoomList:MutableList<AreaRoomBean>,callback: ((MutableList<AreaRoomBean>) -> Unit)?){
        showLoading.postValue(true)
        val deviceId = device?.sn
        val userName = device?.userName
        val password = device?.realPwd
        viewModelScope.launch {
            deleteArea(deviceId,userName,password,areaRoomBean,areaRoomList,callback)
        }
    }

    internal var cachedAreaRooms: ArrayList<AreaRoomBean> = arrayListOf()

    internal var areaRooms: ArrayList<AreaRoomBean> = arrayListOf()

    /**
     * withContext supplies its own CoroutineScope as the receiver for addOutputChannelWork. This
     * function therefore suspends until any Main child launched there has completed.
     */
    private suspend fun addOutputChannelTask(devId:String?, partSn:String?,
                                             channel:Int?, areaId:Int?, presetMode:String?,
                                             blCallback:((Int?, Int?, String?)->Unit)?){
        withContext(Dispatchers.IO) {
            addOutputChannelWork(devId, partSn, channel, areaId, presetMode, blCallback)
        }
    }

    /**
     * Declared as a CoroutineScope extension so that launch(Dispatchers.Main) becomes a child of
     * the IO scope instead of starting separate, unscoped work.
     */
    private fun CoroutineScope.addOutputChannelWork(devId:String?, partSn:String?,
                                                    channel:Int?, areaId:Int?, presetMode:String?,
                                                    blCallback:((Int?, Int?, String?)->Unit)?){
        try {
            if(AppManager2.getDeviceCloudApi().setPresetName(devId,partSn,channel!!,areaId!!,presetMode,15000)){
                // On success the callback gets back the same channel, areaId and presetMode it was
                // given, and it runs on the main thread so the caller can update views directly.
                launch(Dispatchers.Main) {
                    toastTip.postValue(StringRes2.smartconfig_config_success)
                    showLoading.postValue(false)
                    blCallback?.invoke(channel,areaId,presetMode)
                }
            }else{
                toastTip.postValue(StringRes2.emap_save_failed)
            }
        } catch (e: BusinessException) {
            toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e,getApplication()))
        }
        // Posted on every path after the try, matching the success-path clear at 191, so the
        // spinner never stays up after a handled result.
        showLoading.postValue(false)
    }
}
