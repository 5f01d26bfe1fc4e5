/*
 * A rounded button (RoundTextView) used for actions that take a moment, such as logging out.
 */
package com.mm.android.mobilecommon.widget.roundview.RoundView;

import android.content.Context;
import android.util.AttributeSet;

public class RoundLoadingView extends RoundTextView {

    public RoundLoadingView(Context context) {
        super(context);
    }

    public RoundLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
