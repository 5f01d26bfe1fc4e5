/*
 * Binds the activity_device_snooze layout: a LinearLayout root with snooze item view, time
 * item view and title layout, reached as typed fields (title layout wrapped in its own
 * binding). inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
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

public final class ActivityDeviceSnoozeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView snoozeItemView;

  @NonNull
  public final CommonItemView timeItemView;

  @NonNull
  public final DeviceModuleTitleBinding titleLayout;

  private ActivityDeviceSnoozeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView snoozeItemView,
      @NonNull CommonItemView timeItemView,
      @NonNull DeviceModuleTitleBinding titleLayout) {
    this.rootView = rootView;
    this.snoozeItemView = snoozeItemView;
    this.timeItemView = timeItemView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_device_snooze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSnoozeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.snooze_item_view;
      CommonItemView snoozeItemView = ViewBindings.findChildViewById(rootView, id);
      if (snoozeItemView == null) {
        break missingId;
      }

      id = ViewIds.time_item_view;
      CommonItemView timeItemView = ViewBindings.findChildViewById(rootView, id);
      if (timeItemView == null) {
        break missingId;
      }

      id = ViewIds.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_titleLayout = DeviceModuleTitleBinding.bind(titleLayout);

      return new ActivityDeviceSnoozeBinding((LinearLayout) rootView, snoozeItemView, timeItemView,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
