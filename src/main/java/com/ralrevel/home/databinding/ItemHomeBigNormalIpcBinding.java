/*
 * ViewBinding whose root is a BigPlayCardView; getRoot returns the rootView field with that type,
 * so callers can use it without casting.
 */
package com.ralrevel.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.home.ui.widget.BigPlayCardView;

public final class ItemHomeBigNormalIpcBinding implements ViewBinding {
  @NonNull
  private BigPlayCardView rootView;

  @Override
  @NonNull
  public BigPlayCardView getRoot() {
    return rootView;
  }
}
