/*
 * Binds the activity_arc_network_setting layout: a LinearLayout root with cellular item,
 * title, wired item and wireless item, reached as typed fields. inflate creates the tree from
 * the layout resource and hands the root to bind; bind looks each view up by id and throws
 * naming the first one that is absent.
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

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds four views of the activity_arc_network_setting tree, three LinearLayout rows and one
 * CommonTitle, found in bind and kept as final fields.
 */
public final class ActivityArcNetworkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cellularItem, wiredItem and wirelessItem are all LinearLayout, so a layout that swaps two of
   * these ids still binds without error.
   */
  @NonNull
  public final LinearLayout cellularItem;

  @NonNull
  public final CommonTitle title;

  @NonNull
  public final LinearLayout wiredItem;

  @NonNull
  public final LinearLayout wirelessItem;

  /**
   * Takes views that bind has already checked for null; it does no checks itself.
   */
  private ActivityArcNetworkSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellularItem,
      @NonNull CommonTitle title,
      @NonNull LinearLayout wiredItem,
      @NonNull LinearLayout wirelessItem) {
    this.rootView = rootView;
    this.cellularItem = cellularItem;
    this.title = title;
    this.wiredItem = wiredItem;
    this.wirelessItem = wirelessItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcNetworkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource fixes which tree is inflated; bind then relies on that tree holding all
    // four ids below the root.
    View root = inflater.inflate(LayoutIds.activity_arc_network_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcNetworkSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break at any of the four checks leaves the right
    // id for the message.
    missingId: {
      id = ViewIds.cellular_item;
      LinearLayout cellularItem = ViewBindings.findChildViewById(rootView, id);
      if (cellularItem == null) {
        break missingId;
      }

      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.wired_item;
      LinearLayout wiredItem = ViewBindings.findChildViewById(rootView, id);
      if (wiredItem == null) {
        break missingId;
      }

      id = ViewIds.wireless_item;
      LinearLayout wirelessItem = ViewBindings.findChildViewById(rootView, id);
      if (wirelessItem == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; cellularItem, wiredItem and
      // wirelessItem share a type, so swapping two of them would still compile.
      return new ActivityArcNetworkSettingBinding((LinearLayout) rootView, cellularItem, title,
          wiredItem, wirelessItem);
    }
    // If wired_item is missing, for example, the message is the prefix followed by that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
