/*
 * Implements ViewBinding over a ConstraintLayout root; getRoot hands back rootView, the only field
 * the class keeps.
 */
package com.mm.android.direct.gdmssphone.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemDeviceUnbindInfoBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
