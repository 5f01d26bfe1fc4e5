/*
 * Implements ViewBinding for a layout whose root is a FrameLayout, and getRoot returns the view
 * held in private rootView.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectDeviceBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
