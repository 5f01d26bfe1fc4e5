/*
 * The preview's record delete pop-up, spanning the screen width under its anchor. Its content is
 * the play_preview_delete_window layout; a tap on it closes the window.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.view.View;

public class DeletePopWindow extends BasePopWindow {

    protected DeletePopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void initContent(Activity activity) {
        getContentView().setOnClickListener(v -> dismiss());
    }
}
