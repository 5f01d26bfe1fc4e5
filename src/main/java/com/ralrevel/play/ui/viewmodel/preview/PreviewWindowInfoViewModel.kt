/*
 * Window state of the live preview shared through the activity by the preview fragment and its
 * control views: the split mode of the bound play manager, whether the control bars show, whether
 * the center controls take clicks, the bottom expand state, PTZ operations, requests to resume,
 * whether the current device comes from the cloud, and per-window blocked, privacy, signal and
 * battery state.
 */
package com.ralrevel.play.ui.viewmodel.preview

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.dhsdk.play.PlayManagerProxy
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.bean.PtzOperationEvent

class PreviewWindowInfoViewModel : ViewModel() {

    private var playManager: PlayManagerProxy? = null

    private val splitState = MutableLiveData<Int>()
    private val controlsVisible = MutableLiveData<Boolean>()
    private val centerControlFlag = MutableLiveData<Boolean>()
    private val bottomExpandState = MutableLiveData<Boolean>()
    private val ptzOperation = MutableLiveData<PtzOperationEvent>()
    private val resumeRequest = MutableLiveData<Boolean>()
    private val cloudState = MutableLiveData<Boolean>()

    private var devicePlayEntity: DevicePlayEntity? = null
    private val blockedWindows = HashMap<Int, Boolean>()
    private val privacyWindows = HashMap<Int, Boolean>()
    private val signalLevels = HashMap<Int, Int>()
    private val workModes = HashMap<Int, String?>()
    private val batteryContents = HashMap<Int, Int>()
    private val chargingStates = HashMap<Int, Boolean>()

    /** Split mode of the play manager, as PlayManagerProxy.getSpliteMode gives it. */
    fun getSplitState(): LiveData<Int> = splitState

    fun getControlsVisible(): LiveData<Boolean> = controlsVisible

    fun getCenterControlFlag(): LiveData<Boolean> = centerControlFlag

    fun getBottomExpandState(): LiveData<Boolean> = bottomExpandState

    fun getPtzOperation(): LiveData<PtzOperationEvent> = ptzOperation

    fun getResumeRequest(): LiveData<Boolean> = resumeRequest

    /** True when the current device comes from the cloud account rather than a local login. */
    fun getCloudState(): LiveData<Boolean> = cloudState

    fun bindPlayManager(context: Context?, activity: FragmentActivity?, playManager: PlayManagerProxy?) {
        this.playManager = playManager
        refreshWindowInfo()
    }

    /** Re-reads the split mode from the bound play manager. */
    fun refreshWindowInfo() {
        playManager?.let { splitState.value = it.spliteMode }
    }

    fun updateWindowInfo(entity: DevicePlayEntity?) {
        updateDevicePlayEntity(entity)
    }

    fun updateDevicePlayEntity(entity: DevicePlayEntity?) {
        devicePlayEntity = entity
        if (entity != null) {
            cloudState.value = !entity.isLocalDev
        }
    }

    /** blocked is true while the window's camera is closed, false once it is opened again. */
    fun setWindowState(windowIndex: Int, blocked: Boolean) {
        blockedWindows[windowIndex] = blocked
    }

    /** Leaving privacy mode asks the fragment to resume. */
    fun setPrivacyMode(windowIndex: Int, privacyMode: Boolean) {
        privacyWindows[windowIndex] = privacyMode
        resumeRequest.value = !privacyMode
    }

    fun updateMobileSignal(windowIndex: Int, signalLevel: Int, workMode: String?) {
        signalLevels[windowIndex] = signalLevel
        workModes[windowIndex] = workMode
    }

    fun updateBatteryInfo(windowIndex: Int, batteryContent: Int, chargingState: Boolean) {
        batteryContents[windowIndex] = batteryContent
        chargingStates[windowIndex] = chargingState
    }

    /** The center controls take global clicks only while the controls are enabled. */
    fun updateControlState(enabled: Boolean) {
        centerControlFlag.value = enabled
    }

    fun updateBottomVisible(visible: Boolean) {
        controlsVisible.value = visible
    }
}
