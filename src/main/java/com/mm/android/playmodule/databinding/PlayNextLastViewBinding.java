/*
 * Keeps a LinearLayout as the root of a view binding and gives it back through getRoot for
 * ViewBinding callers.
 */
package com.mm.android.playmodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayNextLastViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
