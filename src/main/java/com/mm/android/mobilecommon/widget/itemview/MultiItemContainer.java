/*
 * A vertical group of list rows (MultiItemView) on one white, rounded card.
 */
package com.mm.android.mobilecommon.widget.itemview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout that paints itself as a white card with 12dp rounded corners unless the
 * layout already gave it a background, so the rows placed in it share one card.
 */
public class MultiItemContainer extends LinearLayout {

    public MultiItemContainer(Context context) {
        this(context, null);
    }

    public MultiItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A background from the layout attributes is already applied by the super constructor and
        // is kept.
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
            setBackground(card);
        }
    }
}
