/*
 * Implements ViewBinding for a channel item layout whose root is a MultiItemView; getRoot returns
 * that root, and no child views are exposed.
 */
package com.mm.android.messagemodule.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mm.android.mobilecommon.widget.itemview.MultiItemView;

public final class LayoutModifyShareDetailDeviceChannelItemBinding implements ViewBinding {
    @NonNull
    private MultiItemView rootView;

    @Override
    @NonNull
    public MultiItemView getRoot() {
        return rootView;
    }
}
