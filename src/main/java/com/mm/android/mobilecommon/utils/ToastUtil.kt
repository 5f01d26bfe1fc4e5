/*
 * Shows a short toast with the given text on the main thread, whichever thread asks for it.
 */
package com.mm.android.mobilecommon.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

class ToastUtil {

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun show(context: Context?, message: String?) {
            if (context == null || message.isNullOrEmpty()) {
                return
            }
            val appContext = context.applicationContext ?: context
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
            } else {
                mainHandler.post { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
