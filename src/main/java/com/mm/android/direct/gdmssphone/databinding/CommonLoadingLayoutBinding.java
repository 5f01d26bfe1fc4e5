/*
 * Implements ViewBinding around a RoundRectLinearLayout root, which getRoot returns as stored; no
 * inflate or bind method sets it.
 */
package com.mm.android.direct.gdmssphone.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectLinearLayout;

public final class CommonLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private RoundRectLinearLayout rootView;

  @Override
  @NonNull
  public RoundRectLinearLayout getRoot() {
    return rootView;
  }
}
