/*
 * Turns the Wi-Fi setup message into the promise result. A what=1 message quits the thread,
 * resolves with the Boolean it carries and unbinds the process network; any other message quits
 * the thread and rejects with the SDK error.
 */
package com.ralrevel.add_device.sdk.nearby.lan

import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.ralrevel.add_device.utils.PromiseCallback

class WifiConfigHandler(private val thread: HandlerThread, private val promise: PromiseCallback, private val netDeviceInitializer: NetDeviceInitializer, looper: Looper): LanLooperHandler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 1) {
            val res = msg.obj as Boolean
            thread.quit()
            promise.resolve(res)
            netDeviceInitializer.stopSearchDevices(msg)
        } else {
            thread.quit()
            promise.reject("-1", "设置设备Wi-Fi密码失败 GetLastError:"+ netDeviceInitializer.getLastError())
        }
    }
}
