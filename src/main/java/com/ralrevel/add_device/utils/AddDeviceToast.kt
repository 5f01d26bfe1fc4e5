/*
 * Shows toasts through ToastUtils using the app context from AddDeviceContext. showToast(string)
 * makes sure the toast is shown on the main thread, and showToastRes resolves a string resource
 * first.
 */
package com.ralrevel.add_device.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import com.ralrevel.add_device.AddDeviceContext
import com.galtedex.core.utils.ToastUtils

object AddDeviceToast {


    /**
     * Bound to the main looper, so toasts posted from any calling thread run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun show(context: Context, string: String) {
        ToastUtils.showToast(context, string)
    }

    fun show(@StringRes res: Int) {
        show(
            AddDeviceContext.instance.app.getString(res)
        )
    }

    /**
     * 核心Toast方法：自动判断线程，保证在主线程执行
     */
    fun show(string: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 当前已在主线程，直接执行
            show(AddDeviceContext.instance.app, string)
        } else {
            // 非主线程，切换到主线程执行
            handler.post {
                show(AddDeviceContext.instance.app, string)
            }
        }
    }


}
