/*
 * The animation shown while a recording or snapshot is being saved; stopSaveFileAnimator ends it
 * when the player closes.
 */
package com.mm.android.mobilecommon.utils;

import android.animation.Animator;

public class AnimatorUtil {

    private static Animator saveFileAnimator;

    private AnimatorUtil() {
    }

    public static synchronized void stopSaveFileAnimator() {
        if (saveFileAnimator != null) {
            saveFileAnimator.cancel();
            saveFileAnimator = null;
        }
    }
}
