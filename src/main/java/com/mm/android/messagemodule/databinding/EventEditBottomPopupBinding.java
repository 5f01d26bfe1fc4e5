/*
 * Implements ViewBinding for a popup layout with a LinearLayout root; only that root is exposed
 * through getRoot, and no child views are bound.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EventEditBottomPopupBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
