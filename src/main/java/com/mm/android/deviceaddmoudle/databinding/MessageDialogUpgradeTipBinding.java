/*
 * Implements ViewBinding for a LinearLayout-rooted layout, and getRoot hands back whatever root
 * view the private rootView field holds.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageDialogUpgradeTipBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
