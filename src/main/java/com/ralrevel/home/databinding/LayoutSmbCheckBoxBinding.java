/*
 * Exposes the RelativeLayout stored in rootView through getRoot, and this binding keeps no
 * references to any child views inside it.
 */
package com.ralrevel.home.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSmbCheckBoxBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
