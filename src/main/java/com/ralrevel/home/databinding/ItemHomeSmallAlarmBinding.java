/*
 * ViewBinding whose getRoot returns the rootView field as a RoundRectConstraintLayout; the class
 * has no child view fields or factory methods.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectConstraintLayout;

public final class ItemHomeSmallAlarmBinding implements ViewBinding {
  @NonNull
  private RoundRectConstraintLayout rootView;

  @Override
  @NonNull
  public RoundRectConstraintLayout getRoot() {
    return rootView;
  }
}
