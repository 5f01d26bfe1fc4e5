/*
 * The tag the live preview lays over the player on a rooted phone (PreviewFragment inflates it
 * from root_tag_stub only when RootUtils finds the device rooted), so the user sees that the
 * phone is rooted.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RootTagView extends AppCompatTextView {

    public RootTagView(Context context) {
        this(context, null);
    }

    public RootTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.RED);
        setText("ROOT");
    }
}
