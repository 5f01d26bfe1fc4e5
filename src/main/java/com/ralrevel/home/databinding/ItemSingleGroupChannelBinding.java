/*
 * ViewBinding with an empty public no-argument constructor; getRoot returns the rootView field
 * typed as ConstraintLayout, so no cast is needed.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSingleGroupChannelBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  public ItemSingleGroupChannelBinding(){

  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
