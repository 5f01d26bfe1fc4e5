/*
 * Binds the activity_share_device_home_layout layout: a LinearLayout root with account input,
 * btn share, channel select layout, fragment device detail, permission layout and 2 more
 * views, reached as typed fields (permission layout wrapped in its own binding). inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.devicemodule.devicemanager_phone.widget.DeviceShareInputLayout;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds one inflated activity_share_device_home_layout tree. The constructor is private, so bind
 * is the only way to get an instance, and each view field is final and non-null once built.
 */
public final class ActivityShareDeviceHomeLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceShareInputLayout accountInput;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout channelSelectLayout;

  @NonNull
  public final View fragmentDeviceDetail;

  /**
   * The included permission layout is wrapped in its own binding rather than kept as a bare View,
   * so its children are reached through this object's fields.
   */
  @NonNull
  public final IncludePermissionListLayoutBinding permissionLayout;

  /**
   * rootLayout is found by id like the other children; it is not taken from rootView, which is the
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvChannelCount;

  private ActivityShareDeviceHomeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceShareInputLayout accountInput,
      @NonNull Button btnShare,
      @NonNull LinearLayout channelSelectLayout,
      @NonNull View fragmentDeviceDetail,
      @NonNull IncludePermissionListLayoutBinding permissionLayout,
      @NonNull LinearLayout rootLayout,
      @NonNull TextView tvChannelCount) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.btnShare = btnShare;
    this.channelSelectLayout = channelSelectLayout;
    this.fragmentDeviceDetail = fragmentDeviceDetail;
    this.permissionLayout = permissionLayout;
    this.rootLayout = rootLayout;
    this.tvChannelCount = tvChannelCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDeviceHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters are not resolved against any container;
    // whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDeviceHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with true it would return the parent instead
    // of the new root, and bind would then search and cast the wrong view. The parent is still
    // passed so the root gets layout parameters that suit it.
    View root = inflater.inflate(LayoutIds.activity_share_device_home_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDeviceHomeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing the result. A null result breaks out of this
    // block to the error path with that id still set, and every lookup after the first missing one
    // is skipped.
    missingId: {
      id = ViewIds.account_input;
      // The generic lookup takes its type from this assignment, so a view under account_input that
      // is not a DeviceShareInputLayout fails with a ClassCastException, not with the missing-view
      // error.
      DeviceShareInputLayout accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = ViewIds.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ViewIds.channel_select_layout;
      LinearLayout channelSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelSelectLayout == null) {
        break missingId;
      }

      id = ViewIds.fragment_device_detail;
      View fragmentDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeviceDetail == null) {
        break missingId;
      }

      id = ViewIds.permission_layout;
      View permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }
      // The included layout is bound at once, so any exception from that bind propagates before
      // root_layout and tv_channel_count are looked up.
      IncludePermissionListLayoutBinding binding_permissionLayout = IncludePermissionListLayoutBinding.bind(permissionLayout);

      id = ViewIds.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_channel_count;
      TextView tvChannelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelCount == null) {
        break missingId;
      }

      // This is reached only when all seven views were found. The cast still requires the root
      // itself to be a LinearLayout.
      return new ActivityShareDeviceHomeLayoutBinding((LinearLayout) rootView, accountInput,
          btnShare, channelSelectLayout, fragmentDeviceDetail, binding_permissionLayout, rootLayout,
          tvChannelCount);
    }
    // Turns the id into its full resource name, for example <package>:id/btn_share when the Share
    // button is absent, and puts it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
