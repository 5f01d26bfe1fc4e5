/*
 * Implements ViewBinding with a ConstraintLayout-typed rootView returned by getRoot; the public
 * no-argument constructor has an empty body and sets no field.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeListDsBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  public ItemHomeListDsBinding(){

  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
