/*
 * Implements ViewBinding for a tree rooted at a RelativeLayout; getRoot returns the private
 * rootView field, declared with the RelativeLayout type.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleHistoryMessageLayoutNewBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
