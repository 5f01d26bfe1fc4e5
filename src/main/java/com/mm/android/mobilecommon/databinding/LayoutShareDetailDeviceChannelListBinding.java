/*
 * Binds the layout_share_detail_device_channel_list layout: a LinearLayout root with expand
 * indicator, item root view, iv device icon, ll device channel list, rv device channel list
 * and 2 more views, reached as typed fields. inflate creates the tree from the layout resource
 * and hands the root to bind; bind looks each view up by id and throws naming the first one
 * that is absent.
 */
package com.mm.android.mobilecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.SmbExpandIndicator;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds seven child views that are found once; the private constructor makes bind the only way to
 * get an instance, and the fields then stay fixed to those views.
 */
public final class LayoutShareDetailDeviceChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under this id must be a SmbExpandIndicator from the library's widget package; a view
   * of another class throws ClassCastException during bind.
   */
  @NonNull
  public final SmbExpandIndicator expandIndicator;

  /**
   * This field is typed only as View, so any widget class satisfies its lookup.
   */
  @NonNull
  public final View itemRootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final LinearLayout llDeviceChannelList;

  @NonNull
  public final RecyclerView rvDeviceChannelList;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  private LayoutShareDetailDeviceChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull SmbExpandIndicator expandIndicator,
      @NonNull View itemRootView,
      @NonNull ImageView ivDeviceIcon,
      @NonNull LinearLayout llDeviceChannelList,
      @NonNull RecyclerView rvDeviceChannelList,
      @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.expandIndicator = expandIndicator;
    this.itemRootView = itemRootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.llDeviceChannelList = llDeviceChannelList;
    this.rvDeviceChannelList = rvDeviceChannelList;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareDetailDeviceChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent supplies layout params, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDetailDeviceChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for its layout params but attach is false; the add that follows runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.layout_share_detail_device_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareDetailDeviceChannelListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the one that failed.
    // The seven views are searched in field order, and the first null ends the search.
    int id;
    missingId: {
      id = ViewIds.expand_indicator;
      SmbExpandIndicator expandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandIndicator == null) {
        break missingId;
      }

      id = ViewIds.item_root_view;
      View itemRootView = ViewBindings.findChildViewById(rootView, id);
      if (itemRootView == null) {
        break missingId;
      }

      id = ViewIds.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_device_channel_list;
      // findChildViewById searches the subtree of each direct child of rootView but not rootView
      // itself, so a view at any depth below the root is found.
      LinearLayout llDeviceChannelList = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceChannelList == null) {
        break missingId;
      }

      id = ViewIds.rv_device_channel_list;
      RecyclerView rvDeviceChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceChannelList == null) {
        break missingId;
      }

      id = ViewIds.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = ViewIds.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root class throws
      // ClassCastException here, even after all seven lookups have succeeded.
      return new LayoutShareDetailDeviceChannelListBinding((LinearLayout) rootView, expandIndicator,
          itemRootView, ivDeviceIcon, llDeviceChannelList, rvDeviceChannelList, tvDeviceId,
          tvDeviceName);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // tv_device_id is absent, the message names that id and tv_device_name was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
