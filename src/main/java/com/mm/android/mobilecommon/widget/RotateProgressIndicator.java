/*
 * A busy indicator: its image turns round continuously while the view is shown.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that spins itself: rotation restarts whenever it is attached or shown and is cleared
 * when it is hidden or detached.
 */
public class RotateProgressIndicator extends AppCompatImageView {

    public RotateProgressIndicator(Context context) {
        this(context, null);
    }

    public RotateProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts spinning as soon as the view enters a window.
        startRotation();
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The callback also fires when an ancestor changes visibility; any value other than
        // VISIBLE stops the animation.
        if (visibility == VISIBLE) {
            startRotation();
        } else {
            clearAnimation();
        }
    }

    private void startRotation() {
        // Pivots at half the view's own width and height, so the image turns about its centre; one
        // full turn per second at constant speed, repeated without end.
        RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        startAnimation(rotation);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animation before the view leaves the window.
        clearAnimation();
        super.onDetachedFromWindow();
    }
}
