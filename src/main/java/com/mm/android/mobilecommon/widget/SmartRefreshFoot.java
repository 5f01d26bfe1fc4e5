/*
 * The load-more footer of a SmartRefreshLayout list: a spinner with the loading hint.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.resources4.StringIds;

/**
 * Footer built in code: a fixed-size spinner followed by the load-more text, centred in a
 * horizontal row.
 */
public class SmartRefreshFoot extends LinearLayout {

    public SmartRefreshFoot(Context context) {
        this(context, null);
    }

    public SmartRefreshFoot(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 20 dp in pixels; it sizes the spinner, the minimum height and the text gap.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        // A minimum height of three spinner heights leaves room around the row.
        setMinimumHeight(size * 3);
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView hint = new TextView(context);
        hint.setText(StringIds.device_module_load_more);
        // Left padding of half the spinner size separates the text from the spinner.
        hint.setPadding(size / 2, 0, 0, 0);
        addView(hint);
    }
}
