/*
 * Implements ViewBinding for a RelativeLayout-rooted tree; getRoot returns the rootView field
 * directly, with the covariant RelativeLayout type.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleFragmentAlarmMessage2Binding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
