/*
 * Holds a RelativeLayout as the binding root; getRoot, the only ViewBinding method here, returns
 * that rootView field as stored.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DeviceModuleArcWeekSelectBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
