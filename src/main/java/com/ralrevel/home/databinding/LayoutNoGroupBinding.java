/*
 * Exposes the RoundRectLinearLayout stored in rootView through getRoot, and this binding keeps no
 * references to any child views.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectLinearLayout;

public final class LayoutNoGroupBinding implements ViewBinding {
    @NonNull
    private RoundRectLinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RoundRectLinearLayout getRoot() {
        return this.rootView;
    }
}
