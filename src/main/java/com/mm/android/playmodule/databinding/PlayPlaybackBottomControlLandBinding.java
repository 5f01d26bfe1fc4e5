/*
 * Keeps a RelativeLayout as the root of a view binding and returns it from getRoot, narrowing the
 * ViewBinding return type.
 */
package com.mm.android.playmodule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayPlaybackBottomControlLandBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
