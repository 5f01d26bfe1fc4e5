/*
 * Implements ViewBinding for a layout whose root is a RoundRectLinearLayout; getRoot returns the
 * rootView field, its only state.
 */
package com.mm.android.direct.gdmssphone.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectLinearLayout;

public final class ItemHomeFavoriteListBinding implements ViewBinding {
    @NonNull
    private RoundRectLinearLayout rootView;

    @Override
    @NonNull
    public RoundRectLinearLayout getRoot() {
        return rootView;
    }
}
