/*
 * Exposes a LinearLayout as this binding's root for the ViewBinding interface; getRoot returns the
 * stored rootView field unchanged.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRepeaterUnpairedBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
