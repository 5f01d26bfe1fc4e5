/*
 * Keeps a RelativeLayout as this binding's root and hands it back from getRoot for callers of the
 * ViewBinding interface.
 */
package com.mm.android.playmodule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayPreviewBottomControlLandBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
