/*
 * Base activity that can wrap its screen in a swipe-to-dismiss layout through
 * SwipeBackActivityHelper, with support turned on only when a subclass overrides
 * supportSwipeBack(). Here that method returns false, so every swipe method below does nothing
 * unless a subclass opts in. onCreate builds the helper and applies the edge and threshold
 * defaults to the layout, and onPostCreate passes the post-create step on to it. The public
 * setters reach the layout only when support is on and the layout exists.
 */
package com.mm.android.mobilecommon.widget.swipebacklayout;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.DMSSBaseActivity;

public class SwipeBackBaseActivity extends DMSSBaseActivity implements SwipeBackActivityBase, ISwipeBackAbility {

    /**
     * Created only in onCreate when supportSwipeBack() is true; otherwise it stays null, which is
     * why every use checks that flag first.
     */
    private SwipeBackActivityHelper mHelper;

    @Override
    public boolean supportSwipeBack() {
        return false;
    }

    @Override
    public float getSwipeThreshold() {
        // Default fraction applied to the layout in onCreate; subclasses override it to change
        // when a swipe finishes the screen.
        return 0.5f;
    }

    @Override
    public int getSwipeEdge() {
        return 4;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        View v = super.findViewById(id);
        // Falls back to the helper only when the normal window lookup finds nothing and the helper
        // has been created.
        if (supportSwipeBack() && v == null && mHelper != null) {
            return mHelper.findViewById(id);
        }
        return (T) v;
    }

    @Override
    @Nullable
    public SwipeBackLayout getSwipeBackLayout() {
        if (supportSwipeBack()) {
            // Depends on onCreate having created mHelper, so with support on this must only be
            // called after onCreate.
            return mHelper.getSwipeBackLayout();
        }

        return null;
    }

    @Override
    public void scrollToFinishActivity() {
        SwipeBackLayout layout = getSwipeBackLayout();
        if (supportSwipeBack() && layout != null) {
            // The window is made translucent before the layout starts its finishing scroll.
            Utils.convertActivityToTranslucent(this);
            layout.scrollToFinishActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (supportSwipeBack()) {
            mHelper = new SwipeBackActivityHelper(this);
            // Edge and threshold are set only after onActivityCreate, once the helper can supply a
            // layout.
            mHelper.onActivityCreate();
            SwipeBackLayout layout = getSwipeBackLayout();
            if (layout != null) {
                layout.setEdgeTrackingEnabled(getSwipeEdge());
                layout.setScrollThreshold(getSwipeThreshold());
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (supportSwipeBack()) {
            // Runs after super.onPostCreate so the helper sees the fully created activity.
            mHelper.onPostCreate();
        }
    }

    public void setScrollThreshold(float threshold) {
        SwipeBackLayout layout = getSwipeBackLayout();
        if (supportSwipeBack() && layout != null) {
            layout.setScrollThreshold(threshold);
        }
    }

    public void setSwipeBackEdge(int edgeFlags) {
        SwipeBackLayout layout = getSwipeBackLayout();
        if (supportSwipeBack() && layout != null) {
            layout.setEdgeTrackingEnabled(edgeFlags);
        }
    }

    @Override
    public void setSwipeBackEnable(boolean enabled) {
        SwipeBackLayout layout = getSwipeBackLayout();
        if (supportSwipeBack() && layout != null) {
            layout.setEnableGesture(enabled);
        }
    }
}
