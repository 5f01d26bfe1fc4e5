/*
 * Implements ViewBinding for an alarm message list item whose root is a SwipeLayout; getRoot
 * returns that root, and no child views are bound.
 */
package com.mm.android.messagemodule.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mm.android.mobilecommon.widget.swipe.SwipeLayout;

public final class MessageModuleAlarmMessageListItemNewBinding implements ViewBinding {
    @NonNull
    private SwipeLayout rootView;


    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }
}
