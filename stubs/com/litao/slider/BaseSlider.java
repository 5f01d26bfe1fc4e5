/*
 * Stands in for NiftySlider's BaseSlider (com.litao.slider): the common base of the library's
 * slider views. The tree uses it only as a type bound, so it is a plain view.
 */
package com.litao.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseSlider extends View {

    public BaseSlider(Context context) {
        super(context);
    }

    public BaseSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
