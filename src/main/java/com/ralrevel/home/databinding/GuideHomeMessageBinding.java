/*
 * Holds a ConstraintLayout root in rootView and hands it out through getRoot, so callers receive
 * the concrete layout type rather than View.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GuideHomeMessageBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  public GuideHomeMessageBinding() {
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
