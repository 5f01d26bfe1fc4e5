/*
 * Runs device-cloud requests for a channel edit screen and reports their progress and outcome to
 * observers through three LiveData fields. Each public method raises showLoading at once, then
 * launches work in viewModelScope, so that work is cancelled when the model is cleared. Most
 * methods pass this model and the caller's callback to a separate task function. addInputChannel
 * and the addOutputChannel path call setPresetName themselves and run the callback on the main
 * thread only when it returns true. Failures become either a string resource id in toastTip or
 * ready-made text in toastTipStr.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

/**
 * Extends AndroidViewModel so that getApplication() is available to build error text from a
 * BusinessException.
 */
class ChannelEditDetailModel(application: Application): AndroidViewModel(application){
    /**
     * Set with postValue so it can be written from IO threads. If it is posted several times in a
     * row before observers run, they may see only the last value.
     */
    val showLoading = MutableLiveData<Boolean>()
    /**
     * Holds a string resource id, such as the config-success or save-failed message, not display
     * text.
     */
    val toastTip = MutableLiveData<Int>()
    /**
     * Holds message text already built from a BusinessException by UniBusinessErrorTip.
     */
    val toastTipStr = MutableLiveData<String>()

    /**
     * The loading flag is posted on the caller's thread before the coroutine starts. The task gets
     * this model as a parameter, which gives it access to the LiveData fields.
     */
    fun getChannelList(devId:String?, userName:String?, partRealPwd:String?,partSn:String?, callback:((ArcPartInfo)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            getChannelListTask(devId,userName,partRealPwd,partSn, this@ChannelEditDetailModel,callback)
        }
    }

    /**
     * The context argument is not forwarded; the task receives only the ids, channel and name.
     */
    fun updateOutputDeviceName(devId:String?, partSn:String?, channel:Int, name:String,context:Context, callback:((String)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateOutputDeviceNameTask(devId,partSn,channel,name, this@ChannelEditDetailModel,callback)
        }
    }

    fun modifyChannelName(devId:String?, partSn:String?, channel:Int, newDevName:String?, callback:((String)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            modifyChannelNameTask(devId,partSn,channel,newDevName, this@ChannelEditDetailModel,callback)
        }
    }

    fun updateInputSide(devId:String?, partSn:String?, channel:Int?, setting:String?, callback:((String)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateInputSideTask(devId,partSn,channel,setting, this@ChannelEditDetailModel,callback)
        }
    }

    fun updateInputForbid(devId:String?, partSn:String?, channel:Int?, setting:Int, callback:((Int)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateInputForbidTask(devId,partSn,channel,setting, this@ChannelEditDetailModel,callback)
        }
    }

    fun updateOutputForbid(devId:String?, partSn:String?, channel:Int?, setting:Int,callback:((Int)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateOutputForbidTask(devId,partSn,channel,setting, this@ChannelEditDetailModel,callback)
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
            updateOutputStatusTask(devId,partSn,channel,setting, this@ChannelEditDetailModel,callback)
        }
    }

    fun updateAreaRoom(devId:String?, partSn:String?, areaRoomId:Int, zone:List<Int>, callback:((List<Int>)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateAreaRoomTask(devId,partSn,areaRoomId,zone, this@ChannelEditDetailModel,callback)
        }
    }

    /**
     * Unlike getAreaRoomInfoDelay, this does not raise showLoading. A null device passes null id,
     * user name and password to the loader.
     */
    fun getAreaRoomInfo(device: DeviceEntity?, callback: ((ArrayList<AreaRoomBean>) -> Unit)?) {
        val deviceId = device?.sn
        val userName = device?.userName
        val password = device?.realPwd
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                loadAreaRoomInfo(deviceId,userName,password,callback)
            }
        }
    }

    /**
     * Runs the same kind of load as getAreaRoomInfo but posts showLoading true first.
     * loadAreaRoomInfoDelay runs on the IO dispatcher.
     */
    fun getAreaRoomInfoDelay(device: DeviceEntity?, callback: ((ArrayList<AreaRoomBean>) -> Unit)?) {
        val deviceId = device?.sn
        val userName = device?.userName
        val password = device?.realPwd
        showLoading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                loadAreaRoomInfoDelay(deviceId,userName,password,callback)
            }
        }
    }

    fun updateOutputSide(devId:String?, partSn:String?, channel:Int?, localNo:String?, callback:((String)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateOutputSideTask(devId,partSn,channel,localNo, this@ChannelEditDetailModel,callback)
        }
    }

    /**
     * The callback takes an ArrayList of ints, a String and an Int. These values are passed to
     * updateLinkVideoChannelTask along with the two serial numbers.
     */
    fun updateLinkVideoChannel(devId:String?, partSn:String?, inputChannel:Int?, recordChannel:ArrayList<Int>, outputSn:String?,
                               outputChannel:Int, callback:((ArrayList<Int> , String , Int)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateLinkVideoChannelTask(devId,partSn,inputChannel,recordChannel,outputSn,outputChannel,this@ChannelEditDetailModel,callback)
        }
    }

    fun updateOutputAreaRoom(devId:String?, partSn:String?, areaRoomId:Int, zone:List<Int>, callback:((List<Int>)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            updateOutputAreaRoomTask(devId,partSn,areaRoomId,zone, this@ChannelEditDetailModel,callback)
        }
    }

    /**
     * The serial number and credentials are read from the device before the launch. The bean to
     * delete and the full area list are handed to deleteAreaTask together.
     */
    fun deleteArea(device: DeviceEntity?,areaRoomBean:AreaRoomBean,areaRoomList:List<AreaRoomBean>,callback: ((List<AreaRoomBean>) -> Unit)?){
        showLoading.postValue(true)
        val deviceId = device?.sn
        val userName = device?.userName
        val password = device?.realPwd
        viewModelScope.launch {
            deleteAreaTask(deviceId,userName,password,areaRoomBean,this@ChannelEditDetailModel,areaRoomList,callback)
        }
    }
    private var cachedAreaRooms: ArrayList<AreaRoomBean> = arrayListOf()
    private var areaRooms: ArrayList<AreaRoomBean> = arrayListOf()

    fun setIntensityCheck(devId:String?, partSn:String?, channel:Int?, setting:Boolean, callback:((Boolean)->Unit)?){
        showLoading.postValue(true)
        viewModelScope.launch {
            setIntensityCheckTask(devId,partSn,channel,setting, this@ChannelEditDetailModel,callback)
        }
    }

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
