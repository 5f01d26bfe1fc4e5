/*
 * Implements ViewBinding with a SwipeLayout as root; getRoot returns the rootView field typed as
 * SwipeLayout, so no cast is needed.
 */
package com.mm.android.messagemodule.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mm.android.mobilecommon.widget.swipe.SwipeLayout;

public final class MessageModuleListitemPersonMsgBinding implements ViewBinding {
  @NonNull
  private SwipeLayout rootView;

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }
}
