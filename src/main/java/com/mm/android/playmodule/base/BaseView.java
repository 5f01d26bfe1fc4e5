/*
 * Provides a LinearLayout base with three fixed option indexes, 0 to 2, and a click handler that
 * ignores clicks coming faster than the double-click guard allows.
 */
package com.mm.android.playmodule.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.utils.UIUtils;

public class BaseView extends LinearLayout implements View.OnClickListener {

    /**
     * Index constants 0, 1 and 2 for subclasses to compare options against.
     */
    public final int firstOption = 0;
    public final int secondOption = 1;
    public final int thirdOption = 2;


    public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // 防快速点击
        if (UIUtils.isFastDoubleClick(200L)) {
            return;
        }
    }
}
