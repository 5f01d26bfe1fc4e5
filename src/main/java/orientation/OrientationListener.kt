/*
 * Turns raw angles from OrientationEventListener into portrait or landscape changes. Each reading
 * is snapped to 0, 90, 180 or 270 and then mapped to 1 for portrait or 2 for landscape. The
 * callback fires only when that value differs from lastRotation. resetRotation clears
 * lastRotation, so the next reading is reported even if unchanged. Readings arrive only after the
 * inherited enable() is called.
 */
package orientation

import android.content.Context
import android.view.OrientationEventListener

class OrientationListener(
        context: Context,
        rate: Int) : OrientationEventListener(context, rate) {
    /**
     * Last snapped angle, always one of 0, 90, 180 or 270.
     */
    private var orientation: Int = 0
    private var lastRotation: Int = 0
    private var callback: OrientationListener.RotationCallback? = null

    // 1 for portrait (0/180), 2 for landscape (90/270), 0 otherwise
    private fun computeRotation(): Int {
        return orientation.let {
            when (it) {
                0, 180 -> 1
                90, 270 -> 2
                else -> 0
            }
        }
    }

    fun resetRotation() {
        lastRotation = 0
    }

    fun setCallback(l: OrientationListener.RotationCallback?) {
        callback = l
    }

    override fun onOrientationChanged(orientation: Int) {
        // -1 means the angle is unknown, for example when the device lies flat, so the previous
        // state is kept.
        if (orientation != -1) {
            // snap the raw angle to the nearest quarter turn
            this.orientation = if (45 <= orientation && 315 > orientation) if (45 <= orientation && 135 > orientation) {
                90
            } else if (135 <= orientation && 225 > orientation) {
                180
            } else if (225 <= orientation && 315 > orientation) {
                270
            } else {
                0
            } else {
                0
            }
            var rotation = this.computeRotation()
            // Example: raw 300 snaps to 270 and gives 2, which fires the callback. A later raw 100
            // snaps to 90, also 2, so nothing fires.
            if (rotation != 0 && rotation != this.lastRotation) {
                this.lastRotation = rotation
                if (this.callback != null) {
                    this.callback!!.onRotationChanged(rotation)
                }
            }

        }
    }

    interface RotationCallback {
        /**
         * Receives 1 for portrait or 2 for landscape, not an angle in degrees.
         */
        fun onRotationChanged(orientation: Int)
    }

    companion object
}
