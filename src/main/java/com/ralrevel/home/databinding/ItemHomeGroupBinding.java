/*
 * ViewBinding with a ConstraintLayout root; getRoot returns the rootView field directly, so
 * callers receive the concrete layout type without a cast.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeGroupBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
