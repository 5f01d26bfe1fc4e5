/*
 * Implements ViewBinding for a layout rooted in a FrameLayout; getRoot returns the rootView field,
 * the class's only state.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DrawerUniSettingLayoutNewBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
