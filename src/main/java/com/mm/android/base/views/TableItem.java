/*
 * A compound list-row view that inflates the device_item layout into itself and exposes setters
 * for its icon, title, state text and trailing arrow. The constructor looks up the child views
 * once and keeps them in fields. Every setter works on those cached references and returns without
 * effect if its lookup produced null. The row starts with a level-3 screen background, and its
 * divider line is hidden.
 */
package com.mm.android.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ralbera.AppResourceHelper;

import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import app.res5.LayoutIds;

public class TableItem extends LinearLayout {
    private View rootLayout;
    private ImageView iconImage;
    private ImageView arrowImage;
    private TextView titleText;
    private TextView stateText;

    public TableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views as children of this LinearLayout,
        // which is why the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(LayoutIds.device_item, this);
        rootLayout = findViewById(ViewIds.root);
        // This default background stays until setContentBackgroundRes replaces it and also changes
        // the padding.
        rootLayout.setBackgroundResource(ColorRes.pad_level3_screen_bg);
        iconImage = (ImageView) findViewById(ViewIds.device_icon);
        arrowImage = (ImageView) findViewById(ViewIds.device_arrow);
        titleText = (TextView) findViewById(ViewIds.device_item_desc);
        stateText = (TextView) findViewById(ViewIds.device_state);
        // The divider is hidden unconditionally, and none of the setters shows it again.
        findViewById(ViewIds.line).setVisibility(GONE);
    }

    public ImageView getArrow() {
        return arrowImage;
    }

    public void setArrowBackgroundRes(int resId) {
        if (arrowImage == null) {
            return;
        }
        arrowImage.setBackgroundResource(resId);
    }

    public void setArrowVisibility(int visibility) {
        if (arrowImage == null) {
            return;
        }
        arrowImage.setVisibility(visibility);
    }

    public void setContentBackgroundRes(int resId) {
        if (rootLayout == null) {
            return;
        }
        rootLayout.setBackgroundResource(resId);

        // Padding is applied after the new background, as 12, 8, 4 and 8 dp for left, top, right
        // and bottom, each converted to pixels for this view's context on every call.
        int paddingLeft = AppResourceHelper.dpToPx(getContext(), 12);
        int paddingTop = AppResourceHelper.dpToPx(getContext(), 8);
        int paddingRight = AppResourceHelper.dpToPx(getContext(), 4);
        int paddingBottom = AppResourceHelper.dpToPx(getContext(), 8);

        rootLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public void setIconBackgroundRes(int resId) {
        if (iconImage == null) {
            return;
        }
        iconImage.setBackgroundResource(resId);
    }

    public void setIconVisibility(int visibility) {
        if (iconImage == null) {
            return;
        }
        iconImage.setVisibility(visibility);
    }

    /**
     * Takes only a string resource id, while the title has both a String form and a resource-id
     * form.
     */
    public void setStateText(int resId) {
        if (stateText == null) {
            return;
        }
        stateText.setText(resId);
    }

    public void setStateVisibility(int visibility) {
        if (stateText == null) {
            return;
        }
        stateText.setVisibility(visibility);
    }

    public void setTitleText(String text) {
        if (titleText == null) {
            return;
        }
        titleText.setText(text);
    }

    public void setTitleText(int resId) {
        if (titleText == null) {
            return;
        }
        // The id is resolved to a String first and then set as plain text.
        titleText.setText(getContext().getString(resId));
    }

}
