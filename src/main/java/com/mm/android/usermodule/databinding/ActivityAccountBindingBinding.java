/*
 * Exposes the FrameLayout root view of its layout through the ViewBinding getRoot contract.
 */
package com.mm.android.usermodule.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAccountBindingBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
