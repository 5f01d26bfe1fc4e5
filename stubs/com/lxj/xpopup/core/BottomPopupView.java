/*
 * Stands in for XPopup's BottomPopupView (com.lxj.xpopup.core): the popup's own layout
 * (getImplLayoutId) spans the bottom of the screen, no taller than getMaxHeight when that is set,
 * and slides up when shown and down when dismissed.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        SizedFrameLayout container = new SizedFrameLayout(getContext());
        container.maxWidth = getMaxWidth();
        container.maxHeight = getMaxHeight();
        bottomPopupContainer = container;
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, true);
        }
        addView(bottomPopupContainer, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void doShowAnimation() {
        animateShadow(true);
        final View content = getPopupContentView();
        content.post(() -> {
            content.setTranslationY(content.getHeight());
            content.animate().translationY(0f).setDuration(getAnimationDuration()).start();
        });
    }

    @Override
    protected void doDismissAnimation() {
        animateShadow(false);
        View content = getPopupContentView();
        content.animate().translationY(content.getHeight()).setDuration(getAnimationDuration()).start();
    }
}
