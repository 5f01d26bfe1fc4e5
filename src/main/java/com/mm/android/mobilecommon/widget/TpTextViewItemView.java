/*
 * A CommonItemView row whose right side shows a value (setValueText).
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TpTextViewItemView extends CommonItemView {

    public TpTextViewItemView(Context context) {
        super(context);
    }

    public TpTextViewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
