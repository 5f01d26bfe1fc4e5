/*
 * ViewBinding whose getRoot yields the RoundRectConstraintLayout held in rootView; the public
 * no-argument constructor has an empty body and sets no field.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectConstraintLayout;

public final class ItemHomeArcForListBinding implements ViewBinding {
  @NonNull
  private RoundRectConstraintLayout rootView;

  public ItemHomeArcForListBinding(){

  }

  @Override
  @NonNull
  public RoundRectConstraintLayout getRoot() {
    return rootView;
  }
}
