/*
 * Binds the smb_add_device_search_hot_device_view layout: a LinearLayout root with rv hot
 * device, reached as typed fields. inflate creates the tree from the layout resource and hands
 * the root to bind; bind looks each view up by id and throws naming the first one that is
 * absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class SmbAddDeviceSearchHotDeviceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHotDevice;

  private SmbAddDeviceSearchHotDeviceViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHotDevice) {
    this.rootView = rootView;
    this.rvHotDevice = rvHotDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceSearchHotDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceSearchHotDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.smb_add_device_search_hot_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceSearchHotDeviceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rv_hot_device;
      RecyclerView rvHotDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvHotDevice == null) {
        break missingId;
      }

      return new SmbAddDeviceSearchHotDeviceViewBinding((LinearLayout) rootView, rvHotDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
