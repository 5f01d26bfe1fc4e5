/*
 * The preview's control menu pop-up; a tap outside closes it.
 */
package com.mm.android.playphone.views;

import android.app.Activity;
import android.view.View;

import com.mm.android.playmodule.views.popwindow.BasePopWindow;

public class ControlMenuPopWindow extends BasePopWindow {

    public ControlMenuPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void initContent(Activity activity) {
    }
}
