/*
 * Implements ViewBinding over a LinearLayout root; getRoot returns the stored rootView field, and
 * no child views are bound.
 */
package com.ralrevel.home.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDeviceStatusContainerBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
