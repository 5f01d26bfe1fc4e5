/*
 * Keeps a LinearLayout as this binding's root and returns that field from getRoot, as ViewBinding
 * requires.
 */
package com.mm.android.playmodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayPreviewBottomConfigColorBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
