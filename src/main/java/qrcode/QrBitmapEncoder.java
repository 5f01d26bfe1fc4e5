/*
 * Draws a text as a square QR code bitmap (zxing), size pixels wide, in the given foreground and
 * background colours.
 */
package qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QrBitmapEncoder {

    /**
     * Throws WriterException when zxing cannot encode the content, for example text too long for
     * any QR version.
     */
    public Bitmap encode(String content, int size, int foregroundColor, int backgroundColor) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // The matrix is at least size by size, and zxing returns it larger when the code plus its
        // one-module margin needs more pixels. That is why the width and height are read back
        // rather than taken from size.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Set bits are dark modules. The index is row-major: with width 100, pixel x=3,
                // y=2 lands at 203.
                pixels[y * width + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
            }
        }
        // ARGB_8888 keeps the full alpha and colour of both given colours.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
