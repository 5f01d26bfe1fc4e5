/*
 * Exposes a LinearLayout as the root of a view binding through getRoot; this class has no inflate
 * or bind method.
 */
package com.ralrevel.add_device.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SmbAddDeviceLinkResultSuccessViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
