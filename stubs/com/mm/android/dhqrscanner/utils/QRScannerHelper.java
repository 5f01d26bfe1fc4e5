/*
 * Stand-in for the QR scanner's image helper (com.mm.android.dhqrscanner.utils): loads a picture
 * file for decoding. Decode type 1 loads it scaled down so its longer side is at most 1024 pixels;
 * any other type loads it at full size. A file that cannot be read gives null.
 */
package com.mm.android.dhqrscanner.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class QRScannerHelper {
    private static final int SCALED_MAX_SIDE = 1024;

    public static Bitmap loadBitmap(Context context, String filePath, int decodeType) {
        if (filePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (decodeType == 1) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > SCALED_MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
        }
        return BitmapFactory.decodeFile(filePath, options);
    }
}
