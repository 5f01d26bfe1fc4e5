/*
 * Device icon of the device "more" page (fragment_device_more, aciv_device_icon). Callers set its
 * image and alpha like any image view.
 */
package com.ralrevel.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DeviceIconImageView extends AppCompatImageView {

    public DeviceIconImageView(Context context) {
        super(context);
    }

    public DeviceIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceIconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
