/*
 * Implements ViewBinding with a ConstraintLayout held in rootView; getRoot returns that field, and
 * the class declares no other views or factories.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTransferChannelNvrBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
