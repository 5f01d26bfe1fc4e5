/*
 * Stands in for XPopup's CenterListPopupView (com.lxj.xpopup.impl): a centered list of text items
 * under an optional title. A tap on an item reports its position and text to the select callback
 * and dismisses the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import app.popup.PopupResultCallback;

/**
 * Builds its rows in code: an optional title, then one TextView per item, in a vertical
 * LinearLayout inside a ScrollView 80% of the screen width. Each tap passes the index and text to
 * the callback, then dismisses.
 */
public class CenterListPopupView extends CenterPopupView {
    private final String title;
    private final String[] data;
    private final PopupResultCallback selectListener;

    public CenterListPopupView(Context context, String title, String[] data, PopupResultCallback selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        Context context = getContext();
        int padding = XPopupUtils.dp2px(context, 16);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(popupInfo == null ? 0 : popupInfo.borderRadius);
        list.setBackground(background);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(padding, padding, padding, padding);
            list.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onResult(position, data[position]);
                dismiss();
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        centerPopupContainer.addView(scrollView, new android.widget.FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
