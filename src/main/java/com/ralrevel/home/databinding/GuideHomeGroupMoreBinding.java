/*
 * ViewBinding whose getRoot returns the private rootView field as a ConstraintLayout; instances
 * come from the public no-argument constructor, which takes no views.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GuideHomeGroupMoreBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  public GuideHomeGroupMoreBinding() {
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
