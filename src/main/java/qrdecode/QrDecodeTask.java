/*
 * Decodes the QR code (or other barcode) in a picture: reads the bitmap's pixels as luminance and
 * hands them to zxing. Gives null when the picture holds no readable code.
 */
package qrdecode;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.mm.android.dhqrscanner.ScanResult;

public class QrDecodeTask {

    public String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(binaryBitmap).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * Decodes the picture and hands the result to the callback on the caller's thread: the text
     * with the picture, or null when no code could be read.
     */
    public void decode(Bitmap bitmap, QrDecodeCallback callback) {
        String text = decode(bitmap);
        callback.onDecodeResult(text == null ? null : new ScanResult(text, bitmap));
    }
}
