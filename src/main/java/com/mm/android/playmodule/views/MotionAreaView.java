/*
 * Grid of the older motion-detect tools (detect_area_view, motion_areaView): the same cells as
 * NewMotionAreaView, in three modes: 0 edit (marks cells), 1 delete (wipes them) and 2 drag, in
 * which the grid leaves the touches to the two scroll views around the window so the user can move
 * the enlarged picture.
 */
package com.mm.android.playmodule.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MotionAreaView extends NewMotionAreaView {

    private CustomScrollView verticalScrollView;
    private CustomHScrollView horizontalScrollView;
    /** The live window the grid lies over. */
    private View playView;

    public MotionAreaView(Context context) {
        super(context);
    }

    public MotionAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViews(CustomScrollView verticalScrollView, CustomHScrollView horizontalScrollView) {
        this.verticalScrollView = verticalScrollView;
        this.horizontalScrollView = horizontalScrollView;
    }

    public void setPlayView(View playView) {
        this.playView = playView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == 2) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
