/*
 * Restores the animator duration scale to 1 when the phone's developer settings switched
 * animations off, so progress animations that drive the add flow still run.
 */
package com.mm.android.mobilecommon.utils;

import android.animation.ValueAnimator;

import java.lang.reflect.Method;

public class ValueAnimatorUtil {

    private ValueAnimatorUtil() {
    }

    public static void resetDurationScale() {
        try {
            Method setDurationScale = ValueAnimator.class.getMethod("setDurationScale", float.class);
            setDurationScale.invoke(null, 1f);
        } catch (Exception e) {
            LogUtil.d("ValueAnimatorUtil", "resetDurationScale: " + e);
        }
    }
}
