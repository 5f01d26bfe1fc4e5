/*
 * Binds the smb_add_device_bluetooth_tips_bottom_dialog_fragment layout: a LinearLayout root
 * with iv close, tv need bluetooth, tv permission tip and tv setting, reached as typed fields.
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives callers direct typed references to the layout's views, so they make no id lookups of their
 * own. The constructor is private, so every instance comes from bind, after all four child views
 * have been found.
 */
public final class SmbAddDeviceBluetoothTipsBottomDialogFragmentBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the given view to LinearLayout, so a layout
   * whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNeedBluetooth;

  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final TextView tvSetting;

  private SmbAddDeviceBluetoothTipsBottomDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvNeedBluetooth,
      @NonNull TextView tvPermissionTip,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNeedBluetooth = tvNeedBluetooth;
    this.tvPermissionTip = tvPermissionTip;
    this.tvSetting = tvSetting;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceBluetoothTipsBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from the root's own layout_
    // attributes. Use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceBluetoothTipsBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the inflated root rather than the parent.
    // The parent is still passed so the root's layout params are built against it.
    View root = inflater.inflate(LayoutIds.smb_add_device_bluetooth_tips_bottom_dialog_fragment, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceBluetoothTipsBottomDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view. Lookups run in field order, so when several views are absent only the first one
    // checked is reported.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_need_bluetooth;
      TextView tvNeedBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedBluetooth == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_tip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      id = ViewIds.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new SmbAddDeviceBluetoothTipsBottomDialogFragmentBinding((LinearLayout) rootView,
          ivClose, tvNeedBluetooth, tvPermissionTip, tvSetting);
    }
    // getResourceName returns package:type/entry, so a missing close icon gives a message ending
    // in ":id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
