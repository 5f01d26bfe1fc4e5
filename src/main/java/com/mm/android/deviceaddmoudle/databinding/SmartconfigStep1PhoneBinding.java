/*
 * Implements ViewBinding for a RelativeLayout-rooted layout, and getRoot returns the stored
 * rootView directly, with no lookup or checks.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SmartconfigStep1PhoneBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
