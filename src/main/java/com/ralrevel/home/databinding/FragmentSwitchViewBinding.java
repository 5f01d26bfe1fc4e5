/*
 * Exposes a ConstraintLayout for the fragment_switch_view layout through the ViewBinding contract.
 * It holds no child view references, and getRoot simply returns the stored root field.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for `res/layout/fragment_switch_view.xml`.
 */
public final class FragmentSwitchViewBinding implements ViewBinding {

    /**
     * The root layout of this binding.
     */
    @NonNull
    private ConstraintLayout rootLayout;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
