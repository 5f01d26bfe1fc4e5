/*
 * State of the multi-window PTZ joystick panel: the window's device entity, taken from the
 * fragment's arguments ("ptz_play_info") or set later through setDevicePlayEntity, and the PTZ
 * commands the joystick sends for it. A command is a click type (the move time in milliseconds:
 * "400" for a short press, "300000" for a long press that runs until the stop code) and a direction
 * code ("0" up, "1" down, "2" left, "3" right, "10" stop); a short press stops the move after its
 * time.
 */
package com.ralrevel.play.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.fendarel.RouterProviders
import com.ralrevel.bean.play.SMBPTZOperation
import com.ralrevel.play.bean.DevicePlayEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PlayerPTZViewModel : ViewModel() {

    private var devicePlayEntity: DevicePlayEntity? = null

    fun parseArguments(arguments: Bundle?) {
        arguments?.getParcelable<DevicePlayEntity>("ptz_play_info")?.let {
            devicePlayEntity = it
        }
    }

    fun setDevicePlayEntity(entity: DevicePlayEntity) {
        devicePlayEntity = entity
    }

    suspend fun sendPtzControl(clickType: String, operation: String) {
        val entity = devicePlayEntity ?: return
        val ptzOperation = when (operation) {
            "0" -> SMBPTZOperation.UP
            "1" -> SMBPTZOperation.DOWN
            "2" -> SMBPTZOperation.LEFT
            "3" -> SMBPTZOperation.RIGHT
            else -> SMBPTZOperation.STOP
        }
        withContext(Dispatchers.IO) {
            RouterProviders.playProvider.controlPtz(entity.deviceEntity, entity.currentChannel, ptzOperation)
        }
        if (ptzOperation != SMBPTZOperation.STOP && clickType == "400") {
            delay(400L)
            withContext(Dispatchers.IO) {
                RouterProviders.playProvider.controlPtz(entity.deviceEntity, entity.currentChannel, SMBPTZOperation.STOP)
            }
        }
    }
}
