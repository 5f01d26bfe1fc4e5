/*
 * Binds a layout made of a title bar and a single RecyclerView. inflate builds the tree and bind
 * looks up both children, wrapping the title in its own binding. The class sets no adapter or
 * layout manager on the list, so the caller must configure it. A missing child throws a
 * NullPointerException naming it, so an instance never has null fields.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.AddDeviceViewIds;
import app.res5.LayoutIds;

public final class SmbAddDeviceNetworkSetupMethodChooseActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final RecyclerView rvNetworkSetupMethods;

  private SmbAddDeviceNetworkSetupMethodChooseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle,
      @NonNull RecyclerView rvNetworkSetupMethods) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.rvNetworkSetupMethods = rvNetworkSetupMethods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceNetworkSetupMethodChooseActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceNetworkSetupMethodChooseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflate time; when requested it is done once, by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.smb_add_device_network_setup_method_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceNetworkSetupMethodChooseActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = AddDeviceViewIds.common_title;
      // The title is checked first, so when both children are missing the message names
      // common_title.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.rv_network_setup_methods;
      // The assignment casts the result to RecyclerView; a view of another class under this id
      // would throw ClassCastException instead of the missing-view error.
      RecyclerView rvNetworkSetupMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvNetworkSetupMethods == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new SmbAddDeviceNetworkSetupMethodChooseActivityBinding((ConstraintLayout) rootView,
          binding_commonTitle, rvNetworkSetupMethods);
    }
    // id still holds the lookup that failed, so its resource name identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
