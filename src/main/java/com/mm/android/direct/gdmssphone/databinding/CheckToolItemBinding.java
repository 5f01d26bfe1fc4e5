/*
 * Implements ViewBinding with a RelativeLayout root that getRoot returns as stored, without any
 * inflate or bind entry point.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckToolItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
