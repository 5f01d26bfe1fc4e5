/*
 * Binds a layout made of a RecyclerView and a title area to typed fields. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up both children, throws
 * NullPointerException naming the first one it cannot find, and otherwise returns a binding whose
 * fields never change.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivitySensorSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sensorRv;

  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivitySensorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sensorRv, @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.sensorRv = sensorRv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater; attaching, when requested, happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_sensor_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorSettingBinding bind(@NonNull View rootView) {
    int id;
    // The sensor_rv lookup runs first, so if both views are absent the message names sensor_rv.
    missingId: {
      id = ViewIds.sensor_rv;
      RecyclerView sensorRv = ViewBindings.findChildViewById(rootView, id);
      if (sensorRv == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySensorSettingBinding((LinearLayout) rootView, sensorRv, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
