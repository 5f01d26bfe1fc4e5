/*
 * Binds the activity_frie_alarm layout: a LinearLayout root with fire alarm item view,
 * sensitivity item view and title, reached as typed fields (title wrapped in its own binding).
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityFrieAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView fireAlarmItemView;

  @NonNull
  public final CommonItemView sensitivityItemView;

  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivityFrieAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView fireAlarmItemView,
      @NonNull CommonItemView sensitivityItemView,
      @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.fireAlarmItemView = fireAlarmItemView;
    this.sensitivityItemView = sensitivityItemView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrieAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrieAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_frie_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrieAlarmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.fire_alarm_item_view;
      CommonItemView fireAlarmItemView = ViewBindings.findChildViewById(rootView, id);
      if (fireAlarmItemView == null) {
        break missingId;
      }

      id = ViewIds.sensitivity_item_view;
      CommonItemView sensitivityItemView = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityItemView == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      return new ActivityFrieAlarmBinding((LinearLayout) rootView, fireAlarmItemView,
          sensitivityItemView, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
