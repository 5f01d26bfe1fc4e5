/*
 * A control pop-up dropped under the preview's centre controls. darkenBackground dims the page
 * while it shows and closing it brightens the page again. A window attached with attachTo is
 * closed together with this one; release drops it.
 */
package com.mm.android.playphone.views;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mm.android.playmodule.views.popwindow.BasePopWindow;

public class ControlPopup extends BasePopWindow {

    private PopupWindow attachedWindow;
    private Activity darkenedActivity;

    public ControlPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void initContent(Activity activity) {
    }

    public void darkenBackground(Activity activity) {
        darkenedActivity = activity;
        setActivityAlpha(activity, 0.5f);
    }

    private static void setActivityAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        activity.getWindow().setAttributes(attributes);
    }

    public void attachTo(PopupWindow window) {
        attachedWindow = window;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (darkenedActivity != null) {
            setActivityAlpha(darkenedActivity, 1.0f);
            darkenedActivity = null;
        }
        if (attachedWindow != null && attachedWindow.isShowing()) {
            attachedWindow.dismiss();
        }
    }

    public void release() {
        attachedWindow = null;
        darkenedActivity = null;
    }
}
