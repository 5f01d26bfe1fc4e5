/*
 * Geometry of the dimmed mask over a QR-scan preview: the box where the device's auth code is
 * shown (maskRect), the clear scan window (scanRect) and the width of the scan frame's stroke.
 * The mask drawable clears both boxes; the scan pages lay their views out on them.
 */
package app.deviceadd.navigation;

import android.graphics.RectF;

public class MaskInfo {

    private final RectF maskRect;
    private final RectF scanRect;
    private final float strokeWidth;

    public MaskInfo(RectF maskRect, RectF scanRect, float strokeWidth) {
        this.maskRect = maskRect;
        this.scanRect = scanRect;
        this.strokeWidth = strokeWidth;
    }

    public RectF getMaskRect() {
        return maskRect;
    }

    public RectF getScanRect() {
        return scanRect;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
