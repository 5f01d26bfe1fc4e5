/*
 * Binding with a LinearLayout root and an empty public no-argument constructor; getRoot returns
 * the rootView field with its concrete layout type.
 */
package com.ralrevel.home.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSingleGroupNvrBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  public ItemSingleGroupNvrBinding(){

  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
