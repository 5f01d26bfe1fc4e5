/*
 * Holds a FrameLayout root and returns it from getRoot, the single ViewBinding method; it has no
 * factory methods.
 */
package com.mm.android.playmodule.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCustomViewPlayerEventFinishBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
