/*
 * Implements ViewBinding for an event message layout with a RelativeLayout root; getRoot returns
 * that root, and no children are bound.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LandEventMessageBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
