/*
 * Binds the activity_device_channel_list layout: a LinearLayout root with channel list,
 * channel manage, link channel count and title, reached as typed fields. inflate creates the
 * tree from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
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

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Built only through bind, which fills all four public fields. Here title is a CommonTitle widget
 * used directly, not a nested binding.
 */
public final class ActivityDeviceChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView channelList;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View channelManage;

  @NonNull
  public final TextView linkChannelCount;

  @NonNull
  public final CommonTitle title;

  private ActivityDeviceChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView channelList,
      @NonNull View channelManage,
      @NonNull TextView linkChannelCount,
      @NonNull CommonTitle title) {
    this.rootView = rootView;
    this.channelList = channelList;
    this.channelManage = channelManage;
    this.linkChannelCount = linkChannelCount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand when asked. This way bind always receives the
    // layout root, not the parent that an attaching inflate would return. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_device_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceChannelListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the id of the absent view here for the error
    // message.
    int id;
    missingId: {
      id = ViewIds.channel_list;
      // findChildViewById searches below rootView and yields null when no view has the id. The
      // implicit cast at assignment throws ClassCastException if the found view is not a
      // SwipeRecyclerView.
      SwipeRecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = ViewIds.channel_manage;
      View channelManage = ViewBindings.findChildViewById(rootView, id);
      if (channelManage == null) {
        break missingId;
      }

      id = ViewIds.link_channel_count;
      TextView linkChannelCount = ViewBindings.findChildViewById(rootView, id);
      if (linkChannelCount == null) {
        break missingId;
      }

      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires rootView to be a
      // LinearLayout.
      return new ActivityDeviceChannelListBinding((LinearLayout) rootView, channelList,
          channelManage, linkChannelCount, title);
    }
    // Reports only the first absent view in lookup order. With channel_manage and title both
    // missing, the break happens at channel_manage and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
