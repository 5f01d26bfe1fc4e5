/*
 * The small label laid over a face picture of an alarm (the matched group or the similarity).
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class PitureView extends AppCompatTextView {

    public PitureView(Context context) {
        this(context, null);
    }

    public PitureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        if (getBackground() == null) {
            GradientDrawable label = new GradientDrawable();
            label.setColor(0x99000000);
            label.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
            setBackground(label);
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
    }
}
