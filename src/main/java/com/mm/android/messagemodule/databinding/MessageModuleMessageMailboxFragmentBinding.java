/*
 * Implements ViewBinding around a FrameLayout root; getRoot returns the rootView field, narrowing
 * the return type to FrameLayout.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleMessageMailboxFragmentBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
