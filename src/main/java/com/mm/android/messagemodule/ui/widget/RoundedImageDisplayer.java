/*
 * Shows the pictures of the message lists with rounded corners: the image loader hands each loaded
 * bitmap to display, which sets it on the view as a RoundedBitmapProcessor. That drawable also
 * serves as the lists' loading and failure placeholder. corners is a bit mask of the corners to
 * round (1 top left, 2 top right, 4 bottom left, 8 bottom right; 15 rounds all four); the other
 * corners stay square.
 */
package com.mm.android.messagemodule.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Implements the Universal Image Loader display step; it keeps only the radius and the corner mask
 * and builds a fresh drawable for every bitmap it is given.
 */
public class RoundedImageDisplayer implements BitmapDisplayer {

    /**
     * The bits combine with |, so CORNER_TOP_LEFT | CORNER_TOP_RIGHT (3) rounds only the top edge.
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 4;
    public static final int CORNER_BOTTOM_RIGHT = 8;

    /**
     * The radius is in the drawable's bounds units (pixels), and it is used for both the x and y
     * radius, so each rounded corner is a circular arc.
     */
    private final int cornerRadius;
    private final int corners;

    public RoundedImageDisplayer(int cornerRadius, int corners) {
        this.cornerRadius = cornerRadius;
        this.corners = corners;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only an ImageViewAware passes this check. Any other wrapper throws, and so does null,
        // because instanceof is false for null.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        // Each view gets its own drawable, so the path and shader matrix are not shared. They are
        // computed once the view sets the drawable's bounds.
        imageAware.setImageDrawable(new RoundedBitmapProcessor(bitmap, cornerRadius, corners));
    }

    /**
     * Draws a bitmap scaled to its bounds, clipped to a rectangle whose chosen corners are rounded.
     */
    public static class RoundedBitmapProcessor extends Drawable {
        private final Bitmap bitmap;
        private final float cornerRadius;
        private final int corners;
        /**
         * Anti-aliasing smooths the curved edges, and bitmap filtering smooths the scaled pixels.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final BitmapShader shader;
        private final RectF bitmapRect;
        private final Path path = new Path();

        public RoundedBitmapProcessor(Bitmap bitmap, int cornerRadius, int corners) {
            this.bitmap = bitmap;
            this.cornerRadius = cornerRadius;
            this.corners = corners;
            // With a null bitmap there is no shader. draw then paints nothing, and the intrinsic
            // size is -1, meaning the drawable has no size of its own.
            if (bitmap != null) {
                shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            } else {
                shader = null;
                bitmapRect = new RectF();
            }
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            RectF rect = new RectF(bounds);
            if (shader != null) {
                Matrix matrix = new Matrix();
                // FILL stretches x and y separately without keeping the aspect ratio. For example,
                // a 200x100 bitmap in 100x100 bounds is scaled 0.5 across and 1 down.
                matrix.setRectToRect(bitmapRect, rect, Matrix.ScaleToFit.FILL);
                shader.setLocalMatrix(matrix);
            }
            // A corner gets the radius only when its bit is set, otherwise 0. With corners 5
            // (1|4), the left corners are rounded and the right side stays square.
            float topLeft = (corners & CORNER_TOP_LEFT) != 0 ? cornerRadius : 0;
            float topRight = (corners & CORNER_TOP_RIGHT) != 0 ? cornerRadius : 0;
            float bottomLeft = (corners & CORNER_BOTTOM_LEFT) != 0 ? cornerRadius : 0;
            float bottomRight = (corners & CORNER_BOTTOM_RIGHT) != 0 ? cornerRadius : 0;
            // Bounds can change many times; without the reset, each change would add another
            // rounded rectangle to the path.
            path.reset();
            // addRoundRect takes x/y radius pairs clockwise from top left: top left, top right,
            // bottom right, bottom left. That is why the bottom pair is in the opposite order to
            // the bit values.
            path.addRoundRect(rect, new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        }

        @Override
        public void draw(Canvas canvas) {
            if (shader != null) {
                // The path shape itself does the clipping, because the shader paint fills only the
                // rounded rectangle. Before bounds are set the path is empty, and nothing is
                // drawn.
                canvas.drawPath(path, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return bitmap != null ? bitmap.getWidth() : -1;
        }

        @Override
        public int getIntrinsicHeight() {
            return bitmap != null ? bitmap.getHeight() : -1;
        }

        @Override
        public int getOpacity() {
            // The area outside the rounded corners is left transparent, so the drawable is never
            // opaque.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            // The alpha and the color filter live on the paint and take effect on the next draw.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }
    }
}
