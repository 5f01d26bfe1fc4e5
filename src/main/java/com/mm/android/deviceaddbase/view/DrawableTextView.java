/*
 * A text view that reports presses on its right compound drawable to one listener, while every
 * other touch goes through normal TextView handling.
 */
package com.mm.android.deviceaddbase.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DrawableTextView extends AppCompatTextView {
    /**
     * Only one listener is kept, and a later setter call replaces it; while it is null, touches
     * skip the drawable check entirely.
     */
    private OnDrawableRightClickListener listener;

    public interface OnDrawableRightClickListener {
        void onDrawableRightClick(View view);
    }
    public DrawableTextView(@NonNull Context context) {
        super(context);
    }

    public DrawableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right drawable.
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
            // Check if the touch event occurred on the right drawable
            Drawable drawableRight = getCompoundDrawables()[2];
            // A press counts when its x is at or past the right edge minus the drawable width; for
            // example, a right edge of 500 and a width of 40 accept x of 460 or more.
            if (drawableRight != null && event.getX() >= (getWidth() - drawableRight.getBounds().width())) {
                listener.onDrawableRightClick(this);
                // A down event on the drawable returns false, so the view does not claim the
                // gesture; any other touch falls through to the superclass's own handling.
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setDrawableRightClickListener(OnDrawableRightClickListener listener) {
        this.listener = listener;
    }
}
