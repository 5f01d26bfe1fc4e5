/*
 * Binds the activity_share_home_layout layout: a LinearLayout root with no child views of its
 * own, reached as typed fields. inflate creates the tree from the layout resource and hands
 * the root to bind; bind looks each view up by id and throws naming the first one that is
 * absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res5.LayoutIds;

public final class ActivityShareHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityShareHomeLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_share_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareHomeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityShareHomeLayoutBinding((LinearLayout) rootView);
  }
}
