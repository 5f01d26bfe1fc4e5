/*
 * Binds the activity_message_receive_setting layout: a LinearLayout root with msg alarm time
 * section, msg app not push view, msg app push view, msg common switch, msg device alarm
 * message type and 3 more views, reached as typed fields (title bar wrapped in its own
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

/**
 * Gives typed access to the views of the activity_message_receive_setting layout: seven
 * CommonItemView rows plus a title bar that is wrapped in its own DeviceModuleTitleBinding.
 * Inflating the layout leads straight into bind, and bind can also be called on an existing tree.
 * Each view is looked up once and kept in a final field, so later access needs no search. The
 * first missing id stops binding with an exception that names it, and no partial object is
 * returned.
 */
public final class ActivityMessageReceiveSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView msgAlarmTimeSection;

  @NonNull
  public final CommonItemView msgAppNotPushView;

  @NonNull
  public final CommonItemView msgAppPushView;

  @NonNull
  public final CommonItemView msgCommonSwitch;

  @NonNull
  public final CommonItemView msgDeviceAlarmMessageType;

  @NonNull
  public final CommonItemView msgOfflineSwitch;

  @NonNull
  public final CommonItemView msgReceiveSwitch;

  /**
   * Stores the DeviceModuleTitleBinding built from the title_bar view, not the view itself.
   */
  @NonNull
  public final DeviceModuleTitleBinding titleBar;

  /**
   * Private, so each instance comes from bind after all eight lookups have succeeded.
   */
  private ActivityMessageReceiveSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView msgAlarmTimeSection,
      @NonNull CommonItemView msgAppNotPushView,
      @NonNull CommonItemView msgAppPushView,
      @NonNull CommonItemView msgCommonSwitch,
      @NonNull CommonItemView msgDeviceAlarmMessageType,
      @NonNull CommonItemView msgOfflineSwitch,
      @NonNull CommonItemView msgReceiveSwitch,
      @NonNull DeviceModuleTitleBinding titleBar) {
    this.rootView = rootView;
    this.msgAlarmTimeSection = msgAlarmTimeSection;
    this.msgAppNotPushView = msgAppNotPushView;
    this.msgAppPushView = msgAppPushView;
    this.msgCommonSwitch = msgCommonSwitch;
    this.msgDeviceAlarmMessageType = msgDeviceAlarmMessageType;
    this.msgOfflineSwitch = msgOfflineSwitch;
    this.msgReceiveSwitch = msgReceiveSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageReceiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no parent-derived LayoutParams, and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageReceiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's root, not the parent. A
    // non-null parent is still used to build LayoutParams for that root.
    View root = inflater.inflate(LayoutIds.activity_message_receive_setting, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageReceiveSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so a break leaves the failing id there for the
    // message below. The eight lookups run in field order, and a later view is not checked once an
    // earlier one is missing.
    missingId: {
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

      id = ViewIds.msg_common_switch;
      CommonItemView msgCommonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (msgCommonSwitch == null) {
        break missingId;
      }

      id = ViewIds.msg_device_alarm_message_type;
      CommonItemView msgDeviceAlarmMessageType = ViewBindings.findChildViewById(rootView, id);
      if (msgDeviceAlarmMessageType == null) {
        break missingId;
      }

      id = ViewIds.msg_offline_switch;
      CommonItemView msgOfflineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (msgOfflineSwitch == null) {
        break missingId;
      }

      id = ViewIds.msg_receive_switch;
      CommonItemView msgReceiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (msgReceiveSwitch == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      // Fetched as a plain View because it is handed to DeviceModuleTitleBinding.bind as the root
      // of its own subtree.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only once title_bar exists. Nothing here catches exceptions, so any failure inside
      // the nested bind passes out of this method unchanged.
      DeviceModuleTitleBinding binding_titleBar = DeviceModuleTitleBinding.bind(titleBar);

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // every child was found.
      return new ActivityMessageReceiveSettingBinding((LinearLayout) rootView, msgAlarmTimeSection,
          msgAppNotPushView, msgAppPushView, msgCommonSwitch, msgDeviceAlarmMessageType,
          msgOfflineSwitch, msgReceiveSwitch, binding_titleBar);
    }
    // Example: if msg_app_push_view is missing, the first two lookups succeed, the third breaks
    // with id equal to ViewIds.msg_app_push_view, and getResourceName turns that into a
    // package:id/msg_app_push_view string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
