/*
 * Binds the smb_add_device_ip_abnormal_dialog_fragment layout: a LinearLayout root with tv
 * close, tv dhcp and tv high setting, reached as typed fields. inflate creates the tree from
 * the layout resource and hands the root to bind; bind looks each view up by id and throws
 * naming the first one that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Instances come only from bind through this private constructor, so each public field always
 * points at a view that was found under rootView when bind ran.
 */
public final class SmbAddDeviceIpAbnormalDialogFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDhcp;

  @NonNull
  public final TextView tvHighSetting;

  private SmbAddDeviceIpAbnormalDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClose,
      @NonNull TextView tvDhcp,
      @NonNull TextView tvHighSetting) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvDhcp = tvDhcp;
    this.tvHighSetting = tvHighSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceIpAbnormalDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is created without parent layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceIpAbnormalDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent supply layout
    // params while bind still gets the layout's own root rather than the parent; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.smb_add_device_ip_abnormal_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceIpAbnormalDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed;
    // with tv_close present but tv_dhcp absent, the message names tv_dhcp's resource.
    missingId: {
      id = ViewIds.tv_close;
      // The generic return is cast to the declared variable's type, so a view with this id but of
      // another class throws ClassCastException here instead of reaching the null check.
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = ViewIds.tv_dhcp;
      TextView tvDhcp = ViewBindings.findChildViewById(rootView, id);
      if (tvDhcp == null) {
        break missingId;
      }

      id = ViewIds.tv_high_setting;
      TextView tvHighSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvHighSetting == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class fails here
      // with ClassCastException.
      return new SmbAddDeviceIpAbnormalDialogFragmentBinding((LinearLayout) rootView, tvClose,
          tvDhcp, tvHighSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
