/*
 * Binding whose root is a RoundRectConstraintLayout; getRoot returns the rootView field, and
 * instances come from the empty public no-argument constructor.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectConstraintLayout;

public final class ItemHomeListDoorBellBinding implements ViewBinding {
  @NonNull
  private RoundRectConstraintLayout rootView;

  public ItemHomeListDoorBellBinding(){

  }


  @Override
  @NonNull
  public RoundRectConstraintLayout getRoot() {
    return rootView;
  }
}
