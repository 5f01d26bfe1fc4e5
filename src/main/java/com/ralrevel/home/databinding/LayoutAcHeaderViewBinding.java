/*
 * Binding with a ConstraintLayout root and an empty public no-argument constructor; getRoot
 * returns rootView as a ConstraintLayout rather than View.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAcHeaderViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  public LayoutAcHeaderViewBinding(){

  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
