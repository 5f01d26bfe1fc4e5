/*
 * Implements ViewBinding with a single RoundRectConstraintLayout field, rootView, which getRoot
 * returns unchanged; the class declares no other views or factory methods.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectConstraintLayout;

public final class ItemHomeBigDoorBellBinding implements ViewBinding {
  @NonNull
  private RoundRectConstraintLayout rootView;

  @Override
  @NonNull
  public RoundRectConstraintLayout getRoot() {
    return rootView;
  }
}
