/*
 * Binds the activity_device_channel_share_detail layout: a LinearLayout root with layout share
 * device permission list, title bar and tv channel name, reached as typed fields (layout share
 * device permission list wrapped in its own binding). inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.messagemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.databinding.LayoutShareDetailPermissionListBinding;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the three views that bind found in one activity_device_channel_share_detail tree; all are
 * final and set only by the private constructor.
 */
public final class ActivityDeviceChannelShareDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutShareDetailPermissionListBinding layoutShareDevicePermissionList;

  /**
   * A CommonTitle found by id and kept as that class, not wrapped in its own binding as the
   * permission list is.
   */
  @NonNull
  public final CommonTitle titleBar;

  @NonNull
  public final AppCompatTextView tvChannelName;

  private ActivityDeviceChannelShareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShareDetailPermissionListBinding layoutShareDevicePermissionList,
      @NonNull CommonTitle titleBar,
      @NonNull AppCompatTextView tvChannelName) {
    this.rootView = rootView;
    this.layoutShareDevicePermissionList = layoutShareDevicePermissionList;
    this.titleBar = titleBar;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceChannelShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceChannelShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind receives the layout's root rather than
    // parent; the attach is done just after.
    View root = inflater.inflate(LayoutIds.activity_device_channel_share_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceChannelShareDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.layout_share_device_permission_list;
      View layoutShareDevicePermissionList = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareDevicePermissionList == null) {
        break missingId;
      }
      // This nested bind runs before title_bar is looked up, so a view missing inside the
      // permission list is reported by that binding's own exception first.
      LayoutShareDetailPermissionListBinding binding_layoutShareDevicePermissionList = LayoutShareDetailPermissionListBinding.bind(layoutShareDevicePermissionList);

      id = ViewIds.title_bar;
      CommonTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_channel_name;
      // A view of another class under this id fails with ClassCastException at this assignment,
      // not with the missing-view error.
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout, even when all three children were found.
      return new ActivityDeviceChannelShareDetailBinding((LinearLayout) rootView,
          binding_layoutShareDevicePermissionList, titleBar, tvChannelName);
    }
    // id still holds the lookup that failed; for example, a missing title_bar gives a message
    // ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
