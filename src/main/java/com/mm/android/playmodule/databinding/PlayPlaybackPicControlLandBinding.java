/*
 * Keeps a RelativeLayout as this binding's root and returns it from getRoot under the ViewBinding
 * contract.
 */
package com.mm.android.playmodule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayPlaybackPicControlLandBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
