/*
 * Stores a ConstraintLayout as the root of a view binding and returns it from getRoot, narrowing
 * the return type of the ViewBinding interface.
 */
package com.mm.android.playmodule.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlayPreviewAperturePopViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
