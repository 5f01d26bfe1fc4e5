/*
 * Stands in for the maker's UI kit button (com.talberel.huadesign.button.HDButton): a button whose
 * label is set with setTextStr.
 */
package com.talberel.huadesign.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class HDButton extends AppCompatButton {

    public HDButton(Context context) {
        super(context);
    }

    public HDButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextStr(String text) {
        setText(text);
    }
}
