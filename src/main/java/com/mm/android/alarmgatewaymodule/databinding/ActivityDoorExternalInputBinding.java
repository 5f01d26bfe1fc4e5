/*
 * Exposes a LinearLayout as the root through the ViewBinding getRoot contract and holds no child
 * view fields.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDoorExternalInputBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
