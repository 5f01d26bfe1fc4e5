/*
 * Binds the smb_add_device_common_title layout: an SmbAddTitleView root with no child views of its
 * own, reached as typed fields. inflate creates the tree from the layout resource and hands
 * the root to bind; bind looks each view up by id and throws naming the first one that is
 * absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res5.LayoutIds;
import com.ralrevel.add_device.ui.view.SmbAddTitleView;

public final class SmbAddDeviceCommonTitleBinding implements ViewBinding {
  @NonNull
  private final SmbAddTitleView rootView;

  private SmbAddDeviceCommonTitleBinding(@NonNull SmbAddTitleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SmbAddTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.smb_add_device_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceCommonTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SmbAddDeviceCommonTitleBinding((SmbAddTitleView) rootView);
  }
}
