/*
 * Implements ViewBinding with a LinearLayout root whose only accessor, getRoot, returns the
 * rootView field unchanged.
 */
package com.ralrevel.home.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptySingleGroupBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
