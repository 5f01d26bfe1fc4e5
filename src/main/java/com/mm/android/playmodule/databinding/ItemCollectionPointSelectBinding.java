/*
 * Holds a ConstraintLayout root and returns it from getRoot, the one method ViewBinding requires;
 * it has no factory methods.
 */
package com.mm.android.playmodule.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCollectionPointSelectBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
