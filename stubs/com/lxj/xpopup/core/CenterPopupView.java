/*
 * Stands in for XPopup's CenterPopupView (com.lxj.xpopup.core): the popup's own layout
 * (getImplLayoutId) sits in the middle of the screen, no wider than getMaxWidth when that is set.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        SizedFrameLayout container = new SizedFrameLayout(getContext());
        container.maxWidth = getMaxWidth();
        container.maxHeight = getMaxHeight();
        centerPopupContainer = container;
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, true);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(centerPopupContainer, 0, params);
    }
}
