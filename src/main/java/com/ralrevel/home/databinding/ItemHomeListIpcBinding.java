/*
 * ViewBinding over a RoundRectConstraintLayout root; the public no-argument constructor is empty,
 * and getRoot returns rootView with its concrete type.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectConstraintLayout;

public final class ItemHomeListIpcBinding implements ViewBinding {
  @NonNull
  private RoundRectConstraintLayout rootView;

  public ItemHomeListIpcBinding(){

  }

  @Override
  @NonNull
  public RoundRectConstraintLayout getRoot() {
    return rootView;
  }
}
