/*
 * Implements ViewBinding for a layout with a FrameLayout root; getRoot returns rootView, its only
 * state.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeFavoriteBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
