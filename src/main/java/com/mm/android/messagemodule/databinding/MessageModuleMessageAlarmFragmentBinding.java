/*
 * Implements ViewBinding by handing back its LinearLayout rootView field from getRoot, with
 * LinearLayout as the declared return type.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleMessageAlarmFragmentBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
