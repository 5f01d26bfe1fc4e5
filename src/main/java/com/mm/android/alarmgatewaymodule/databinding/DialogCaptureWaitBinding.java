/*
 * Exposes a RelativeLayout as this binding's root for the ViewBinding interface; getRoot returns
 * the stored rootView field unchanged.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCaptureWaitBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
