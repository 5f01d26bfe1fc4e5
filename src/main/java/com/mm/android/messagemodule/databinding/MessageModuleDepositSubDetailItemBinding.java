/*
 * Wraps the message_module_deposit_sub_detail_item layout: a ConstraintLayout root holding an
 * AppCompatTextView and an AppCompatImageView under the same IDs the device item uses. inflate
 * builds the tree and passes it on to bind. bind looks up both children under that root and
 * constructs the holder only if neither is missing, throwing otherwise.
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

public final class MessageModuleDepositSubDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView depositDeviceName;

  @NonNull
  public final AppCompatImageView deviceIcon;

  private MessageModuleDepositSubDetailItemBinding(@NonNull ConstraintLayout rootView,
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
  public static MessageModuleDepositSubDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root instead of the parent. Passing the parent
    // still lets its layout params be created; the conditional addView below attaches the root
    // when asked.
    View root = inflater.inflate(LayoutResources.message_module_deposit_sub_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageModuleDepositSubDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single failure path. Any null lookup breaks out with id still set
    // to the ID just searched for, and control skips the constructor.
    missingId: {
      id = ViewIds.deposit_device_name;
      AppCompatTextView depositDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (depositDeviceName == null) {
        break missingId;
      }

      // Found views must also match the declared type. A view with this ID that is not an
      // AppCompatImageView fails the assignment with ClassCastException rather than counting as
      // missing.
      id = ViewIds.device_icon;
      AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      return new MessageModuleDepositSubDetailItemBinding((ConstraintLayout) rootView,
          depositDeviceName, deviceIcon);
    }
    // Example: a root lacking deposit_device_name stops at the first check, so the message names
    // deposit_device_name and device_icon is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
