/*
 * Satisfies ViewBinding by returning its LinearLayout rootView field from getRoot, so callers
 * receive a LinearLayout without casting.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleItemMessageFilterListBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
