/*
 * Binds the device_module_device_blue_card_select_open_door_way layout: a LinearLayout root
 * with auto way check, auto way layout, manual way check, manual way layout and title bar,
 * reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Instances hold five required views plus the root and are created only by bind, which checks
 * every view first.
 */
public final class DeviceModuleDeviceBlueCardSelectOpenDoorWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox autoWayCheck;

  @NonNull
  public final LinearLayout autoWayLayout;

  @NonNull
  public final CheckBox manualWayCheck;

  @NonNull
  public final LinearLayout manualWayLayout;

  @NonNull
  public final CommonTitle titleBar;

  /**
   * autoWayCheck and manualWayCheck share the CheckBox type, and autoWayLayout and manualWayLayout
   * share LinearLayout, so the argument order in bind is what keeps each view in its own field.
   */
  private DeviceModuleDeviceBlueCardSelectOpenDoorWayBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox autoWayCheck,
      @NonNull LinearLayout autoWayLayout,
      @NonNull CheckBox manualWayCheck,
      @NonNull LinearLayout manualWayLayout,
      @NonNull CommonTitle titleBar) {
    this.rootView = rootView;
    this.autoWayCheck = autoWayCheck;
    this.autoWayLayout = autoWayLayout;
    this.manualWayCheck = manualWayCheck;
    this.manualWayLayout = manualWayLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleDeviceBlueCardSelectOpenDoorWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleDeviceBlueCardSelectOpenDoorWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the value returned is the layout's own root, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(LayoutIds.device_module_device_blue_card_select_open_door_way, parent, false);
    // Attaches only on request, and then calls addView on parent, which must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleDeviceBlueCardSelectOpenDoorWayBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = ViewIds.auto_way_check;
      CheckBox autoWayCheck = ViewBindings.findChildViewById(rootView, id);
      if (autoWayCheck == null) {
        break missingId;
      }

      // Checked after auto_way_check; if both were missing, only auto_way_check would appear in
      // the message.
      id = ViewIds.auto_way_layout;
      LinearLayout autoWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoWayLayout == null) {
        break missingId;
      }

      id = ViewIds.manual_way_check;
      CheckBox manualWayCheck = ViewBindings.findChildViewById(rootView, id);
      if (manualWayCheck == null) {
        break missingId;
      }

      id = ViewIds.manual_way_layout;
      LinearLayout manualWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualWayLayout == null) {
        break missingId;
      }

      // title_bar is the fifth and last lookup; reaching the return after it means all five views
      // were found.
      id = ViewIds.title_bar;
      CommonTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even though
      // every child lookup passed.
      return new DeviceModuleDeviceBlueCardSelectOpenDoorWayBinding((LinearLayout) rootView,
          autoWayCheck, autoWayLayout, manualWayCheck, manualWayLayout, titleBar);
    }
    // getResourceName gives the id's full resource name, or throws Resources.NotFoundException for
    // an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
