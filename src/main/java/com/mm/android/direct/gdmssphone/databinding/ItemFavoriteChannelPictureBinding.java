/*
 * Implements ViewBinding for a layout whose root is a ChannelLayout; getRoot returns the rootView
 * field, its only state.
 */
package com.mm.android.direct.gdmssphone.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mm.android.mobilecommon.widget.ChannelLayout;

public final class ItemFavoriteChannelPictureBinding implements ViewBinding {
    @NonNull
    private ChannelLayout rootView;

    @Override
    @NonNull
    public ChannelLayout getRoot() {
        return rootView;
    }
}
