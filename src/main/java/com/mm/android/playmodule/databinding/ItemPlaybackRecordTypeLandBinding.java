/*
 * Holds a LinearLayout root and returns it from getRoot, the single ViewBinding method; it has no
 * factory methods.
 */
package com.mm.android.playmodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPlaybackRecordTypeLandBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
