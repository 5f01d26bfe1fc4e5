/*
 * Binds the activity_arc_cellular layout: a LinearLayout root with cellular item and title,
 * reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityArcCellularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DHBasicTextView cellularItem;

  @NonNull
  public final CommonTitle title;

  private ActivityArcCellularBinding(@NonNull LinearLayout rootView,
      @NonNull DHBasicTextView cellularItem,
      @NonNull CommonTitle title) {
    this.rootView = rootView;
    this.cellularItem = cellularItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcCellularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcCellularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_arc_cellular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcCellularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cellular_item;
      DHBasicTextView cellularItem = ViewBindings.findChildViewById(rootView, id);
      if (cellularItem == null) {
        break missingId;
      }

      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityArcCellularBinding((LinearLayout) rootView, cellularItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
