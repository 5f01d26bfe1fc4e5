/*
 * Stands in for XPopup's DrawerPopupView (com.lxj.xpopup.core): the popup's own layout
 * (getImplLayoutId) slides in from the side that the popup info's popupPosition names (Left when
 * none is set); Left and Right span the height, Top and Bottom the width.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Places the content on the edge that position() gives and slides it in from, and back out past,
 * that edge. placeContainer runs again on each show, so a popupPosition changed after init takes
 * effect at the next show.
 */
public class DrawerPopupView extends BasePopupView {
    protected FrameLayout drawerContentContainer;

    public DrawerPopupView(Context context) {
        super(context);
    }

    private PopupPosition position() {
        return popupInfo == null || popupInfo.popupPosition == null ? PopupPosition.Left : popupInfo.popupPosition;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        SizedFrameLayout container = new SizedFrameLayout(getContext());
        container.maxWidth = getMaxWidth();
        container.maxHeight = getMaxHeight();
        drawerContentContainer = container;
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), drawerContentContainer, true);
        }
        addView(drawerContentContainer, 0);
        placeContainer();
    }

    private void placeContainer() {
        FrameLayout.LayoutParams params;
        switch (position()) {
            case Right:
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
                break;
            case Top:
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                break;
            case Bottom:
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                break;
            default:
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START);
                break;
        }
        drawerContentContainer.setLayoutParams(params);
    }

    private void hide(View content) {
        switch (position()) {
            case Right:
                content.setTranslationX(content.getWidth());
                break;
            case Top:
                content.setTranslationY(-content.getHeight());
                break;
            case Bottom:
                content.setTranslationY(content.getHeight());
                break;
            default:
                content.setTranslationX(-content.getWidth());
                break;
        }
    }

    @Override
    protected void doShowAnimation() {
        placeContainer();
        animateShadow(true);
        final View content = getPopupContentView();
        // Posted so the content is laid out first; before layout its width and height are 0, and
        // hide would not move it off screen.
        content.post(() -> {
            hide(content);
            content.animate().translationX(0f).translationY(0f).setDuration(getAnimationDuration()).start();
        });
    }

    @Override
    protected void doDismissAnimation() {
        animateShadow(false);
        View content = getPopupContentView();
        float x = 0f, y = 0f;
        switch (position()) {
            case Right: x = content.getWidth(); break;
            case Top: y = -content.getHeight(); break;
            case Bottom: y = content.getHeight(); break;
            default: x = -content.getWidth(); break;
        }
        content.animate().translationX(x).translationY(y).setDuration(getAnimationDuration()).start();
    }
}
