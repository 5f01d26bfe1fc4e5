/*
 * Reads the plug broadcast's integer extras as booleans and posts the plug state as a
 * headset-change event, using the same bundle key as the Bluetooth receiver.
 */
package com.mm.android.playphone.preview.audio

import app.action.ControlActionEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.playmodule.helper.PlayHelper

class HeadsetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing "state" extra defaults to 0, so it is treated as unplugged. Any nonzero value
        // counts as plugged.
        val state = intent.getIntExtra("state", 0) != 0
        val isUsingMicState = intent.getIntExtra("microphone", 0) != 0
        val name = intent.getStringExtra("name")
        // The name and microphone values are only logged. They are not put in the event.
        LogUtil.d("V1.99.700","state = $state , name = $name , mic = $isUsingMicState")
        val data = Bundle()
        data.putBoolean("is_bluetooth_headset_connect", state)
        PlayHelper.postEventWithBundle(ControlActionEvent.HEADSET_STATE_CHANGE, data)
    }
}
