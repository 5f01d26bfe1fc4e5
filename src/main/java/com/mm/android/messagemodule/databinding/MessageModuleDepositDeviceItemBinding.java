/*
 * Wraps the message_module_deposit_device_item layout, whose ConstraintLayout root must contain an
 * AppCompatTextView and an AppCompatImageView. inflate creates the tree and always hands it to
 * bind. bind resolves both children by ID and returns a holder only when both exist, so every
 * public field of a returned instance is non-null.
 */
package com.mm.android.messagemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public final class MessageModuleDepositDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView depositDeviceName;

  @NonNull
  public final AppCompatImageView deviceIcon;

  private MessageModuleDepositDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView depositDeviceName, @NonNull AppCompatImageView deviceIcon) {
    this.rootView = rootView;
    this.depositDeviceName = depositDeviceName;
    this.deviceIcon = deviceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageModuleDepositDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself. The parent argument
    // still supplies layout params, and the conditional addView below does the attaching.
    View root = inflater.inflate(LayoutResources.message_module_deposit_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageModuleDepositDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves the ID of the missing
    // child in id. The second lookup only runs once the first has succeeded.
    missingId: {
      id = ViewIds.deposit_device_name;
      AppCompatTextView depositDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (depositDeviceName == null) {
        break missingId;
      }

      id = ViewIds.device_icon;
      AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      // The unchecked cast needs the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new MessageModuleDepositDeviceItemBinding((ConstraintLayout) rootView, depositDeviceName,
          deviceIcon);
    }
    // Example: with deposit_device_name present but device_icon absent, id holds
    // IdRes2.device_icon, and the message names that resource in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
