/*
 * The PTZ joystick: a round pad with a knob that follows the finger. Once the knob leaves the
 * middle, the direction it points to (up, down, left or right) goes to the listener, and again each
 * time the direction changes; lifting the finger, or pause, reports the stop (unknow, stopped).
 * The listener gets the view's id as the source.
 */
package com.mm.android.playmodule.views.rudder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mm.android.playmodule.dipatcher.PTZDispatcher;

public class RudderNew extends View {

    public interface RudderListener {
        void onRudderOperation(int source, PTZDispatcher.PtzOperationType type, boolean stop);
    }

    /**
     * Share of the pad's radius the knob must travel before a direction counts.
     */
    private static final float DEAD_ZONE = 0.25f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RudderListener rudderListener;
    private PTZDispatcher.PtzOperationType currentType = PTZDispatcher.PtzOperationType.unknow;
    private float knobX;
    private float knobY;
    private boolean touching;

    public RudderNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRudderListener(RudderListener rudderListener) {
        this.rudderListener = rudderListener;
    }

    /**
     * Lets go of the knob as if the finger lifted.
     */
    public void pause() {
        release();
    }

    /**
     * A disabled pad lets go of the knob and ignores touches until enabled again.
     */
    public void setRudderEnabled(boolean enabled) {
        if (!enabled) {
            release();
        }
        setEnabled(enabled);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = radius();
        if (radius <= 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(40, 0, 0, 0));
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(touching ? Color.argb(200, 0, 0, 0) : Color.argb(120, 0, 0, 0));
        canvas.drawCircle(centerX + knobX, centerY + knobY, radius / 3f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveKnob(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                release();
                return true;
            default:
                return true;
        }
    }

    private void moveKnob(float dx, float dy) {
        float radius = radius();
        float limit = radius * 2f / 3f;
        float distance = (float) Math.hypot(dx, dy);
        if (distance > limit && distance > 0) {
            dx = dx * limit / distance;
            dy = dy * limit / distance;
        }
        knobX = dx;
        knobY = dy;
        invalidate();
        PTZDispatcher.PtzOperationType type = PTZDispatcher.PtzOperationType.unknow;
        if (distance > radius * DEAD_ZONE) {
            if (Math.abs(dx) > Math.abs(dy)) {
                type = dx > 0 ? PTZDispatcher.PtzOperationType.right : PTZDispatcher.PtzOperationType.left;
            } else {
                type = dy > 0 ? PTZDispatcher.PtzOperationType.down : PTZDispatcher.PtzOperationType.up;
            }
        }
        if (type != currentType) {
            // Leaving a direction stops it before the next one starts.
            if (currentType != PTZDispatcher.PtzOperationType.unknow && rudderListener != null) {
                rudderListener.onRudderOperation(getId(), PTZDispatcher.PtzOperationType.unknow, true);
            }
            currentType = type;
            if (type != PTZDispatcher.PtzOperationType.unknow && rudderListener != null) {
                rudderListener.onRudderOperation(getId(), type, false);
            }
        }
    }

    private void release() {
        touching = false;
        knobX = 0f;
        knobY = 0f;
        invalidate();
        if (currentType != PTZDispatcher.PtzOperationType.unknow) {
            currentType = PTZDispatcher.PtzOperationType.unknow;
            if (rudderListener != null) {
                rudderListener.onRudderOperation(getId(), currentType, true);
            }
        }
    }
}
