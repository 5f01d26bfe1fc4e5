/*
 * The phone form of the preview's stream setting pop-up (300 x 120 dp, play_preview_stream_setting
 * layout); the pad form is StreamPopWindow. A tap on its content closes it.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.view.View;

public class StreamSettingPopWindow extends BasePopWindow {

    protected StreamSettingPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void initContent(Activity activity) {
        getContentView().setOnClickListener(v -> dismiss());
    }
}
