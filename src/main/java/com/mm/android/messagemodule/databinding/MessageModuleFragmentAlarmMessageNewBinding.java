/*
 * Implements ViewBinding around a ConstraintLayout root; getRoot returns the stored rootView field
 * as-is, typed as ConstraintLayout instead of View.
 */
package com.mm.android.messagemodule.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleFragmentAlarmMessageNewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
