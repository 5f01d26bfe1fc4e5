/*
 * The app's BLE background service helper: one instance per process. The service it starts is
 * not in this tree, so start() does nothing.
 */
package ble

import android.content.Context

class BleServiceHelper private constructor(context: Context) {
    fun start() {
    }

    companion object {
        private var instance: BleServiceHelper? = null

        fun getInstance(context: Context): BleServiceHelper {
            return instance ?: BleServiceHelper(context.applicationContext).also { instance = it }
        }
    }
}
