/*
 * Part of the XPopup stand-in (com.lxj.xpopup.core): the container each popup type puts its content
 * in. It caps the measured width and height at maxWidth and maxHeight when they are set.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

class SizedFrameLayout extends FrameLayout {
    int maxWidth;
    int maxHeight;

    SizedFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth > 0 && View.MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.AT_MOST : View.MeasureSpec.getMode(widthMeasureSpec));
        }
        if (maxHeight > 0 && (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED || View.MeasureSpec.getSize(heightMeasureSpec) > maxHeight)) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
