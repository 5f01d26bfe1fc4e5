/*
 * Binds the activity_arc_network_setting_wifi_edit layout: a LinearLayout root with title,
 * wifi name and wifi pwd, reached as typed fields (title wrapped in its own binding). inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityArcNetworkSettingWifiEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot. bind casts the view it is given to
   * LinearLayout, so a root of any other class throws a ClassCastException before an instance
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included title in its own binding rather than as a raw View, so callers reach the
   * title's children through that nested object.
   */
  @NonNull
  public final AlarmgatewayModuleTitleBinding title;

  @NonNull
  public final TextView wifiName;

  @NonNull
  public final ClearPasswordEditText wifiPwd;

  /**
   * Private, so bind is the only way to build an instance, and each field it receives comes from a
   * lookup that has already returned non-null.
   */
  private ActivityArcNetworkSettingWifiEditBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmgatewayModuleTitleBinding title,
      @NonNull TextView wifiName,
      @NonNull ClearPasswordEditText wifiPwd) {
    this.rootView = rootView;
    this.title = title;
    this.wifiName = wifiName;
    this.wifiPwd = wifiPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcNetworkSettingWifiEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcNetworkSettingWifiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root; attaching is then done by hand. When attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_arc_network_setting_wifi_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcNetworkSettingWifiEditBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when any check breaks out of this labelled block, id
    // still names the view that was not found.
    missingId: {
      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before wifi_name is looked up, so a view missing inside the title is
      // reported by that bind before a later miss in this layout could be.
      AlarmgatewayModuleTitleBinding binding_title = AlarmgatewayModuleTitleBinding.bind(title);

      id = ViewIds.wifi_name;
      TextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      id = ViewIds.wifi_pwd;
      // The lookup is generic: if the view under wifi_pwd exists but is not a
      // ClassCastException-compatible ClearPasswordEditText, the assignment throws a
      // ClassCastException rather than reaching the missing-id branch.
      ClearPasswordEditText wifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (wifiPwd == null) {
        break missingId;
      }

      return new ActivityArcNetworkSettingWifiEditBinding((LinearLayout) rootView, binding_title,
          wifiName, wifiPwd);
    }
    // Reached only through a break. getResourceName turns the int into a qualified name such as
    // package:id/wifi_name for the message, and itself throws Resources.NotFoundException if the
    // id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
