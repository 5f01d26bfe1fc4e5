/*
 * ViewBinding with a RoundRectConstraintLayout root; getRoot returns the rootView field, narrowing
 * the interface's View return type to that class.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectConstraintLayout;

public final class ItemGroupListBinding implements ViewBinding {
  @NonNull
  private RoundRectConstraintLayout rootView;

  @Override
  @NonNull
  public RoundRectConstraintLayout getRoot() {
    return rootView;
  }
}
