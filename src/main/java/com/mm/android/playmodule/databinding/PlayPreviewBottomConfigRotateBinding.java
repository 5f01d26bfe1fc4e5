/*
 * Keeps a LinearLayout as this view binding's root and gives it back from getRoot, as ViewBinding
 * requires.
 */
package com.mm.android.playmodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayPreviewBottomConfigRotateBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
