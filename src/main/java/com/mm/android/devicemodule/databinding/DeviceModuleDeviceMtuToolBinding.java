/*
 * Binds the device_module_device_mtu_tool layout: a LinearLayout root with mtu edit and mtu
 * text, reached as typed fields. inflate creates the tree from the layout resource and hands
 * the root to bind; bind looks each view up by id and throws naming the first one that is
 * absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class DeviceModuleDeviceMtuToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mtuEdit;

  @NonNull
  public final TextView mtuText;

  private DeviceModuleDeviceMtuToolBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mtuEdit,
      @NonNull TextView mtuText) {
    this.rootView = rootView;
    this.mtuEdit = mtuEdit;
    this.mtuText = mtuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleDeviceMtuToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleDeviceMtuToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.device_module_device_mtu_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleDeviceMtuToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.mtu_edit;
      EditText mtuEdit = ViewBindings.findChildViewById(rootView, id);
      if (mtuEdit == null) {
        break missingId;
      }

      id = ViewIds.mtu_text;
      TextView mtuText = ViewBindings.findChildViewById(rootView, id);
      if (mtuText == null) {
        break missingId;
      }

      return new DeviceModuleDeviceMtuToolBinding((LinearLayout) rootView, mtuEdit, mtuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
