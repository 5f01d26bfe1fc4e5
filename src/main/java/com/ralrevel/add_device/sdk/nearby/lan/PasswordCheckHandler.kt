/*
 * Turns the LoginTask message into the password-check result. It quits the worker thread first,
 * then reports success for code 0, failure 5 for the locked-account code, and failure -1 for
 * anything else.
 */
package com.ralrevel.add_device.sdk.nearby.lan

import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.ralrevel.add_device.utils.SdkResultCallback

class PasswordCheckHandler(private val thread: HandlerThread, private val promise: SdkResultCallback<Boolean>, looper: Looper): LanLooperHandler(looper) {
    override fun handleMessage(msg: Message) {
        thread.quit()
        if (msg.what == 1) {
            val code = msg.obj as Int
            if (code == 0) {
                promise.onSuccess(true)
            } else if (code ==  -2147483544 /* account locked */){
                promise.onError("5", "账号被锁定")
            }else {
                promise.onError("-1", "密码错误，请重新输入")
            }
        } else {
            promise.onError("-1", "密码错误，请重新输入")
        }
    }
}
