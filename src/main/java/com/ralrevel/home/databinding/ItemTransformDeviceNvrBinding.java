/*
 * Implements ViewBinding with a LinearLayout root; getRoot returns the rootView field, typed as
 * LinearLayout so callers avoid casting.
 */
package com.ralrevel.home.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTransformDeviceNvrBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
