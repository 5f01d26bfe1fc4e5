/*
 * Exposes a ConstraintLayout as this layout's root view through the ViewBinding contract; getRoot
 * returns the stored field unchanged.
 */
package com.mm.android.playmodule.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMessagePlaybackAndPreviewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
