/*
 * Keeps a RelativeLayout as the root of a view binding and hands it back from getRoot, as
 * ViewBinding requires.
 */
package com.mm.android.playmodule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayPlaybackDatePickerFragmentBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
