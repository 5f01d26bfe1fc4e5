/*
 * Implements ViewBinding over a LinearLayout root: getRoot hands back the rootView field, which is
 * the class's only state.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingUploadLogBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
