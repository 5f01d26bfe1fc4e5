/*
 * Bridges the shared add-device flow to LiveData for the link screen. At construction it registers
 * as the provider's state listener, turning flow states into link steps and forwarding final
 * results. Its pause, resume, timeout and restart calls go straight to the provider's flow, and
 * onCleared unregisters the listener.
 */
package com.ralrevel.add_device.ui.link

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrevel.add_device.data.model.DeviceLinkState
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.link.DeviceAddListener
import com.ralrevel.add_device.link.DeviceAddState
import com.ralrevel.add_device.link.DeviceLinkResult
import com.ralrevel.add_device.ui.base.BaseAddViewModel

class SmbLinkViewViewModel: BaseAddViewModel() {

    private val _linkState = MutableLiveData<DeviceLinkState>()
    val linkState: LiveData<DeviceLinkState> = _linkState

    private val _linkResult = MutableLiveData<DeviceLinkResult>()
    val linkResult: LiveData<DeviceLinkResult> = _linkResult

    init {
        // postValue lets these callbacks arrive from any thread. Flow states other than the three
        // mapped here leave the current step unchanged.
        AddDeviceFlowProvider.setStateListener(object : DeviceAddListener{
            override fun onStateChanged(deviceAddState: DeviceAddState) {
                if (deviceAddState == DeviceAddState.ConfiguringWifi){
                    _linkState.postValue(DeviceLinkState.DEVICE_LAN_CONFIG)
                } else if (deviceAddState == DeviceAddState.WaitingResult){
                    _linkState.postValue(DeviceLinkState.DEVICE_LINK_PLATFORM)
                } else if (deviceAddState == DeviceAddState.Connecting) {
                    _linkState.postValue(DeviceLinkState.DEVICE_BIND)
                }
            }

            override fun onLinkResult(result: DeviceLinkResult) {
                _linkResult.postValue(result)
            }
        })

    }

    fun resumeFlow() {
        AddDeviceFlowProvider.asDeviceStateFlow().resume()
    }

    /**
     * The current step is captured before the reset so it can be posted again afterwards. If
     * no step was ever set, only the reset is applied.
     */
    fun restartLinking() {
        // 重置状态
        val curLinkState = _linkState.value
        _linkState.value = DeviceLinkState.DEVICE_LAN_CONFIG
        // 重新赋值
        if (curLinkState != null){
            _linkState.postValue(curLinkState)
        }
    }

    fun pauseFlow() {
        AddDeviceFlowProvider.asDeviceStateFlow().pause()
    }

    fun onCountDownFinished() {
        AddDeviceFlowProvider.asDeviceStateFlow().onTimeout()
    }

    /**
     * Removes the listener so the provider no longer calls into this view model once it is
     * cleared.
     */
    override fun onCleared() {
        AddDeviceFlowProvider.setStateListener(null)
        super.onCleared()
    }

}
