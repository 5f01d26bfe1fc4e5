/*
 * Holds a PlayOperationView as the root of a view binding and hands it back from getRoot for
 * ViewBinding callers.
 */
package com.mm.android.playmodule.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mm.android.playphone.views.PlayOperationView;

public final class PlayPlaybackBottomControlNewBinding implements ViewBinding {
  @NonNull
  private PlayOperationView rootView;

  @Override
  @NonNull
  public PlayOperationView getRoot() {
    return rootView;
  }
}
