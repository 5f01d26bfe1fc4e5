/*
 * ViewBinding for a ConstraintLayout-rooted view; getRoot returns the rootView field as that
 * concrete type, and the public no-argument constructor has an empty body.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeDeviceStatusViewFavoriteBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  public HomeDeviceStatusViewFavoriteBinding(){
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
