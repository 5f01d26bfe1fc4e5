/*
 * Implements ViewBinding with a LinearLayout held in rootView; getRoot returns it directly, and
 * the public no-argument constructor has an empty body.
 */
package com.ralrevel.home.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAlarmControlViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;
  public LayoutAlarmControlViewBinding(){

  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
