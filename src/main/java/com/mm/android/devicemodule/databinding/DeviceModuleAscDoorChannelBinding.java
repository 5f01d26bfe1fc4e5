/*
 * Binds the device_module_asc_door_channel layout: a LinearLayout root with count text, empty
 * layout and refresh layout, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Instances exist only after bind has found all three views, since the constructor is private and
 * bind is its only caller.
 */
public final class DeviceModuleAscDoorChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final PullToRefreshListView refreshLayout;

  /**
   * Stores the references as given; the null checks are done by bind before this runs.
   */
  private DeviceModuleAscDoorChannelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText,
      @NonNull LinearLayout emptyLayout,
      @NonNull PullToRefreshListView refreshLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleAscDoorChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, leaving the caller to add getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleAscDoorChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is passed only so the inflater can build layout params; addView below
    // does the attaching and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.device_module_asc_door_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleAscDoorChannelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order count_text, empty_layout, refresh_layout, and the first null stops
    // the chain, so later views are never searched for.
    missingId: {
      id = ViewIds.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      PullToRefreshListView refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here after all lookups succeed.
      return new DeviceModuleAscDoorChannelBinding((LinearLayout) rootView, countText, emptyLayout,
          refreshLayout);
    }
    // getResourceName maps the numeric id back to its resource name, such as the name of
    // refresh_layout when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
