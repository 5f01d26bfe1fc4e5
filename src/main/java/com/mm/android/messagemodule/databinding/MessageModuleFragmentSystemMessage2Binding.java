/*
 * Fulfils ViewBinding by exposing its LinearLayout rootView field through getRoot, whose return
 * type is narrowed to LinearLayout.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleFragmentSystemMessage2Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
