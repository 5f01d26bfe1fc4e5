/*
 * Implements ViewBinding for a layout with a LinearLayout root; getRoot returns rootView, the
 * class's only field.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFavoriteChannelListAdditionBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
