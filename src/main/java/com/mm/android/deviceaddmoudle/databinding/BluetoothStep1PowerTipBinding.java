/*
 * Implements ViewBinding by returning its RelativeLayout field through getRoot; it holds no
 * references to views inside it.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BluetoothStep1PowerTipBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
