/*
 * ViewBinding with an empty public no-argument constructor; getRoot returns whatever rootView
 * holds, typed as ConstraintLayout so no cast is needed.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GuideHomeSmallCardMoreBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  public GuideHomeSmallCardMoreBinding(){

  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
