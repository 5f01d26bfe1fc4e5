/*
 * Wraps a layout whose root is a RelativeLayout and binds no child views, so bind only checks and
 * casts the root.
 */
package com.ralrevel.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class LayoutHomeNoPermissionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutHomeNoPermissionBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHomeNoPermissionBinding bind(@NonNull View rootView) {
        // Fails at once with a NullPointerException labelled rootView; the cast below then throws
        // ClassCastException if the root is not a RelativeLayout.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutHomeNoPermissionBinding((RelativeLayout) rootView);
    }
}
