/*
 * Binds the smb_add_device_switch_wifi_activity layout: the connected part with the Wi-Fi name
 * and its change button, the part asking to turn Wi-Fi on, and the bottom button (close). inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view up
 * by id and throws naming the first one that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the five views found by bind, so screens reach them through these fields instead of
 * looking each one up again; the root is kept private and exposed only through getRoot.
 */
public final class SmbAddDeviceSwitchWifiActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final LinearLayout connect;

  @NonNull
  public final LinearLayout dragWifi;

  @NonNull
  public final AppCompatTextView wifiName;

  private SmbAddDeviceSwitchWifiActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView close,
      @NonNull LinearLayout connect, @NonNull LinearLayout dragWifi,
      @NonNull AppCompatTextView wifiName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.connect = connect;
    this.dragWifi = dragWifi;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceSwitchWifiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout's root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceSwitchWifiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to the parent below when
    // attachToParent is set, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.smb_add_device_switch_wifi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceSwitchWifiActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was not found; the lookup order decides which one is reported, e.g. with both
    // close and wifi_name absent, the message names close.
    missingId: {
      id = ViewIds.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = ViewIds.close;
      AppCompatTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = ViewIds.connect;
      LinearLayout connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }
      id = ViewIds.drag_wifi;
      LinearLayout dragWifi = ViewBindings.findChildViewById(rootView, id);
      if (dragWifi == null) {
        break missingId;
      }
      id = ViewIds.wifi_name;
      AppCompatTextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }
      // The root is cast only after all five views were found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new SmbAddDeviceSwitchWifiActivityBinding((LinearLayout) rootView, btnConfirm, close,
          connect, dragWifi, wifiName);
    }
    // The full resource name of the id is used only to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
