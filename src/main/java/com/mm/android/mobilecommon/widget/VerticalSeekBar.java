/*
 * SeekBar standing upright: the bottom is the minimum and the top the maximum; it is drawn
 * rotated and turns vertical drags into progress.
 */
package com.mm.android.mobilecommon.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Lays out and draws a horizontal SeekBar turned a quarter turn, so the superclass always works
 * with width and height swapped.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes height as width so the superclass lays out track and thumb along the view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped, then swaps the result back so the view takes the
        // upright size.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // Rotating by -90 and then shifting by the height puts the horizontal drawing inside the
        // view with its start at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-runs the swapped size logic so the thumb is placed again for the new value.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int range = getMax() - getMin();
                // Top is 1 and bottom 0; Math.max avoids dividing by a zero height. With min 0,
                // max 100 and height 400, a touch at y 100 gives 0.75 and progress 75; touches
                // outside the view clamp to min or max.
                float fraction = 1f - event.getY() / Math.max(1, getHeight());
                int progress = getMin() + Math.round(Math.max(0f, Math.min(1f, fraction)) * range);
                setProgress(progress);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setPressed(false);
                }
                // Returning true keeps the rest of the gesture coming to this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
