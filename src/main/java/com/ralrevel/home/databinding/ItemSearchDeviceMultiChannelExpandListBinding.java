/*
 * Binding with a RoundRectConstraintLayout root and an empty public no-argument constructor;
 * getRoot returns the rootView field, narrowing the ViewBinding return type to that class.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.widget.RoundRectConstraintLayout;

public final class ItemSearchDeviceMultiChannelExpandListBinding implements ViewBinding {
  @NonNull
  private RoundRectConstraintLayout rootView;

  public ItemSearchDeviceMultiChannelExpandListBinding(){

  }



  @Override
  @NonNull
  public RoundRectConstraintLayout getRoot() {
    return rootView;
  }
}
