/*
 * Binds the layout_other_add_way layout: a LinearLayout root with layout add entry and layout
 * manual add, reached as typed fields. inflate creates the tree from the layout resource and
 * hands the root to bind; bind looks each view up by id and throws naming the first one that
 * is absent.
 */
package com.ralrevel.add_device.databinding;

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

public final class LayoutOtherAddWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAddEntry;

  @NonNull
  public final LinearLayout layoutManualAdd;

  private LayoutOtherAddWayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddEntry,
      @NonNull LinearLayout layoutManualAdd) {
    this.rootView = rootView;
    this.layoutAddEntry = layoutAddEntry;
    this.layoutManualAdd = layoutManualAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherAddWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherAddWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_other_add_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherAddWayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.layout_add_entry;
      LinearLayout layoutAddEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddEntry == null) {
        break missingId;
      }

      id = ViewIds.layout_manual_add;
      LinearLayout layoutManualAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualAdd == null) {
        break missingId;
      }

      return new LayoutOtherAddWayBinding((LinearLayout) rootView, layoutAddEntry, layoutManualAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
