/*
 * Implements ViewBinding with a ConstraintLayout root in rootView, returned by getRoot; the public
 * no-argument constructor has an empty body.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSingleGroupBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  public ItemSingleGroupBinding(){

  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
