/*
 * Stands in for XPopup's PhotoViewContainer (com.lxj.xpopup.widget): the image viewer's frame. A
 * vertical drag on it is reported to the drag listener (start, then each move with the distance, a
 * shrink scale and the dragged fraction of the height). isReleasing blocks drags while the viewer
 * animates.
 */
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.popup.PopupDragListener;

/**
 * Intercepts a one-finger move that is mostly vertical and past the touch slop, then reports each
 * move with scale 1 − 0.2 × fraction, so a drag of half the height gives 0.9. Lifting the finger
 * only clears dragging, and no release is reported.
 */
public class PhotoViewContainer extends FrameLayout {
    public boolean isReleasing = false;
    private PopupDragListener dragChangeListener;
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public PhotoViewContainer(Context context) {
        this(context, null);
    }

    public PhotoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragChangeListener(PopupDragListener listener) {
        dragChangeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!isReleasing && ev.getPointerCount() == 1 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !isReleasing) {
            int dy = (int) (ev.getY() - downY);
            if (!dragging) {
                dragging = true;
                if (dragChangeListener != null) dragChangeListener.onDragStart();
            }
            float fraction = getHeight() > 0 ? Math.min(1f, Math.abs(dy) / (float) getHeight()) : 0f;
            if (dragChangeListener != null) dragChangeListener.onDragMove(dy, 1f - fraction * 0.2f, fraction);
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }
}
