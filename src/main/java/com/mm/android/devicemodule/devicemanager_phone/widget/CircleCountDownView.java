/*
 * The device-settings module names the add-device countdown under its own package
 * (DeviceWifiPwdWaitActivity, countdown_view); it is the same view.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CircleCountDownView extends com.mm.android.deviceaddbase.view.CircleCountDownView {

    public CircleCountDownView(Context context) {
        super(context);
    }

    public CircleCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
