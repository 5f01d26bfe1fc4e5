/*
 * Implements ViewBinding for a RelativeLayout-rooted layout, and getRoot returns whatever root
 * view the private rootView field holds.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWifiCheckTipBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
