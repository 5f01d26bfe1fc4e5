/*
 * ViewBinding whose root is an AppCompatImageView; getRoot returns the rootView field with that
 * type, and the public no-argument constructor is empty.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class LayoutAbnormalBgBinding implements ViewBinding {
  @NonNull
  private AppCompatImageView rootView;

  public LayoutAbnormalBgBinding(){

  }



  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }
}
