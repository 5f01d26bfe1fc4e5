/*
 * A vertical group of CommonItemView rows on one white, rounded card.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout that gives its rows a card background unless its layout supplies one;
 * the rows themselves are added by the layout or the caller.
 */
public class CommonItemContainer extends LinearLayout {

    public CommonItemContainer(Context context) {
        this(context, null);
    }

    public CommonItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A background set in the layout is kept. Only when there is none does the container draw
        // a white card whose 12dp corner radius is turned into pixels for the screen, for example
        // 36px at density 3.
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
            setBackground(card);
        }
    }
}
