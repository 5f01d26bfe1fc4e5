/*
 * Stand-in for the devops SDK's DynamicHorizontalScrollView (no registry serves the SDK): a
 * horizontal scroll view whose scrolling can be switched off (for wrapped lines).
 */
package com.selnovel.sdk.devops.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class DynamicHorizontalScrollView extends HorizontalScrollView {
  private boolean scroll = true;

  public DynamicHorizontalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setScroll(boolean scroll) {
    this.scroll = scroll;
    if (!scroll) {
      scrollTo(0, 0);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return scroll && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return scroll && super.onTouchEvent(event);
  }
}
