/*
 * The small time bubble shown above the playback seek bar while the thumb is dragged. updateTime
 * writes the time text and moves the shown window to the new thumb position (x, y as given to
 * showAtLocation). A callback, when set, hears when the bubble is dismissed.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

public class CloudSeekPopWindow extends BasePopWindow {

    public interface Callback {
        void onSeekWindowDismiss();
    }

    private Callback callback;
    private TextView timeText;

    protected CloudSeekPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        timeText = contentView.findViewById(ViewIds.time_text);
        setFocusable(false);
        setOutsideTouchable(false);
        setOnDismissListener(() -> {
            if (callback != null) {
                callback.onSeekWindowDismiss();
            }
        });
    }

    @Override
    public void initContent(Activity activity) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void updateTime(String time, int x, int y) {
        timeText.setText(time);
        if (isShowing()) {
            update(x, y, -1, -1);
        }
    }
}
