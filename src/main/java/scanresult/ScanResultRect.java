/*
 * One decoded code as the scan overlay draws it: its box in overlay coordinates and its text.
 */
package scanresult;

import android.graphics.RectF;

public class ScanResultRect {
    public final RectF rect;
    public final String value;

    public ScanResultRect(RectF rect, String value) {
        this.rect = rect;
        this.value = value;
    }
}
