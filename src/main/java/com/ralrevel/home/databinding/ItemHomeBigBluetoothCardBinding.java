/*
 * Binding with a RoundRectConstraintLayout root and an empty public no-argument constructor;
 * getRoot returns rootView typed as that class rather than View.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectConstraintLayout;

public final class ItemHomeBigBluetoothCardBinding implements ViewBinding {
  @NonNull
  private RoundRectConstraintLayout rootView;

  public ItemHomeBigBluetoothCardBinding(){

  }

  @Override
  @NonNull
  public RoundRectConstraintLayout getRoot() {
    return rootView;
  }
}
