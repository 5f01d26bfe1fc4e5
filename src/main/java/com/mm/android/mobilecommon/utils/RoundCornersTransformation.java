/*
 * Glide transformation that rounds all corners of a picture by a radius in pixels, for avatars
 * and device pictures.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class RoundCornersTransformation extends BitmapTransformation {

    /**
     * ALL is the only value; transform never reads it, and it counts only in the cache key, equals
     * and hashCode.
     */
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final CornerType cornerType;

    /**
     * The context is not kept and plays no part in the result.
     */
    public RoundCornersTransformation(Context context, int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size, not outWidth and outHeight, and is taken from
        // Glide's pool so old bitmaps can be reused; ARGB_8888 with alpha lets the cut corners
        // stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP draws each source pixel at its own place, and the rounded rectangle limits what is
        // painted; for a 100 by 100 picture with radius 10, each corner curves over 10 pixels.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and corner type are in the key, so differently rounded copies of one picture are
        // cached apart; it must match equals.
        messageDigest.update(("RoundCornersTransformation" + radius + cornerType).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundCornersTransformation
                && ((RoundCornersTransformation) other).radius == radius
                && ((RoundCornersTransformation) other).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same string as the cache key, so equal transformations hash alike.
        return ("RoundCornersTransformation" + radius + cornerType).hashCode();
    }
}
