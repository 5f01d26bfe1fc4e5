/*
 * PIR area of the door station page (device_settings_vto_motion, motion_view): a half ring seen
 * from the door station at the bottom middle, cut into one sector per zone (left to right by
 * index). A filled sector is a zone that is on; a tap on a sector switches that zone and tells the
 * listener the new states. The ring's reach follows the detection range (percent).
 */
package com.mm.android.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;

public class MotionAreaRingView extends View {

    public interface Listener {
        void onStatesChanged(SparseBooleanArray newStates);
    }

    private SparseBooleanArray states = new SparseBooleanArray();
    private int radiusPercent = 100;
    private Listener listener;
    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public MotionAreaRingView(Context context) {
        this(context, null);
    }

    public MotionAreaRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(Color.argb(0x80, 0x1e, 0x90, 0xff));
        linePaint.setColor(Color.GRAY);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setStates(SparseBooleanArray states) {
        this.states = states.clone();
        invalidate();
    }

    public SparseBooleanArray getStates() {
        return states.clone();
    }

    /** The saved detection range, in percent. */
    public void setRadius(int percent) {
        setProgressValue(percent);
    }

    /** The detection range being chosen, in percent. */
    public void setProgressValue(int percent) {
        radiusPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    private float maxRadius() {
        return Math.min(getWidth() / 2f, getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = states.size();
        if (count == 0 || event.getActionMasked() != MotionEvent.ACTION_UP) {
            return count > 0;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = getHeight() - event.getY();
        if (dy < 0 || Math.hypot(dx, dy) > maxRadius()) {
            return true;
        }
        // 0 degrees at the left end of the half ring, 180 at the right end.
        double angle = 180 - Math.toDegrees(Math.atan2(dy, dx));
        int position = Math.min(count - 1, (int) (angle * count / 180));
        int key = states.keyAt(position);
        states.put(key, !states.get(key));
        invalidate();
        if (listener != null) {
            listener.onStatesChanged(getStates());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = states.size();
        float radius = maxRadius() * radiusPercent / 100f;
        float cx = getWidth() / 2f;
        float cy = getHeight();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        for (int i = 0; i < count; i++) {
            float start = 180f + 180f * i / count;
            float sweep = 180f / count;
            if (states.valueAt(i)) {
                canvas.drawArc(oval, start, sweep, true, onPaint);
            }
            canvas.drawArc(oval, start, sweep, true, linePaint);
        }
    }
}
