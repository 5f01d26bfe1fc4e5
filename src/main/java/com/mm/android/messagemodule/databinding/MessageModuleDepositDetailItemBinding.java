/*
 * Holds typed references to the views of the message_module_deposit_detail_item layout: a
 * LinearLayout root with two text views, two image views, a plain View and an error text view.
 * Callers either use inflate, which always finishes by calling bind, or pass an already inflated
 * root straight to bind. bind finds each required child by ID in a fixed order and builds the
 * holder only when all six are present; otherwise it throws, naming the first ID it could not
 * find.
 */
package com.mm.android.messagemodule.databinding;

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
import app.resources.LayoutResources;

public final class MessageModuleDepositDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView depositDeviceName;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceSn;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvErrorMsg;

  private MessageModuleDepositDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView depositDeviceName, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceSn, @NonNull ImageView ivRightIcon, @NonNull View line,
      @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.depositDeviceName = depositDeviceName;
    this.deviceIcon = deviceIcon;
    this.deviceSn = deviceSn;
    this.ivRightIcon = ivRightIcon;
    this.line = line;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageModuleDepositDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout attributes. attachToRoot stays false so that the inflater returns the new root rather
    // than the parent, which means the root itself is what gets bound. Attaching is then done
    // explicitly below.
    View root = inflater.inflate(LayoutResources.message_module_deposit_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageModuleDepositDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching. When a lookup returns null and breaks out of
    // this labelled block, id therefore still names the missing view. Lookups after the first
    // failure never run.
    missingId: {
      id = ViewIds.deposit_device_name;
      TextView depositDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (depositDeviceName == null) {
        break missingId;
      }

      id = ViewIds.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = ViewIds.device_sn;
      TextView deviceSn = ViewBindings.findChildViewById(rootView, id);
      if (deviceSn == null) {
        break missingId;
      }

      id = ViewIds.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new MessageModuleDepositDetailItemBinding((LinearLayout) rootView, depositDeviceName,
          deviceIcon, deviceSn, ivRightIcon, line, tvErrorMsg);
    }
    // Example: if every view except tv_error_msg is found, id holds IdRes2.tv_error_msg.
    // getResourceName turns that into its full package:id/entry name, and the exception message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
