/*
 * Exposes a RelativeLayout root through the ViewBinding contract, with no child view fields and no
 * inflate or bind methods.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAccountQrcodeLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
