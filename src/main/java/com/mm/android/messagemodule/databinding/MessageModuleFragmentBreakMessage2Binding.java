/*
 * Provides ViewBinding's getRoot by returning the private LinearLayout rootView field, narrowing
 * the declared return type to LinearLayout.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleFragmentBreakMessage2Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
