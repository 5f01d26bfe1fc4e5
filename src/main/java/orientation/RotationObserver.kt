/*
 * Watches the system auto-rotate setting and forwards each change to a single callback. register
 * subscribes only to that exact settings URI, and each register needs a matching unregister.
 * onChange runs on the given Handler's thread.
 */
package orientation

import android.content.ContentResolver
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

class RotationObserver(private val handler: Handler, private val resolver: ContentResolver) :
    ContentObserver(handler) {

    private var callback: RotationObserver.ChangeCallback? = null

    fun setCallback(l: RotationObserver.ChangeCallback?) {
        this.callback = l
    }

    fun register() {
        resolver.registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), false, this)
    }

    fun unregister() {
        resolver.unregisterContentObserver(this)
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // Only signals that a change happened; the callback must read the new setting itself.
        if (this.callback != null) {
            this.callback!!.onAutoRotateChanged()
        }

    }

    interface ChangeCallback {
        fun onAutoRotateChanged()
    }
}
