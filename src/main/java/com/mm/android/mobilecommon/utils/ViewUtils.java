/*
 * Geometry between views.
 */
package com.mm.android.mobilecommon.utils;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The bounds of the child within the parent's coordinates (both measured on screen), so a
     * tip can be placed over it.
     */
    public static Rect getLocationInView(View parent, View child) {
        int[] parentLocation = new int[2];
        int[] childLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        child.getLocationOnScreen(childLocation);
        int left = childLocation[0] - parentLocation[0];
        int top = childLocation[1] - parentLocation[1];
        return new Rect(left, top, left + child.getWidth(), top + child.getHeight());
    }
}
