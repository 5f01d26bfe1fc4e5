/*
 * Implements ViewBinding for a layout whose root is a RelativeLayout, and getRoot returns the
 * privately held rootView reference unchanged.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SmartconfigStep0ErrorPhoneBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
