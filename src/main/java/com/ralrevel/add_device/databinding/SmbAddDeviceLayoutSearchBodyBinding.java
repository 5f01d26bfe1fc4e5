/*
 * Binds the smb_add_device_layout_search_body layout: a LinearLayout root with btn login,
 * layout hot device, layout not login, layout other add way, layout search content and 3 more
 * views, reached as typed fields (layout hot device, layout other add way, layout search no
 * permission, layout searching device wrapped in their own bindings). inflate creates the tree
 * from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Built only by bind through the private constructor; the four included layouts are held as their
 * own bindings, so their children are reached through those objects rather than by searching this
 * tree again.
 */
public final class SmbAddDeviceLayoutSearchBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Holding the nested binding instead of the raw view lets callers go straight to the included
   * layout's RecyclerView via layoutHotDevice.rvHotDevice.
   */
  @NonNull
  public final SmbAddDeviceSearchHotDeviceViewBinding layoutHotDevice;

  @NonNull
  public final LinearLayout layoutNotLogin;

  @NonNull
  public final LayoutOtherAddWayBinding layoutOtherAddWay;

  @NonNull
  public final ConstraintLayout layoutSearchContent;

  @NonNull
  public final SmbAddDeviceSearchNoPermissionViewBinding layoutSearchNoPermission;

  @NonNull
  public final SmbAddDeviceSearchDeviceBinding layoutSearchingDevice;

  @NonNull
  public final TextView noPermissionTips;

  private SmbAddDeviceLayoutSearchBodyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogin,
      @NonNull SmbAddDeviceSearchHotDeviceViewBinding layoutHotDevice,
      @NonNull LinearLayout layoutNotLogin,
      @NonNull LayoutOtherAddWayBinding layoutOtherAddWay,
      @NonNull ConstraintLayout layoutSearchContent,
      @NonNull SmbAddDeviceSearchNoPermissionViewBinding layoutSearchNoPermission,
      @NonNull SmbAddDeviceSearchDeviceBinding layoutSearchingDevice,
      @NonNull TextView noPermissionTips) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.layoutHotDevice = layoutHotDevice;
    this.layoutNotLogin = layoutNotLogin;
    this.layoutOtherAddWay = layoutOtherAddWay;
    this.layoutSearchContent = layoutSearchContent;
    this.layoutSearchNoPermission = layoutSearchNoPermission;
    this.layoutSearchingDevice = layoutSearchingDevice;
    this.noPermissionTips = noPermissionTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceLayoutSearchBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root carries no parent
    // layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceLayoutSearchBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout's root rather than the
    // parent; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.smb_add_device_layout_search_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceLayoutSearchBodyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view this method could not
    // find, which the code after the block turns into the message.
    missingId: {
      id = ViewIds.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.layout_hot_device;
      // An included layout is looked up as a plain View because only its id is checked here; the
      // nested binding's bind decides what class its root must be.
      View layoutHotDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotDevice == null) {
        break missingId;
      }
      // The nested bind runs at once and throws its own exception for a missing child, so a fault
      // inside the include surfaces before any later lookup; if rv_hot_device is missing inside it
      // and no_permission_tips is missing here, the message names rv_hot_device.
      SmbAddDeviceSearchHotDeviceViewBinding binding_layoutHotDevice = SmbAddDeviceSearchHotDeviceViewBinding.bind(layoutHotDevice);

      id = ViewIds.layout_not_login;
      LinearLayout layoutNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotLogin == null) {
        break missingId;
      }

      id = ViewIds.layout_other_add_way;
      View layoutOtherAddWay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherAddWay == null) {
        break missingId;
      }
      // Called in the same way, so any check LayoutOtherAddWayBinding.bind makes happens before
      // layout_search_content is looked up.
      LayoutOtherAddWayBinding binding_layoutOtherAddWay = LayoutOtherAddWayBinding.bind(layoutOtherAddWay);

      id = ViewIds.layout_search_content;
      ConstraintLayout layoutSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContent == null) {
        break missingId;
      }

      id = ViewIds.layout_search_no_permission;
      View layoutSearchNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchNoPermission == null) {
        break missingId;
      }
      // This nested bind casts the included view to ConstraintLayout and requires btn_permission
      // inside it, so a wrong root class raises ClassCastException from there.
      SmbAddDeviceSearchNoPermissionViewBinding binding_layoutSearchNoPermission = SmbAddDeviceSearchNoPermissionViewBinding.bind(layoutSearchNoPermission);

      id = ViewIds.layout_searching_device;
      View layoutSearchingDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchingDevice == null) {
        break missingId;
      }
      // This nested bind casts to LinearLayout and requires five children of its own, so it is the
      // strictest of the four included checks.
      SmbAddDeviceSearchDeviceBinding binding_layoutSearchingDevice = SmbAddDeviceSearchDeviceBinding.bind(layoutSearchingDevice);

      id = ViewIds.no_permission_tips;
      TextView noPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; nested bindings are passed in
      // place of their raw views.
      return new SmbAddDeviceLayoutSearchBodyBinding((LinearLayout) rootView, btnLogin,
          binding_layoutHotDevice, layoutNotLogin, binding_layoutOtherAddWay, layoutSearchContent,
          binding_layoutSearchNoPermission, binding_layoutSearchingDevice, noPermissionTips);
    }
    // Reached only through a break, which happens only for views looked up directly in this
    // method; failures inside nested binds throw from those methods and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
