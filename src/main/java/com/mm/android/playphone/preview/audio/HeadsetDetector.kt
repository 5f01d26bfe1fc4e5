/*
 * Reports whether any headset is present by combining two checks: wired or USB headset inputs
 * listed by AudioManager, and the Bluetooth headset profile state. The outer check short-circuits,
 * so Bluetooth is queried only when no wired or USB input is found. Any exception turns into
 * false.
 */
package com.mm.android.playphone.preview.audio

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

class HeadsetDetector {
    companion object {
        @SuppressLint("MissingPermission")
        @JvmStatic
        fun isHeadsetConnected(context: Context): Boolean {
            try {
                return hasHeadsetAudioDevice(context) || isBluetoothProfileConnected()
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                return false
            }
        }

        fun hasHeadsetAudioDevice(context: Context): Boolean {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Only input devices are listed, so a match depends on the headset exposing a
            // microphone input.
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
            return devices.any {
                val type = it.type
                type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || type == AudioDeviceInfo.TYPE_USB_HEADSET
            }
        }


        @SuppressLint("MissingPermission")
        fun isBluetoothProfileConnected(): Boolean {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // Any exception from the query, including a permission SecurityException, is reported
            // as not connected.
            return try {
                BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                false
            }
        }
    }
}
