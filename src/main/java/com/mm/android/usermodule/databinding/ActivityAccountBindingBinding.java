/*
 * Exposes the FrameLayout root view of its layout through the ViewBinding getRoot contract;
 * inflate builds it from activity_account_binding.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.res2.LayoutResourceIds;

public final class ActivityAccountBindingBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  private ActivityAccountBindingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(LayoutResourceIds.activity_account_binding, null, false));
  }

  @NonNull
  public static ActivityAccountBindingBinding bind(@NonNull View rootView) {
    return new ActivityAccountBindingBinding((FrameLayout) rootView);
  }
}
