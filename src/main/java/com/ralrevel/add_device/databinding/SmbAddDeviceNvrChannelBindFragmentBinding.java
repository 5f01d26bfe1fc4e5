/*
 * Exposes a LinearLayout root through the ViewBinding contract, with no child fields and no
 * factory methods of its own.
 */
package com.ralrevel.add_device.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SmbAddDeviceNvrChannelBindFragmentBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
