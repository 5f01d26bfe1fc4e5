/*
 * ClearPasswordEditText whose gap between the text and the end mark can be set
 * (setRightMarginLeft, in pixels).
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ClearPasswordEditTextNew extends ClearPasswordEditText {

    public ClearPasswordEditTextNew(Context context) {
        super(context);
    }

    public ClearPasswordEditTextNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightMarginLeft(int margin) {
        setCompoundDrawablePadding(margin);
    }
}
