/*
 * Stands in for XPopup's AttachPopupView (com.lxj.xpopup.core): the popup's own layout
 * (getImplLayoutId) is placed next to the popup info's atView, below it (above it for
 * PopupPosition.Top), moved by offsetX and offsetY, centered on the anchor when isCenterHorizontal
 * is set, and popupWidth wide when that is set. doAttach places it again after the anchor or the
 * offsets change.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        attachPopupContainer = new FrameLayout(getContext());
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, true);
        }
        addView(attachPopupContainer, 0, new FrameLayout.LayoutParams(
                getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Sets the offsets from the anchor; doAttach applies them. */
    public void updateOffset(int offsetX, int offsetY) {
        if (popupInfo == null) return;
        popupInfo.offsetX = offsetX;
        popupInfo.offsetY = offsetY;
    }

    /** Places the content next to the anchor view once both are laid out. */
    public void doAttach() {
        post(() -> {
            if (popupInfo == null || popupInfo.atView == null || attachPopupContainer == null) return;
            View anchor = popupInfo.atView;
            int[] anchorLocation = new int[2];
            anchor.getLocationOnScreen(anchorLocation);
            int[] ownLocation = new int[2];
            getLocationOnScreen(ownLocation);
            int anchorX = anchorLocation[0] - ownLocation[0];
            int anchorY = anchorLocation[1] - ownLocation[1];
            int width = attachPopupContainer.getMeasuredWidth();
            int height = attachPopupContainer.getMeasuredHeight();
            float x = popupInfo.isCenterHorizontal ? anchorX + (anchor.getWidth() - width) / 2f : anchorX;
            float y = popupInfo.popupPosition == PopupPosition.Top ? anchorY - height : anchorY + anchor.getHeight();
            attachPopupContainer.setTranslationX(x + popupInfo.offsetX);
            attachPopupContainer.setTranslationY(y + popupInfo.offsetY);
        });
    }

    @Override
    protected void doShowAnimation() {
        doAttach();
        super.doShowAnimation();
    }
}
