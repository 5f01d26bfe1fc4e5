/*
 * Binds the fragment_share_device_success_layout layout: a LinearLayout root with device img
 * bg, iv device, tv device name, tv share channel num and tv share permission, reached as
 * typed fields. inflate creates the tree from the layout resource and hands the root to bind;
 * bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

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
 * Final binding with a private constructor, so bind alone creates it, and only once all five views
 * are found.
 */
public final class FragmentShareDeviceSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under device_img_bg passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View deviceImgBg;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvShareChannelNum;

  @NonNull
  public final TextView tvSharePermission;

  /**
   * Parameters follow field order; the three TextView parameters are adjacent, so swapping two of
   * them would compile and bind the wrong text views.
   */
  private FragmentShareDeviceSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View deviceImgBg,
      @NonNull ImageView ivDevice,
      @NonNull TextView tvDeviceName,
      @NonNull TextView tvShareChannelNum,
      @NonNull TextView tvSharePermission) {
    this.rootView = rootView;
    this.deviceImgBg = deviceImgBg;
    this.ivDevice = ivDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvShareChannelNum = tvShareChannelNum;
    this.tvSharePermission = tvSharePermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentShareDeviceSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareDeviceSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_share_device_success_layout, parent, false);
    // Needs a non-null parent when the flag is true, or addView throws NullPointerException;
    // attaching comes before the lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareDeviceSuccessLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw can name whichever view failed.
    int id;
    missingId: {
      id = ViewIds.device_img_bg;
      // Inferred as View, so this lookup fails only when no view with this id exists beneath
      // rootView.
      View deviceImgBg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImgBg == null) {
        break missingId;
      }

      id = ViewIds.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // The same tv_device_name id is used in the share detail layout, but this search only looks
      // beneath this binding's root.
      id = ViewIds.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = ViewIds.tv_share_channel_num;
      TextView tvShareChannelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareChannelNum == null) {
        break missingId;
      }

      // The last lookup, reached only when the four views before it were all found.
      id = ViewIds.tv_share_permission;
      TextView tvSharePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePermission == null) {
        break missingId;
      }

      // Runs only when all five views were found; the root cast expects the layout's top element
      // to be a LinearLayout.
      return new FragmentShareDeviceSuccessLayoutBinding((LinearLayout) rootView, deviceImgBg,
          ivDevice, tvDeviceName, tvShareChannelNum, tvSharePermission);
    }
    // Example: with the device views present but tv_share_channel_num absent, id holds that
    // constant and the message ends with its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
