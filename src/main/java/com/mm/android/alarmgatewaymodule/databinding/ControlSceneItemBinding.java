/*
 * Exposes a ConstraintLayout as this binding's root for the ViewBinding interface; getRoot returns
 * the stored rootView field without any lookup.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ControlSceneItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
