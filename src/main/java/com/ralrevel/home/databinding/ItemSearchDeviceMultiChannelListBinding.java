/*
 * Implements ViewBinding with a RoundRectConstraintLayout held in rootView; getRoot returns it
 * unchanged, so callers need no cast to the concrete class.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectConstraintLayout;

public final class ItemSearchDeviceMultiChannelListBinding implements ViewBinding {
  @NonNull
  private RoundRectConstraintLayout rootView;

  @Override
  @NonNull
  public RoundRectConstraintLayout getRoot() {
    return rootView;
  }
}
