/*
 * Handles a broadcast by first asking for the Bluetooth connect permission. Once it is granted, it
 * reads the adapter's current headset-profile connection state and posts it as a control event
 * carrying a boolean flag. The intent's contents are never read, because the state is queried
 * fresh on each broadcast. If the permission is refused, only a toast is shown and no event is
 * posted.
 */
package com.mm.android.playphone.preview.audio

import app.action.ControlActionEvent
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.playmodule.helper.PlayHelper
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import com.ralrevel.add_device.StringResourceIds as StringRes2

class BluetoothHeadsetReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        HiPermission.create(context).checkSinglePermission(Manifest.permission.BLUETOOTH_CONNECT, object : PermissionCallback {
            override fun onClose() {

            }

            override fun onFinish() {
            }

            override fun onDeny(permission: String, position: Int) {
                Toast.makeText(context, StringRes2.permission_refused_tips, Toast.LENGTH_LONG).show()
            }

            override fun onGuarantee(permission: String, position: Int) {
                // Only the disconnected and connected states set the flag. Any other state, such
                // as connecting, leaves the bundle empty.
                val per: Int = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                val data = Bundle()
                if (per == BluetoothProfile.STATE_DISCONNECTED) {//蓝牙耳机断开连接
                    LogUtil.d("V1.99.700","蓝牙耳机断开连接")
                    data.putBoolean("is_bluetooth_headset_connect", false)
                }
                if (BluetoothProfile.STATE_CONNECTED == per) {//蓝牙耳机连接
                    LogUtil.d("V1.99.700","蓝牙耳机连接")
                    data.putBoolean("is_bluetooth_headset_connect", true)
                }
                // Posted in every granted case, even when neither branch above wrote the flag.
                PlayHelper.postEventWithBundle(ControlActionEvent.BLUETOOTH_HEADSET_STATE_CHANGE, data)
            }

        })
    }

}
