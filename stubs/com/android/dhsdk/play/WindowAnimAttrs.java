/*
 * Stand-in for the player SDK's animation of a cell-mode change (com.android.dhsdk.play): the size
 * the window animates to, the animator set to join, and the alignment.
 */
package com.android.dhsdk.play;

import android.animation.AnimatorSet;

public class WindowAnimAttrs {
    private final AnimatorSet animatorSet;
    private final int width;
    private final int height;
    private int align;

    public WindowAnimAttrs(int width, int height) {
        this(null, width, height);
    }

    public WindowAnimAttrs(AnimatorSet animatorSet, int width, int height) {
        this.animatorSet = animatorSet;
        this.width = width;
        this.height = height;
    }

    public void setAlign(int align) {
        this.align = align;
    }
}
