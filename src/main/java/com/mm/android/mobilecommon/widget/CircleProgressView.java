/*
 * A ring that fills clockwise with the progress (0-100) and shows it as a percentage in the
 * middle. setProgress(value, duration) runs the ring to value over duration milliseconds,
 * reporting each step to the OnSeekBarChangeListener; cancel stops such a run, clear resets to 0.
 */
package com.mm.android.mobilecommon.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class CircleProgressView extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int progress);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * This always stays in 0..100, because update clamps every value and clear sets 0.
     */
    private int progress;
    /**
     * The current run, or null when none is going; cancel clears it.
     */
    private ValueAnimator animator;
    private OnSeekBarChangeListener listener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF1A1A1A);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Stopping any run first keeps a running animation from overwriting this value on its next
     * frame.
     */
    public void setProgress(int value) {
        cancel();
        update(value);
    }

    /**
     * Runs the ring from the current progress to value over duration milliseconds.
     */
    public void setProgress(int value, long duration) {
        cancel();
        // The run starts from the current progress and the target is clamped. For example,
        // progress 30 with setProgress(150, 1000) runs 30 to 100 over one second.
        animator = ValueAnimator.ofInt(progress, Math.max(0, Math.min(100, value)));
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // Every frame goes through update, so the listener hears each distinct whole value once,
        // and frames that repeat a value are dropped.
        animator.addUpdateListener(animation -> update((int) animation.getAnimatedValue()));
        animator.start();
    }

    private void update(int value) {
        int clamped = Math.max(0, Math.min(100, value));
        // An unchanged value causes neither a redraw nor a callback.
        if (clamped != progress) {
            progress = clamped;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(progress);
            }
        }
    }

    /**
     * ValueAnimator.cancel stops at the current frame, so progress stays wherever the run had
     * reached.
     */
    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Unlike update, this does not report the reset to 0 to the listener.
     */
    public void clear() {
        cancel();
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the run on detach keeps it from driving a view that is no longer shown.
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        // The diameter is the smaller side minus the stroke width, so the stroke, centred on the
        // arc path, stays inside the view. For example, a 200 × 150 view with an 18px stroke gives
        // 132, left 34 and top 9.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        rect.set(left, top, left + size, top + size);
        ringPaint.setColor(0xFFE5E5E5);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFF1C6CF2);
        // The arc starts at -90 degrees (the top) and sweeps 3.6 degrees per percent, so 25% draws
        // 90 degrees.
        canvas.drawArc(rect, -90, 360f * progress / 100, false, ringPaint);
        textPaint.setTextSize(size / 4);
        // Subtracting half of descent + ascent (ascent is negative) moves the baseline so the text
        // is centred vertically.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
