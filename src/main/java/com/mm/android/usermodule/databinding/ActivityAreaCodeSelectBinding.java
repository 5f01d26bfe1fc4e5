/*
 * Exposes a LinearLayout as the root view of its layout through the ViewBinding getRoot contract,
 * and nothing more.
 */
package com.mm.android.usermodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAreaCodeSelectBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
