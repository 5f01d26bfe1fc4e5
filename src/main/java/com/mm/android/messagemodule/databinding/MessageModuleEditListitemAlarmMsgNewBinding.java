/*
 * Implements ViewBinding with a ConstraintLayout root; getRoot hands back whatever the private
 * rootView field currently holds, and the class has no other members.
 */
package com.mm.android.messagemodule.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleEditListitemAlarmMsgNewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
