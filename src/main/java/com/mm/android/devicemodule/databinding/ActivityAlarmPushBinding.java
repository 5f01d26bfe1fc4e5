/*
 * Binds the alarm push settings layout, a LinearLayout holding six CommonItemView rows and an
 * included title bar. inflate creates the hierarchy and passes it to bind. bind looks up each row
 * in turn and either builds the binding with all seven views or throws, naming the first missing
 * id. The fields are final and set once, so a binding always refers to the views found at bind
 * time.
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

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityAlarmPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView msgAlarmTimeSection;

  @NonNull
  public final CommonItemView msgAppNotPushView;

  @NonNull
  public final CommonItemView msgAppPushView;

  @NonNull
  public final CommonItemView msgDeviceAlarmMessageType;

  @NonNull
  public final CommonItemView msgDeviceOfflineView;

  @NonNull
  public final CommonItemView msgNotificationView;

  @NonNull
  public final DeviceModuleTitleBinding title;

  /**
   * Private; the only caller is bind, which passes this constructor only non-null views.
   */
  private ActivityAlarmPushBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView msgAlarmTimeSection, @NonNull CommonItemView msgAppNotPushView,
      @NonNull CommonItemView msgAppPushView, @NonNull CommonItemView msgDeviceAlarmMessageType,
      @NonNull CommonItemView msgDeviceOfflineView, @NonNull CommonItemView msgNotificationView,
      @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.msgAlarmTimeSection = msgAlarmTimeSection;
    this.msgAppNotPushView = msgAppNotPushView;
    this.msgAppPushView = msgAppPushView;
    this.msgDeviceAlarmMessageType = msgDeviceAlarmMessageType;
    this.msgDeviceOfflineView = msgDeviceOfflineView;
    this.msgNotificationView = msgNotificationView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachment is asked for, it happens below and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.activity_alarm_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups in field order; the first null breaks out, so only one missing id is reported
    // even when several are absent.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so these ids must belong
      // to descendants.
      id = ViewIds.msg_alarm_time_section;
      CommonItemView msgAlarmTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (msgAlarmTimeSection == null) {
        break missingId;
      }

      id = ViewIds.msg_app_not_push_view;
      CommonItemView msgAppNotPushView = ViewBindings.findChildViewById(rootView, id);
      if (msgAppNotPushView == null) {
        break missingId;
      }

      id = ViewIds.msg_app_push_view;
      CommonItemView msgAppPushView = ViewBindings.findChildViewById(rootView, id);
      if (msgAppPushView == null) {
        break missingId;
      }

      id = ViewIds.msg_device_alarm_message_type;
      CommonItemView msgDeviceAlarmMessageType = ViewBindings.findChildViewById(rootView, id);
      if (msgDeviceAlarmMessageType == null) {
        break missingId;
      }

      id = ViewIds.msg_device_offline_view;
      CommonItemView msgDeviceOfflineView = ViewBindings.findChildViewById(rootView, id);
      if (msgDeviceOfflineView == null) {
        break missingId;
      }

      id = ViewIds.msg_notification_view;
      CommonItemView msgNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (msgNotificationView == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the included title layout's root in its own binding, so callers reach its views
      // through title.
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      // Argument order must match the constructor's parameter order, since all six rows share the
      // CommonItemView type and a swapped pair would still compile.
      return new ActivityAlarmPushBinding((LinearLayout) rootView, msgAlarmTimeSection,
          msgAppNotPushView, msgAppPushView, msgDeviceAlarmMessageType, msgDeviceOfflineView,
          msgNotificationView, binding_title);
    }
    // Reached only after a break, with id holding the missing view's id, which is turned into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
