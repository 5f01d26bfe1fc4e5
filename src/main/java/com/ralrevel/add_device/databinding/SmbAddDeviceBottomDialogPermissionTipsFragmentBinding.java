/*
 * Binds the smb_add_device_bottom_dialog_permission_tips_fragment layout: a LinearLayout root
 * with iv close, tv ble tip, tv bluetooth action, tv location action, tv wifi action and tv
 * wifi tip, reached as typed fields. inflate creates the tree from the layout resource and
 * hands the root to bind; bind looks each view up by id and throws naming the first one that
 * is absent.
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
 * Typed view holder for the permission tips layout. It keeps the root and six required child
 * views, all final and set once in the constructor.
 */
public final class SmbAddDeviceBottomDialogPermissionTipsFragmentBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is cast to LinearLayout only after all six children are
   * found, so a wrong root class surfaces as ClassCastException at the final step of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBleTip;

  @NonNull
  public final TextView tvBluetoothAction;

  @NonNull
  public final TextView tvLocationAction;

  @NonNull
  public final TextView tvWifiAction;

  @NonNull
  public final TextView tvWifiTip;

  /**
   * Only bind calls this, and only with views it has already checked for null, so every field of a
   * built instance is non-null.
   */
  private SmbAddDeviceBottomDialogPermissionTipsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvBleTip,
      @NonNull TextView tvBluetoothAction,
      @NonNull TextView tvLocationAction,
      @NonNull TextView tvWifiAction,
      @NonNull TextView tvWifiTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBleTip = tvBleTip;
    this.tvBluetoothAction = tvBluetoothAction;
    this.tvLocationAction = tvLocationAction;
    this.tvWifiAction = tvWifiAction;
    this.tvWifiTip = tvWifiTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceBottomDialogPermissionTipsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root then gets no layout params from its XML
    // layout_ attributes until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceBottomDialogPermissionTipsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root, which bind needs. The parent
    // only supplies layout params.
    View root = inflater.inflate(LayoutIds.smb_add_device_bottom_dialog_permission_tips_fragment, parent, false);
    // This is where the root is attached, and it only happens here. A null parent with
    // attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceBottomDialogPermissionTipsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. The return
    // inside it is the only way out on success.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_ble_tip;
      // findChildViewById searches the views under rootView, not rootView itself. The result is
      // cast to TextView on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the break.
      TextView tvBleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBleTip == null) {
        break missingId;
      }

      id = ViewIds.tv_bluetooth_action;
      TextView tvBluetoothAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothAction == null) {
        break missingId;
      }

      id = ViewIds.tv_location_action;
      TextView tvLocationAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAction == null) {
        break missingId;
      }

      id = ViewIds.tv_wifi_action;
      TextView tvWifiAction = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiAction == null) {
        break missingId;
      }

      id = ViewIds.tv_wifi_tip;
      TextView tvWifiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTip == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new SmbAddDeviceBottomDialogPermissionTipsFragmentBinding((LinearLayout) rootView,
          ivClose, tvBleTip, tvBluetoothAction, tvLocationAction, tvWifiAction, tvWifiTip);
    }
    // The message names the missing view's resource, such as "<package>:id/tv_wifi_tip" when only
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
