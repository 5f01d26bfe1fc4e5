/*
 * Binds the alarm push layout, exposing its list of push entries and its included title bar.
 * inflate builds the hierarchy, then bind finds both views or throws, naming the first one
 * missing.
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

public final class ActivityAlarm1levelPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alarmPushRv;

  @NonNull
  public final DeviceModuleTitleBinding title;

  private ActivityAlarm1levelPushBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alarmPushRv, @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.alarmPushRv = alarmPushRv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarm1levelPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarm1levelPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; the addView below attaches the view
    // when asked to.
    View root = inflater.inflate(LayoutIds.activity_alarm_1level_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarm1levelPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if both views are missing the error names alarm_push_rv, the
    // first one checked.
    missingId: {
      id = ViewIds.alarm_push_rv;
      RecyclerView alarmPushRv = ViewBindings.findChildViewById(rootView, id);
      if (alarmPushRv == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is the root of an included layout and gets its own binding rather than
      // being stored as a plain View.
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      // Requires a LinearLayout root; any other root type fails with ClassCastException.
      return new ActivityAlarm1levelPushBinding((LinearLayout) rootView, alarmPushRv, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
