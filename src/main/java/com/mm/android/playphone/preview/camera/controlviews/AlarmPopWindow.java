/*
 * The camera configuration panel the preview opens after asking a camera for its configuration
 * (LivePlayerView.setStreamType). prepare builds the content once; show lays it over the bottom of
 * the page (portrait: under the player, landscape: a square at the right) with the size and
 * offsets the page computes, and tells the callback to hide the wait dialog. Closing the panel
 * tells the callback it is gone.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class AlarmPopWindow extends PopupWindow {

    public interface AlarmCallback {
        void onHideProgress();

        void onDismiss();
    }

    private final Activity activity;
    private AlarmCallback callback;
    private int streamType;
    private boolean portraitMode;

    public AlarmPopWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnDismissListener(() -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setPortraitMode(boolean portraitMode) {
        this.portraitMode = portraitMode;
    }

    public void setCallback(AlarmCallback callback) {
        this.callback = callback;
    }

    public void prepare() {
        if (getContentView() != null) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView closeView = new ImageView(activity);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setOnClickListener(v -> dismiss());
        content.addView(closeView);
        setContentView(content);
    }

    public void show(View parent, int width, int height, int x, int y) {
        setWidth(width);
        setHeight(height);
        showAsDropDown(parent, x, y);
        if (callback != null) {
            callback.onHideProgress();
        }
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void release() {
        close();
        callback = null;
    }
}
