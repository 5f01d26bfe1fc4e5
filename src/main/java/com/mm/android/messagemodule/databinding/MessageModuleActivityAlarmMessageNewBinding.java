/*
 * Implements ViewBinding for an alarm message activity layout with a LinearLayout root; getRoot
 * returns it, and no child views are bound.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleActivityAlarmMessageNewBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
