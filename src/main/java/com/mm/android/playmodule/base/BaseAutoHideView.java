/*
 * Base of the control bars that hide themselves after a spell without input: every
 * resetAutoHide call starts the delay again, and when it runs out onAutoHide hides the bar.
 * Subclasses override onAutoHide to keep the bar up while one of their panels is open, and
 * onClick for their buttons.
 */
package com.mm.android.playmodule.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class BaseAutoHideView extends RelativeLayout implements View.OnClickListener {

    /**
     * Time without input after which the bar hides, in milliseconds.
     */
    private static final long AUTO_HIDE_DELAY = 5000L;

    private final Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            onAutoHide();
        }
    };

    public BaseAutoHideView(Context context) {
        super(context);
    }

    public BaseAutoHideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAutoHideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the hide delay again from now.
     */
    public void resetAutoHide() {
        removeCallbacks(autoHideRunnable);
        postDelayed(autoHideRunnable, AUTO_HIDE_DELAY);
    }

    protected void onAutoHide() {
        setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        resetAutoHide();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoHideRunnable);
    }
}
