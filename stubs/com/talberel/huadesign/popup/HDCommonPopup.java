/*
 * Stands in for the maker's UI kit popup window (com.talberel.huadesign.popup.HDCommonPopup): a
 * PopupWindow holding one content view. showAtAnchor drops it below the anchor and dims the
 * activity behind it (setBackgroundAlpha); dismissing, also by a tap outside, lifts the dim.
 */
package com.talberel.huadesign.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import ui.popup.Dismissible;

public class HDCommonPopup extends PopupWindow implements Dismissible {
    private static final float DIM_ALPHA = 0.7f;
    private final Context context;
    private final FrameLayout container;

    public HDCommonPopup(Context context, int width, int height) {
        super(width, height);
        this.context = context;
        container = new FrameLayout(context);
        setContentView(container);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    public Context getContext() {
        return context;
    }

    public void setPopupBackgroundColor(int color) {
        setBackgroundDrawable(new ColorDrawable(color));
    }

    public void setPopupContentView(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        container.addView(view);
    }

    /** Dims the activity window to alpha; 1 removes the dim. */
    public void setBackgroundAlpha(float alpha) {
        Activity activity = findActivity(context);
        if (activity == null) return;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private int offsetX;
    private int offsetY;

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public HDCommonPopup showAtAnchor(View anchor) {
        setBackgroundAlpha(DIM_ALPHA);
        showAsDropDown(anchor, offsetX, offsetY);
        return this;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
