/*
 * Implements ViewBinding with a ConstraintLayout-typed rootView field that getRoot returns
 * directly; the public constructor takes no arguments and sets no fields.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeDeviceStatusViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;


  public HomeDeviceStatusViewBinding(){

  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
