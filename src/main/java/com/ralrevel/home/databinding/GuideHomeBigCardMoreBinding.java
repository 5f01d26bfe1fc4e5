/*
 * Implements ViewBinding for a layout rooted in a ConstraintLayout, with a public no-argument
 * constructor and getRoot returning the rootView field without casting.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GuideHomeBigCardMoreBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  public GuideHomeBigCardMoreBinding() {
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
