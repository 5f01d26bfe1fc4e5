/*
 * Holds a plain View as the binding root; getRoot returns that rootView field as stored, with no
 * cast or lookup.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAlarmBoxHomeTitleBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
