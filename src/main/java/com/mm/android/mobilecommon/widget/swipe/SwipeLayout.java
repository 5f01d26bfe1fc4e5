/*
 * A list row that slides sideways to uncover the buttons under it: the last child is the
 * surface, the children before it the bottom layer, aligned to the end. Dragging the surface
 * toward the start opens the row up to the bottom layer's width; a tap while open closes it.
 * setSwipeEnabled(false) keeps the row closed.
 */
package com.mm.android.mobilecommon.widget.swipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends FrameLayout {

    /**
     * Drives drags of the surface and its settle animations; computeScroll advances them frame by
     * frame.
     */
    private final ViewDragHelper dragHelper;
    private boolean swipeEnabled = true;
    /**
     * Surface left edge at the moment of capture; onViewReleased compares against it to tell a tap
     * on an open row from a drag.
     */
    private int capturedLeft;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the last child can be grabbed; the bottom layer never moves.
                return swipeEnabled && child == getSurfaceView();
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                capturedLeft = capturedChild.getLeft();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Limits the surface to -bottomWidth..0: with a 200 px bottom, a drag to -260
                // stops at -200 and one to +30 stops at 0.
                return Math.max(-getBottomWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A nonzero range lets the helper take horizontal drags that begin over clickable
                // children.
                return getBottomWidth();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // A tap means the row was open when grabbed and moved less than the touch slop; it
                // closes the row.
                boolean tap = capturedLeft < 0
                        && Math.abs(releasedChild.getLeft() - capturedLeft) < dragHelper.getTouchSlop();
                // The row opens when released past half the bottom width, or when flung toward the
                // start faster than 1000 px/s. With width 200, -120 opens, -80 closes, and -80 at
                // -1500 px/s opens.
                boolean open = !tap && (releasedChild.getLeft() < -getBottomWidth() / 2 || xvel < -1000);
                dragHelper.settleCapturedViewAt(open ? -getBottomWidth() : 0, 0);
                // Invalidating starts computeScroll, which runs the settle.
                invalidate();
            }
        });
    }

    private View getSurfaceView() {
        // Null when there are no children; every caller checks for it.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    /**
     * Widest bottom child, from measured widths, so it is only meaningful after a measure pass; it
     * is 0 with one child or none.
     */
    private int getBottomWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getMeasuredWidth());
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View surface = getSurfaceView();
        // The surface's offset is read before super.onLayout puts it back at its laid-out place,
        // so that an open row stays open through a relayout.
        int surfaceLeft = surface != null ? surface.getLeft() : 0;
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            // Each bottom child is pinned to the right edge, from the top at its measured size.
            child.layout(getWidth() - width, 0, getWidth(), child.getMeasuredHeight());
        }
        if (surface != null && surfaceLeft != 0) {
            // Shifts the surface by the difference to restore the remembered offset.
            surface.offsetLeftAndRight(surfaceLeft - surface.getLeft());
        }
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
        if (!enabled) {
            // Closing animates the surface back rather than jumping.
            close();
        }
    }

    public boolean isOpen() {
        View surface = getSurfaceView();
        // A row that is only partly open, such as one mid-settle, also counts as open.
        return surface != null && surface.getLeft() < 0;
    }

    public void close() {
        View surface = getSurfaceView();
        if (surface != null && surface.getLeft() != 0) {
            // The slide only moves once invalidate leads to computeScroll.
            dragHelper.smoothSlideViewTo(surface, 0, 0);
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, the layout never takes touches away from its children.
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the drag helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each call advances the settle one step; invalidating again keeps it going until it ends.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }
}
