/*
 * Called when a wheel's current item changes.
 */
package com.mm.android.mobilecommon.widget.antistatic.spinnerwheel;

public interface OnWheelChangedListener {
    void onChanged(WheelVerticalView wheel, int oldValue, int newValue);
}
