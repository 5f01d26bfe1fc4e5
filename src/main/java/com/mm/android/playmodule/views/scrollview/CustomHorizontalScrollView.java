/*
 * Horizontal scroll view of the preview bottom bar (play_preview_bottom_control, hscroll_layout).
 * It tells its listener whether the user is dragging it, it is flinging on, or it has come to rest,
 * so the bar can show or hide its left/right pull hints.
 */
package com.mm.android.playmodule.views.scrollview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    public enum ScrollType {IDLE, TOUCH_SCROLL, FLING}

    public interface OnScrollStateChangedListener {
        void onScrollStateChanged(ScrollType scrollType);
    }

    /** How often a running fling is checked for having stopped. */
    private static final int CHECK_INTERVAL_MS = 50;

    /**
     * Without a handler, no fling or idle checks run, and only TOUCH_SCROLL is ever reported.
     */
    private Handler handler;
    private OnScrollStateChangedListener onScrollStateChangedListener;
    /**
     * -1 is reset on each lift, so the first check, posted at once, normally sees a change and
     * reports FLING before it starts comparing.
     */
    private int lastScrollX = -1;

    private final Runnable scrollCheck = new Runnable() {
        @Override
        public void run() {
            // Example: positions 120, then 180, then 180 at 50 ms steps report FLING, FLING, then
            // IDLE, and polling ends.
            if (getScrollX() == lastScrollX) {
                notifyState(ScrollType.IDLE);
                return;
            }
            // FLING is reported on every poll while the position keeps moving, not only once.
            notifyState(ScrollType.FLING);
            lastScrollX = getScrollX();
            if (handler != null) {
                handler.postDelayed(this, CHECK_INTERVAL_MS);
            }
        }
    };

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        this.onScrollStateChangedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (handler != null) {
                    // A new drag cancels any pending check, so an earlier fling cannot report IDLE
                    // in the middle of this drag.
                    handler.removeCallbacks(scrollCheck);
                }
                notifyState(ScrollType.TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastScrollX = -1;
                if (handler != null) {
                    handler.post(scrollCheck);
                }
                break;
            default:
                break;
        }
        // The event always reaches HorizontalScrollView, so scrolling works as usual; this view
        // only reports the states.
        return super.onTouchEvent(ev);
    }

    private void notifyState(ScrollType scrollType) {
        if (onScrollStateChangedListener != null) {
            onScrollStateChangedListener.onScrollStateChanged(scrollType);
        }
    }
}
