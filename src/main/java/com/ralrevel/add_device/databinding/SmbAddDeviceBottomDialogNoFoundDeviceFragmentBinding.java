/*
 * Binds the smb_add_device_bottom_dialog_no_found_device_fragment layout: a LinearLayout root
 * with btn close, reached as typed fields. inflate creates the tree from the layout resource
 * and hands the root to bind; bind looks each view up by id and throws naming the first one
 * that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class SmbAddDeviceBottomDialogNoFoundDeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  private SmbAddDeviceBottomDialogNoFoundDeviceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceBottomDialogNoFoundDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceBottomDialogNoFoundDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.smb_add_device_bottom_dialog_no_found_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceBottomDialogNoFoundDeviceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new SmbAddDeviceBottomDialogNoFoundDeviceFragmentBinding((LinearLayout) rootView,
          btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
