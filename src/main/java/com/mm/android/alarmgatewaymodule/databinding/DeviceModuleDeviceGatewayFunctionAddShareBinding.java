/*
 * Holds a LinearLayout as the binding root; getRoot, the only ViewBinding method here, returns
 * that rootView field exactly as stored.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DeviceModuleDeviceGatewayFunctionAddShareBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
