/*
 * A flat progress bar with round ends: progress runs from 0 to max (100 unless set), drawn in
 * the progress colour over a light track.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn entirely in onDraw: a full-size rounded track, then a fill whose width follows progress
 * divided by max.
 */
public class RoundCornerProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Stays within 0..max when set through setProgress.
     */
    private float progress;
    private float max = 100f;
    private int progressColor = 0xFF1C6CF2;
    private int backgroundTrackColor = 0xFFE5E5E5;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped: with max 100, 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(max, progress));
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        // Zero or a negative max falls back to 100, which keeps the division in onDraw away from
        // zero.
        this.max = max > 0 ? max : 100f;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        this.backgroundTrackColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives both ends a semicircle.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(backgroundTrackColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress > 0) {
            // Fill width is the view width times progress over max, but never less than the
            // height, so tiny progress still draws a round cap: width 300, height 20, max 100
            // gives 150 for progress 50, while progress 1 gives 3, raised to 20.
            rect.set(0, 0, Math.max(getHeight(), getWidth() * progress / max), getHeight());
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
