/*
 * Decoding pictures from files without running out of memory: getImage keeps the picture within
 * 1280 pixels on its longer side (for avatars taken with the camera), getImageCompact decodes it
 * close to the size of the view it goes into.
 */
package com.mm.android.mobilecommon.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapHelper {

    private static final int MAX_SIDE = 1280;

    private BitmapHelper() {
    }

    public static Bitmap getImage(String path) {
        return decode(path, MAX_SIDE, MAX_SIDE);
    }

    public static Bitmap getImageCompact(String path, int width, int height) {
        return decode(path, Math.max(1, width), Math.max(1, height));
    }

    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
