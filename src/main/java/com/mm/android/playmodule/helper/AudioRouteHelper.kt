/*
 * Switches audio output between the loudspeaker and the earpiece through the system AudioManager,
 * taken from the application context. Both routes ask HeadsetDetector first and choose the audio
 * mode from its answer. routeToSpeaker also ends Bluetooth SCO when a headset is reported. Any
 * exception inside the try is printed and swallowed, so a route that fails part way leaves its
 * earlier settings applied.
 */
package com.mm.android.playmodule.helper

import android.content.Context
import android.media.AudioManager
import com.mm.android.playphone.preview.audio.HeadsetDetector

class AudioRouteHelper {
    companion object {
        @JvmStatic
        fun routeToSpeaker(context: Context) {
            val appContext = context.applicationContext
            // Unlike in routeToEarpiece, this lookup sits outside the try, so a failing cast
            // reaches the caller.
            val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            try {
                val isHeadsetConnected = HeadsetDetector.isHeadsetConnected(appContext)
                if (isHeadsetConnected) {
                    audioManager.stopBluetoothSco()
                    audioManager.setBluetoothScoOn(false)
                }
                audioManager.isSpeakerphoneOn = true
                audioManager.mode = if (isHeadsetConnected) {
                    AudioManager.MODE_IN_COMMUNICATION
                } else {
                    AudioManager.MODE_NORMAL
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun routeToEarpiece(context: Context) {
            val appContext = context.applicationContext
            try {
                val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.isSpeakerphoneOn = false
                // Communication mode is used only when no headset is connected, which is the
                // reverse of routeToSpeaker's choice.
                audioManager.mode = if (!HeadsetDetector.isHeadsetConnected(appContext)) {
                    AudioManager.MODE_IN_COMMUNICATION
                } else {
                    AudioManager.MODE_NORMAL
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
