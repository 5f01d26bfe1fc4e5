/*
 * Holds a plain View as the root of a view binding and returns it from getRoot.
 */
package com.mm.android.playmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayPlaybackCenterControlOnTopBottomModeBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
