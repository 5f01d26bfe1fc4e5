/*
 * Overrides getRoot to return the rootView field as a RoundRectConstraintLayout, giving callers
 * the specific root type through the ViewBinding interface.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectConstraintLayout;

public final class ItemHomeBigMultiDoorBinding implements ViewBinding {
  @NonNull
  private RoundRectConstraintLayout rootView;

  @Override
  @NonNull
  public RoundRectConstraintLayout getRoot() {
    return rootView;
  }
}
