/*
 * Binds the activity_arc_status layout: a LinearLayout root with battery supply icon, battery
 * view, cellular signal view, cellular state view, content layout and 13 more views, reached
 * as typed fields. inflate creates the tree from the layout resource and hands the root to
 * bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;
import com.ralrevel.add_device.ui.view.AddDeviceCommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityArcStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a root of another class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * batterySupplyIcon, deviceIcon, plugSupplyIcon, sim1Icon and sim2Icon are all ImageView. They
   * are matched to their views only by the ids used in bind.
   */
  @NonNull
  public final ImageView batterySupplyIcon;

  /**
   * Nine of the fields share the DHBasicTextView type. A cast cannot catch a view being bound to
   * the wrong field among them; only the id decides which view lands where.
   */
  @NonNull
  public final DHBasicTextView batteryView;

  @NonNull
  public final DHBasicTextView cellularSignalView;

  @NonNull
  public final DHBasicTextView cellularStateView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final DHBasicTextView ethStateView;

  @NonNull
  public final ImageView plugSupplyIcon;

  @NonNull
  public final ImageView sim1Icon;

  @NonNull
  public final ImageView sim2Icon;

  @NonNull
  public final LinearLayout simLayout;

  @NonNull
  public final DHBasicTextView simPinView;

  @NonNull
  public final DHBasicTextView tamperView;

  /**
   * Unlike the sibling bindings that wrap their title in a nested binding, this title is the
   * CommonTitle widget itself, found and cast directly.
   */
  @NonNull
  public final CommonTitle titleBar;

  /**
   * Typed as plain View, so any view class under upgrade_view passes the cast; only its absence
   * can fail here.
   */
  @NonNull
  public final View upgradeView;

  @NonNull
  public final DHBasicTextView versionView;

  @NonNull
  public final DHBasicTextView wifiSignalView;

  @NonNull
  public final DHBasicTextView wifiStateView;

  /**
   * Takes the root plus 18 views, all non-null by construction. Only bind calls it, after every
   * lookup has succeeded.
   */
  private ActivityArcStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView batterySupplyIcon,
      @NonNull DHBasicTextView batteryView,
      @NonNull DHBasicTextView cellularSignalView,
      @NonNull DHBasicTextView cellularStateView,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView deviceIcon,
      @NonNull DHBasicTextView ethStateView,
      @NonNull ImageView plugSupplyIcon,
      @NonNull ImageView sim1Icon,
      @NonNull ImageView sim2Icon,
      @NonNull LinearLayout simLayout,
      @NonNull DHBasicTextView simPinView,
      @NonNull DHBasicTextView tamperView,
      @NonNull CommonTitle titleBar,
      @NonNull View upgradeView,
      @NonNull DHBasicTextView versionView,
      @NonNull DHBasicTextView wifiSignalView,
      @NonNull DHBasicTextView wifiStateView) {
    this.rootView = rootView;
    this.batterySupplyIcon = batterySupplyIcon;
    this.batteryView = batteryView;
    this.cellularSignalView = cellularSignalView;
    this.cellularStateView = cellularStateView;
    this.contentLayout = contentLayout;
    this.deviceIcon = deviceIcon;
    this.ethStateView = ethStateView;
    this.plugSupplyIcon = plugSupplyIcon;
    this.sim1Icon = sim1Icon;
    this.sim2Icon = sim2Icon;
    this.simLayout = simLayout;
    this.simPinView = simPinView;
    this.tamperView = tamperView;
    this.titleBar = titleBar;
    this.upgradeView = upgradeView;
    this.versionView = versionView;
    this.wifiSignalView = wifiSignalView;
    this.wifiStateView = wifiStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not applied and the view
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the View handed to bind is the layout's own root rather than
    // the parent. Any attaching is done by the next lines.
    View root = inflater.inflate(LayoutIds.activity_arc_status, parent, false);
    // parent must be non-null when attachToParent is true; a null parent here throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcStatusBinding bind(@NonNull View rootView) {
    int id;
    // All 18 lookups run inside this labelled block in a fixed order. The first null exits it, so
    // when several views are absent, only the earliest in this order is reported.
    missingId: {
      id = ViewIds.battery_supply_icon;
      // Searches the views under rootView and returns null for no match. The assignment casts the
      // result to ImageView and throws a ClassCastException if the view is of another class.
      ImageView batterySupplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (batterySupplyIcon == null) {
        break missingId;
      }

      id = ViewIds.battery_view;
      DHBasicTextView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = ViewIds.cellular_signal_view;
      DHBasicTextView cellularSignalView = ViewBindings.findChildViewById(rootView, id);
      if (cellularSignalView == null) {
        break missingId;
      }

      id = ViewIds.cellular_state_view;
      DHBasicTextView cellularStateView = ViewBindings.findChildViewById(rootView, id);
      if (cellularStateView == null) {
        break missingId;
      }

      // This id is spelled contentLayout rather than in the snake case used by the other ids, so
      // an error message for it ends in id/contentLayout.
      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = ViewIds.eth_state_view;
      DHBasicTextView ethStateView = ViewBindings.findChildViewById(rootView, id);
      if (ethStateView == null) {
        break missingId;
      }

      id = ViewIds.plug_supply_icon;
      ImageView plugSupplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (plugSupplyIcon == null) {
        break missingId;
      }

      id = ViewIds.sim1_icon;
      ImageView sim1Icon = ViewBindings.findChildViewById(rootView, id);
      if (sim1Icon == null) {
        break missingId;
      }

      id = ViewIds.sim2_icon;
      ImageView sim2Icon = ViewBindings.findChildViewById(rootView, id);
      if (sim2Icon == null) {
        break missingId;
      }

      id = ViewIds.sim_layout;
      LinearLayout simLayout = ViewBindings.findChildViewById(rootView, id);
      if (simLayout == null) {
        break missingId;
      }

      id = ViewIds.sim_pin_view;
      DHBasicTextView simPinView = ViewBindings.findChildViewById(rootView, id);
      if (simPinView == null) {
        break missingId;
      }

      id = ViewIds.tamper_view;
      DHBasicTextView tamperView = ViewBindings.findChildViewById(rootView, id);
      if (tamperView == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      // Found and cast straight to CommonTitle. A nested binding is not involved, so no inner
      // views of the title are checked here.
      CommonTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.upgrade_view;
      // The only lookup with a plain View target, so it cannot fail on type, only on absence.
      View upgradeView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeView == null) {
        break missingId;
      }

      id = ViewIds.version_view;
      DHBasicTextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      id = ViewIds.wifi_signal_view;
      DHBasicTextView wifiSignalView = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalView == null) {
        break missingId;
      }

      id = ViewIds.wifi_state_view;
      DHBasicTextView wifiStateView = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Since many neighbours share a
      // type, swapping two of them, such as wifiSignalView and wifiStateView, would still compile
      // but bind each field to the other view.
      return new ActivityArcStatusBinding((LinearLayout) rootView, batterySupplyIcon, batteryView,
          cellularSignalView, cellularStateView, contentLayout, deviceIcon, ethStateView,
          plugSupplyIcon, sim1Icon, sim2Icon, simLayout, simPinView, tamperView, titleBar,
          upgradeView, versionView, wifiSignalView, wifiStateView);
    }
    // Reached only by a break. getResourceName converts the failing int to its qualified name, for
    // example package:id/sim_pin_view, and throws Resources.NotFoundException if the id has no
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
