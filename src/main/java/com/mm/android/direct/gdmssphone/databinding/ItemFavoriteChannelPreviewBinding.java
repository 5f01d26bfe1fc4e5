/*
 * Implements ViewBinding for a layout rooted in a ConstraintLayout; getRoot returns rootView, the
 * only field it keeps.
 */
package com.mm.android.direct.gdmssphone.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemFavoriteChannelPreviewBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
