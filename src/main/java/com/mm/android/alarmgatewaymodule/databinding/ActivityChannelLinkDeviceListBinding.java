/*
 * Binds the activity_channel_link_device_list layout: a LinearLayout root with device list and
 * title, reached as typed fields (title wrapped in its own binding). inflate creates the tree
 * from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityChannelLinkDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView deviceList;

  @NonNull
  public final AlarmgatewayModuleTitleBinding title;

  private ActivityChannelLinkDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView deviceList,
      @NonNull AlarmgatewayModuleTitleBinding title) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelLinkDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelLinkDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_channel_link_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelLinkDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.device_list;
      ExpandableListView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      AlarmgatewayModuleTitleBinding binding_title = AlarmgatewayModuleTitleBinding.bind(title);

      return new ActivityChannelLinkDeviceListBinding((LinearLayout) rootView, deviceList,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
