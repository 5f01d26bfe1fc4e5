/*
 * The pull-down header of the SMB lists in SmartRefreshLayout: a spinner with the refresh hint.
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
 * Centred row of a spinner followed by the drop-down refresh text, built entirely in code.
 */
public class SmbRefreshHeader extends LinearLayout {

    public SmbRefreshHeader(Context context) {
        this(context, null);
    }

    public SmbRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // One density-scaled unit of 20 dp drives every dimension of the row.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        // The row is never shorter than three units, about 60 dp.
        setMinimumHeight(size * 3);
        // The spinner is held to a one-unit square.
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView hint = new TextView(context);
        hint.setText(StringIds.drop_down_refresh);
        // The text starts half a unit after the spinner.
        hint.setPadding(size / 2, 0, 0, 0);
        addView(hint);
    }
}
