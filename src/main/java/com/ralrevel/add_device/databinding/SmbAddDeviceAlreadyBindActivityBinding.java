/*
 * Binds the smb_add_device_already_bind_activity layout: the text naming the account that already
 * holds the device and the action below it. inflate creates the tree from the layout resource and
 * hands the root to bind; bind looks each view up by id and throws naming the first one that is
 * absent.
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

public final class SmbAddDeviceAlreadyBindActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvOtherAccount;

  private SmbAddDeviceAlreadyBindActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvOtherAccount) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvOtherAccount = tvOtherAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceAlreadyBindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceAlreadyBindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.smb_add_device_already_bind_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceAlreadyBindActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_action;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }
      id = ViewIds.tv_other_account;
      AppCompatTextView tvOtherAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAccount == null) {
        break missingId;
      }
      return new SmbAddDeviceAlreadyBindActivityBinding((LinearLayout) rootView, tvAction,
          tvOtherAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
