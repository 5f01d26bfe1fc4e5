/*
 * Progress bar of file/cloud playback (play_file_bottom_control[_hor], playback_cloud_seekbar).
 * Progress runs from 0 to max (a time span in ms); the clip rects mark the part already played and
 * are drawn over the track, with a thumb at the progress. Dragging moves the progress and reports
 * start, move and stop to the OnDvrSeekListener, which turns the offset back into a time with the
 * stored start time.
 */
package com.mm.android.playmodule.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.galtedex.core.ui.timebar.TimeBarClipRect;

import java.util.ArrayList;
import java.util.List;

/**
 * The track runs from paddingLeft + thumbRadius to width - paddingRight - thumbRadius, so the
 * thumb circle stays inside the padding at both ends of the range.
 */
public class DVRSeekBar extends View {

    public interface OnDvrSeekListener {
        /**
         * x is the thumb's x in view pixels after progress has been clamped, not the raw finger x;
         * y is the raw touch y.
         */
        void onSeekStart(DVRSeekBar dvrSeekBar, float x, float y);

        void onSeekMove(DVRSeekBar dvrSeekBar, float x, float y);

        void onSeekStop(DVRSeekBar dvrSeekBar);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<TimeBarClipRect> clipRects = new ArrayList<>();
    private final float trackHeight;
    private final float thumbRadius;
    private float max;
    private float progress;
    /**
     * Start and end times are only stored and returned; this view never reads them when drawing or
     * seeking.
     */
    private long startTime;
    private long endTime;
    /** In DVR (live) mode the bar only shows progress and cannot be dragged. */
    private boolean dvr;
    private OnDvrSeekListener onDvrSeekListener;

    public DVRSeekBar(Context context) {
        this(context, null);
    }

    public DVRSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DVRSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are converted from dp once, here: a 3 dp track and a 7 dp thumb radius become 6 px
        // and 14 px on a screen of density 2.
        trackHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        trackPaint.setColor(Color.LTGRAY);
        clipPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnSeekBarChangeListener(OnDvrSeekListener listener) {
        this.onDvrSeekListener = listener;
    }

    public float getMax() {
        return max;
    }

    /**
     * The current progress is not clamped again here; if it now lies beyond max, xOf pins the
     * thumb to the track's right end.
     */
    public void setMax(long max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // With max 60000, 70000 becomes 60000 and -5 becomes 0; when max is 0 or less, only the
        // lower bound applies.
        this.progress = Math.max(0, max > 0 ? Math.min(progress, max) : progress);
        invalidate();
    }

    public void resetProgress() {
        clipRects.clear();
        setProgress(0);
    }

    /**
     * The entries are copied into this view's own list, so later changes to the caller's list show
     * only after another call.
     */
    public void setClipRects(List<TimeBarClipRect> rects) {
        clipRects.clear();
        if (rects != null) {
            clipRects.addAll(rects);
        }
        invalidate();
    }

    public void setDVR(boolean dvr) {
        // No redraw or touch reset happens here; the flag takes effect at the next touch event.
        this.dvr = dvr;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private float trackWidth() {
        // The result is zero or negative when the view is narrower than its padding plus the
        // thumb's diameter; touches are then left to View.
        return getWidth() - getPaddingLeft() - getPaddingRight() - thumbRadius * 2;
    }

    private float xOf(float value) {
        // Example: width 300, no padding and radius 14 give a track width of 272, so value 30000
        // of max 60000 maps to 14 + 136 = 150.
        float fraction = max > 0 ? value / max : 0;
        return getPaddingLeft() + thumbRadius + trackWidth() * Math.max(0, Math.min(1, fraction));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float top = centerY - trackHeight / 2;
        float bottom = centerY + trackHeight / 2;
        canvas.drawRect(xOf(0), top, xOf(max), bottom, trackPaint);
        // Clip rects are drawn after the track so they cover it; their start and end use progress
        // units, and xOf pins values outside 0..max to the track ends.
        for (TimeBarClipRect rect : clipRects) {
            canvas.drawRect(xOf(rect.start), top, xOf(rect.end), bottom, clipPaint);
        }
        canvas.drawCircle(xOf(progress), centerY, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In DVR mode, when disabled, or with no range or no track, the touch gets the default
        // View handling.
        if (dvr || !isEnabled() || max <= 0 || trackWidth() <= 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                // Keeps a parent such as a scroll view from taking over the drag once it has
                // started here.
                getParent().requestDisallowInterceptTouchEvent(true);
                setProgress(progressAt(x));
                if (onDvrSeekListener != null) {
                    onDvrSeekListener.onSeekStart(this, xOf(progress), y);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(progressAt(x));
                if (onDvrSeekListener != null) {
                    onDvrSeekListener.onSeekMove(this, xOf(progress), y);
                }
                return true;
            // Up and cancel do not move the progress, so it stays at the last down or move
            // position.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (onDvrSeekListener != null) {
                    onDvrSeekListener.onSeekStop(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Inverse of xOf: with the example above, x 82 gives (82 - 14) / 272 = 0.25 and so a progress
     * of 15000.
     */
    private float progressAt(float x) {
        float fraction = (x - getPaddingLeft() - thumbRadius) / trackWidth();
        return max * Math.max(0, Math.min(1, fraction));
    }
}
