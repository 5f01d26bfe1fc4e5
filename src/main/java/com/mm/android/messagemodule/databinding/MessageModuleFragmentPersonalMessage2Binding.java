/*
 * Implements ViewBinding with one LinearLayout rootView field; getRoot simply returns that field,
 * typed as LinearLayout for callers.
 */
package com.mm.android.messagemodule.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageModuleFragmentPersonalMessage2Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
