/*
 * Implements ViewBinding for a text-and-video alarm message list item with a LinearLayout root;
 * getRoot returns only that root.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleAlarmMessageListItemNewTextVideoBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
