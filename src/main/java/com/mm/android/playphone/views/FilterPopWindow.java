/*
 * The preview's filter pop-up (below the player in portrait, at the side in landscape and on
 * pads). It hosts the attached FilterOptionWindow's content, built when the window is shown. A
 * window attached with attachTo is closed together with this one; release drops the attached
 * windows and the presenter.
 */
package com.mm.android.playphone.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.play.view.WindowPresenter;

import com.mm.android.playmodule.views.popwindow.BasePopWindow;

public class FilterPopWindow extends BasePopWindow {

    private WindowPresenter presenter;
    private FilterOptionWindow filterWindow;
    private PopupWindow attachedWindow;

    public FilterPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setPresenter(WindowPresenter presenter) {
        this.presenter = presenter;
    }

    public void attachFilterWindow(FilterOptionWindow filterWindow) {
        this.filterWindow = filterWindow;
    }

    public void attachTo(PopupWindow window) {
        attachedWindow = window;
    }

    @Override
    public void initContent(Activity activity) {
        ViewGroup content = (ViewGroup) getContentView();
        content.removeAllViews();
        if (filterWindow != null) {
            filterWindow.setPresenter(presenter);
            filterWindow.initContent(activity);
            View options = filterWindow.getContentView();
            if (options.getParent() != null) {
                ((ViewGroup) options.getParent()).removeView(options);
            }
            content.addView(options, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void initContent(Activity activity, boolean isPortrait) {
        initContent(activity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (attachedWindow != null && attachedWindow.isShowing()) {
            attachedWindow.dismiss();
        }
    }

    public void release() {
        filterWindow = null;
        attachedWindow = null;
        presenter = null;
    }
}
