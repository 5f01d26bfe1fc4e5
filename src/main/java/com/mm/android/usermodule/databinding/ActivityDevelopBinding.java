/*
 * Exposes the ConstraintLayout root view of its layout through the ViewBinding getRoot contract,
 * with no child views bound.
 */
package com.mm.android.usermodule.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDevelopBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
