/*
 * Stands in for XPopup's LoadingPopupView (com.lxj.xpopup.impl): a centered spinning progress
 * indicator. setStyle picks the indicator style and setProgressDrawable the drawable it spins.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Shows a 40 dp indeterminate ProgressBar; at init the drawable applies only in ProgressBar style,
 * but a later setProgressDrawable applies it in any style.
 */
public class LoadingPopupView extends CenterPopupView {
    public enum Style {
        Spinner, ProgressBar
    }

    private Style style = Style.Spinner;
    private Drawable progressDrawable;
    private ProgressBar progressBar;

    public LoadingPopupView(Context context) {
        super(context);
    }

    public LoadingPopupView setStyle(Style style) {
        this.style = style;
        return this;
    }

    public LoadingPopupView setProgressDrawable(Drawable drawable) {
        this.progressDrawable = drawable;
        if (progressBar != null && drawable != null) progressBar.setIndeterminateDrawable(drawable);
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        if (style == Style.ProgressBar && progressDrawable != null) progressBar.setIndeterminateDrawable(progressDrawable);
        int size = XPopupUtils.dp2px(getContext(), 40);
        centerPopupContainer.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }
}
