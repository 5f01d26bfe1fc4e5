/*
 * Exposes the RoundRectLinearLayout stored in rootView as this binding's root through getRoot, and
 * holds no fields for child views.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectLinearLayout;

public final class ViewEmptyGroupDeviceBinding implements ViewBinding {
    @NonNull
    private RoundRectLinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RoundRectLinearLayout getRoot() {
        return this.rootView;
    }
}
