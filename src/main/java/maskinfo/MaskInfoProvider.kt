/*
 * Works out the mask geometry of the QR-scan picture page from the size of the scanner view: a
 * square scan window in the middle (70% of the shorter side) and, in the top-left corner, the box
 * where the device's auth code is shown so that it appears in the picture with the device.
 */
package maskinfo

import android.graphics.RectF
import app.deviceadd.navigation.MaskInfo

object MaskInfoProvider {

    private const val SCAN_SIDE_RATIO = 0.7f
    private const val STROKE_WIDTH = 6f

    fun createMaskInfo(containerWidth: Int, containerHeight: Int): MaskInfo {
        val width = containerWidth.toFloat()
        val height = containerHeight.toFloat()
        val side = minOf(width, height) * SCAN_SIDE_RATIO
        val scanRect = RectF((width - side) / 2f, (height - side) / 2f, (width + side) / 2f, (height + side) / 2f)
        val maskRect = RectF(width * 0.05f, 0f, width * 0.5f, height * 0.12f)
        return MaskInfo(maskRect, scanRect, STROKE_WIDTH)
    }
}
