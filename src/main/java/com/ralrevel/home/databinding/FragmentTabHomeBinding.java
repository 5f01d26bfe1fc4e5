/*
 * Wraps the fragment_tab_home view tree, whose root is a ConstraintLayout, in a binding. inflate
 * builds the tree and passes it to bind, which exposes the root both through getRoot and as the
 * public layout field.
 */
package com.ralrevel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class FragmentTabHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  private FragmentTabHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, so bind gets
    // the layout itself. A true attachToParent with a null parent throws at addView below.
    View root = inflater.inflate(LayoutIds.fragment_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Here the root is the layout itself, so layout and getRoot refer to the same object. A root
    // of any other type throws ClassCastException on this cast.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    return new FragmentTabHomeBinding((ConstraintLayout) rootView, layout
    );
  }
}
