/*
 * Runs zoom and focus commands for a device channel on the IO dispatcher and delivers each result
 * to a callback on the main thread. Each method builds the device serial and channel number from
 * the device and channel, defaulting when either is absent, and then calls the device API.
 * Exceptions are caught and reported as a fallback value rather than rethrown. All work runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.mm.android.playphone.viewmode

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.legacy.DeviceCommands
import app.api.legacy.DeviceConfigApi
import com.talberel.autonet.dhcorecommon.bean.GetZoomFocusResp
import com.mm.android.mobilecommon.entity.db.Channel
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import session.AppManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZoomFocusPopViewMode: ViewModel() {

    private fun getZoomFocus(
        device: Device,
        channel: Channel?,
        callback: (
            configBeans: List<GetZoomFocusResp.DataBean.ChannelsBean>?
        ) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // With no cloud device, the empty serial is still sent to the API.
                val sn = device.cloudDevice?.sn ?: ""
                // A null channel or channel number maps to channel "0".
                val cameraChannel = channel?.num?.toString() ?: "0"
                val list = DeviceConfigApi.getZoomFocusChannels(sn, cameraChannel)
                // Nested launch is a child of the IO coroutine, so the callback runs on the main
                // thread after the blocking call returns.
                launch(Dispatchers.Main) {
                    callback(list)
                }
            }catch (e: Exception){
                // Any failure is reported as a null list, so callers cannot tell it apart from a
                // null result.
                launch(Dispatchers.Main) {
                    callback(null)
                }
            }
        }
    }

    fun getZoomFocusPass(device: Device?, channel: Channel?, callback: (type: Int )->Unit) {
        // A null device returns without ever invoking the callback.
        if (device == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val sn = device.cloudDevice?.sn ?: ""
                val cameraChannel = channel?.num ?: 0
                val type = DeviceCommands.getZoomFocus(sn, cameraChannel.toString())
                //给变焦页面传递数据
                launch(Dispatchers.Main) {
                    callback(type)
                }
            }catch (e: Exception){
                launch(Dispatchers.Main) {
                    // Failures are reported as type 0.
                    callback(0)
                }
            }
        }
    }

    fun setZoomFocus(device: Device?, channel: Channel?, type:String ,zoomFocus:String, callback: (state: Boolean )->Unit) {
        // A null device never invokes the callback, so callers get no false result.
        if (device == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {

                val sn = device.cloudDevice?.sn ?: ""
                val cameraChannel = channel?.num?.toString() ?: "0"
                val state = DeviceCommands.setZoomFocus(sn, cameraChannel,type,zoomFocus)
                //给变焦页面传递数据
                launch(Dispatchers.Main) {
                    callback(state)
                }
            }catch (e: Exception){
                launch(Dispatchers.Main) {
                    //变焦失败状态
                    if (e is BusinessException) {
                        val error = e.errorDescription
                        if (!error.isNullOrEmpty()) {
                            Toast.makeText(AppManager2.getInstance().currentActivity,error, Toast.LENGTH_LONG).show()
                        }
                    }
                    callback( false )
                }
            }
        }
    }
}
