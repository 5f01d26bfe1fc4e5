/*
 * Implements ViewBinding by returning rootView, a RoundRectConstraintLayout, from getRoot; the
 * class declares no other fields, constructors or factories.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectConstraintLayout;

public final class ItemHomeSmallIpcBinding implements ViewBinding {
  @NonNull
  private RoundRectConstraintLayout rootView;

  @Override
  @NonNull
  public RoundRectConstraintLayout getRoot() {
    return rootView;
  }
}
