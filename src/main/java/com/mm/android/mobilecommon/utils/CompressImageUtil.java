/*
 * Reads a picture chosen by the user and compresses it as JPEG until it fits in the given number
 * of kilobytes, for uploads with a size limit.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CompressImageUtil {

    private CompressImageUtil() {
    }

    /**
     * The JPEG bytes, lowering the quality step by step (not below 10) until they are at most
     * maxKb kilobytes; empty when the picture cannot be read.
     */
    public static byte[] compressImage(Context context, Uri uri, int maxKb) {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            LogUtil.e("CompressImageUtil", "compressImage " + uri + ": " + e);
            return new byte[0];
        }
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024L && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
