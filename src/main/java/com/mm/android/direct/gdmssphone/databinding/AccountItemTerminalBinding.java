/*
 * Exposes a ConstraintLayout root through the ViewBinding contract; it declares no child view
 * fields and no inflate or bind methods.
 */
package com.mm.android.direct.gdmssphone.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AccountItemTerminalBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
