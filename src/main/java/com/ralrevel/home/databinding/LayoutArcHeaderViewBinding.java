/*
 * Implements ViewBinding with a ConstraintLayout root, and getRoot hands back the rootView field
 * unchanged.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutArcHeaderViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
