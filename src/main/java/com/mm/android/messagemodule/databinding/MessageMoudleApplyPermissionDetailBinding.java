/*
 * Implements ViewBinding around a ConstraintLayout; getRoot returns the stored rootView field,
 * typed as ConstraintLayout so callers need no cast.
 */
package com.mm.android.messagemodule.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageMoudleApplyPermissionDetailBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
