/*
 * Binding whose root is a LinearLayout; getRoot returns the rootView field with that type, and the
 * public no-argument constructor has an empty body.
 */
package com.ralrevel.home.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  public HomeSearchHistoryItemBinding(){

  }


  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
