/*
 * Exposes the RoundRectConstraintLayout stored in rootView as this binding's root through getRoot,
 * and holds no fields for child views.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectConstraintLayout;

public final class ViewBigPlayCardBinding implements ViewBinding {
    @NonNull
    private RoundRectConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RoundRectConstraintLayout getRoot() {
        return this.rootView;
    }
}
