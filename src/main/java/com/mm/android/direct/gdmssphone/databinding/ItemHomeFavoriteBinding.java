/*
 * Implements ViewBinding for a RoundRectLinearLayout-rooted layout; getRoot returns rootView, its
 * only field.
 */
package com.mm.android.direct.gdmssphone.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectLinearLayout;

public final class ItemHomeFavoriteBinding implements ViewBinding {
    @NonNull
    private RoundRectLinearLayout rootView;

    @Override
    @NonNull
    public RoundRectLinearLayout getRoot() {
        return rootView;
    }
}
