/*
 * The frame JazzyViewPager may put around a page; the page is its only child.
 */
package com.mm.android.mobilecommon.widget.jazzyviewpager;

import android.content.Context;
import android.widget.FrameLayout;

public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }
}
