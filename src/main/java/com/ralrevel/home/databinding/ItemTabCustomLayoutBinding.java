/*
 * ViewBinding whose root is a single TextView; getRoot returns the rootView field with that type
 * instead of View.
 */
package com.ralrevel.home.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTabCustomLayoutBinding implements ViewBinding {
  @NonNull
  private TextView rootView;


  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
