/*
 * Implements ViewBinding for a LinearLayout-rooted layout; getRoot returns rootView, the single
 * field it holds.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentVisualRecordBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
