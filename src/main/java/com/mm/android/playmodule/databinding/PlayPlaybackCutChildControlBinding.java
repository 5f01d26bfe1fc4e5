/*
 * Keeps a FrameLayout as the root of a view binding and returns it from getRoot, narrowing the
 * ViewBinding return type.
 */
package com.mm.android.playmodule.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayPlaybackCutChildControlBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
