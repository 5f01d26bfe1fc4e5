/*
 * ViewPager that keeps only the pages next to the current one and whose swiping can be turned
 * off (slidePageEnable(false)), so pages change only through setCurrentItem.
 */
package com.mm.android.mobilecommon.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerNoCache extends ViewPager {

    private boolean slideEnable = true;

    public ViewPagerNoCache(Context context) {
        this(context, null);
    }

    public ViewPagerNoCache(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }

    public void slidePageEnable(boolean enable) {
        this.slideEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slideEnable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slideEnable && super.onTouchEvent(ev);
    }
}
