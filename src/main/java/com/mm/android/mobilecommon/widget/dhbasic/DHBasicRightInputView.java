/*
 * A settings row with a left label (android:text in a layout) and an input field on the right.
 */
package com.mm.android.mobilecommon.widget.dhbasic;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a horizontal row in code with no layout file: a 15sp label at the start and a
 * single-line, end-aligned, borderless input field that takes all remaining width, with 16dp
 * padding at both sides. The label's text comes only from android:text in the inflating layout,
 * and the field is reached through getRightEt or the text getter and setter.
 */
public class DHBasicRightInputView extends LinearLayout {

    private final EditText rightEt;

    public DHBasicRightInputView(Context context) {
        this(context, null);
    }

    public DHBasicRightInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp converted to pixels for the screen density and truncated by the cast; at density
        // 2.0 this is 32px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        TextView leftText = new TextView(context);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(leftText);
        rightEt = new com.mm.android.mobilecommon.widget.ClearPasswordEditText(context); // the hub page sets PIN filters on it as one
        rightEt.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightEt.setSingleLine(true);
        rightEt.setBackground(null);
        // Width 0 with weight 1 lets the field fill what the label leaves, so the label keeps its
        // natural width.
        addView(rightEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = array.getText(0);
            array.recycle();
            // An absent or empty android:text leaves the label blank.
            if (!TextUtils.isEmpty(text)) {
                leftText.setText(text);
            }
        }
    }

    public EditText getRightEt() {
        return rightEt;
    }

    public void setRightEtText(String text) {
        rightEt.setText(text);
    }

    public String getRightEtText() {
        return rightEt.getText().toString();
    }
}
