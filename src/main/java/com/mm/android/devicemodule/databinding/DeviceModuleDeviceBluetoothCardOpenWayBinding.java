/*
 * Binds the device_module_device_bluetooth_card_open_way layout: a LinearLayout root with open
 * way layout, open way text and title bar, reached as typed fields. inflate creates the tree
 * from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * A private constructor plus static factories means every instance has passed the null checks in
 * bind.
 */
public final class DeviceModuleDeviceBluetoothCardOpenWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout openWayLayout;

  @NonNull
  public final TextView openWayText;

  /**
   * The title bar type comes from com.mm.android.mobilecommon.widget, matching the other card
   * bindings rather than the switch-site one.
   */
  @NonNull
  public final CommonTitle titleBar;

  private DeviceModuleDeviceBluetoothCardOpenWayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout openWayLayout,
      @NonNull TextView openWayText,
      @NonNull CommonTitle titleBar) {
    this.rootView = rootView;
    this.openWayLayout = openWayLayout;
    this.openWayText = openWayText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleDeviceBluetoothCardOpenWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleDeviceBluetoothCardOpenWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; parent only
    // shapes its layout params.
    View root = inflater.inflate(LayoutIds.device_module_device_bluetooth_card_open_way, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleDeviceBluetoothCardOpenWayBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves the block through a break, skipping the return below.
    missingId: {
      id = ViewIds.open_way_layout;
      LinearLayout openWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (openWayLayout == null) {
        break missingId;
      }

      id = ViewIds.open_way_text;
      TextView openWayText = ViewBindings.findChildViewById(rootView, id);
      if (openWayText == null) {
        break missingId;
      }

      // Example: with open_way_layout and open_way_text present but title_bar absent, id is
      // ViewIds.title_bar at the break and the message names title_bar's resource.
      id = ViewIds.title_bar;
      CommonTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DeviceModuleDeviceBluetoothCardOpenWayBinding((LinearLayout) rootView,
          openWayLayout, openWayText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
