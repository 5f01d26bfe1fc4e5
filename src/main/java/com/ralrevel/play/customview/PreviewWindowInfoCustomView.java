/*
 * Overlay over the whole play window of the live preview that shows the current channel's name
 * in a strip along the top edge. The strip is shown in landscape only (portrait has the title
 * bar), and can be hidden as a whole while another panel, such as the favorite-point editor,
 * covers the window.
 */
package com.ralrevel.play.customview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;

public class PreviewWindowInfoCustomView extends CustomBaseView {

    private final LinearLayout parentView;
    private final TextView channelNameView;
    private boolean showParentView = true;
    private int screenOrientation = Configuration.ORIENTATION_PORTRAIT;

    public PreviewWindowInfoCustomView(Context context) {
        super(context);
        parentView = new LinearLayout(context);
        parentView.setOrientation(LinearLayout.HORIZONTAL);
        parentView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        parentView.setPadding(padding, padding, padding, padding);
        channelNameView = new TextView(context);
        channelNameView.setTextColor(Color.WHITE);
        channelNameView.setSingleLine(true);
        parentView.addView(channelNameView);
        addView(parentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        refreshInfo();
    }

    @Override
    public String getKey() {
        return "preview_window_info";
    }

    @Override
    public CustomViewType getCustomViewType() {
        return CustomViewType.IN_PLAY_WINDOW;
    }

    public void setChannelName(String name) {
        channelNameView.setText(name);
    }

    public void setTipTopBg(Drawable drawable) {
        parentView.setBackground(drawable);
    }

    public void setScreenOrientation(int orientation) {
        screenOrientation = orientation;
        refreshInfo();
    }

    /** false hides the name strip whatever the orientation; true lets the orientation decide. */
    public void setShowParentView(boolean show) {
        showParentView = show;
        refreshInfo();
    }

    public void refreshInfo() {
        boolean visible = showParentView && screenOrientation == Configuration.ORIENTATION_LANDSCAPE;
        parentView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
