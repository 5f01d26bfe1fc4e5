/*
 * Exposes a NestedScrollView as the root through the ViewBinding getRoot contract and holds no
 * child view fields.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceGatewayAddShareDcloudBinding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
