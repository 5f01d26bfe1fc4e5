/*
 * Implements ViewBinding with a LinearLayout root, and getRoot returns the rootView field directly
 * with no view lookup.
 */
package com.ralrevel.home.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBoardTipBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
