/*
 * Implements ViewBinding for a share-detail channel item layout with a ConstraintLayout root; only
 * that root is exposed through getRoot.
 */
package com.mm.android.messagemodule.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutShareDetailDeviceChannelItemBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
