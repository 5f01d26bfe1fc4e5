/*
 * Provides getRoot for ViewBinding by returning the private ConstraintLayout rootView field,
 * keeping the ConstraintLayout return type.
 */
package com.mm.android.messagemodule.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleListitemAlarmMsgNewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
