/*
 * The preview's "more" pop-up; a tap outside closes it.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.view.View;

public class MorePopWindow extends BasePopWindow {

    public MorePopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void initContent(Activity activity) {
    }
}
