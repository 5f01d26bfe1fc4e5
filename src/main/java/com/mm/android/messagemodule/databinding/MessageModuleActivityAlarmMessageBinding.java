/*
 * Implements ViewBinding for an alarm message activity layout with a RelativeLayout root; getRoot
 * returns it, and no child views are bound.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleActivityAlarmMessageBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;


    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
