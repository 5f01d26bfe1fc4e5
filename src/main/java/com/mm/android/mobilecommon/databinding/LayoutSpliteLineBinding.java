/*
 * Binds the layout_splite_line layout: a LinearLayout root with subll, reached as typed
 * fields. inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.mobilecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class LayoutSpliteLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View subll;

  private LayoutSpliteLineBinding(@NonNull LinearLayout rootView,
      @NonNull View subll) {
    this.rootView = rootView;
    this.subll = subll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpliteLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpliteLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_splite_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpliteLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.subll;
      View subll = ViewBindings.findChildViewById(rootView, id);
      if (subll == null) {
        break missingId;
      }

      return new LayoutSpliteLineBinding((LinearLayout) rootView, subll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
