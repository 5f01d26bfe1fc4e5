/*
 * Stores a plain View as this binding's root and returns it from getRoot under ViewBinding.
 */
package com.mm.android.playmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayPlaybackDateControlNewBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
