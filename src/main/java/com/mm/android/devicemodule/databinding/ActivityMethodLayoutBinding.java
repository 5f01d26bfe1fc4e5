/*
 * Binds the activity_method_layout layout: a LinearLayout root with share channel item and
 * share user item, reached as typed fields. inflate creates the tree from the layout resource
 * and hands the root to bind; bind looks each view up by id and throws naming the first one
 * that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityMethodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareChannelItem;

  @NonNull
  public final LinearLayout shareUserItem;

  private ActivityMethodLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareChannelItem,
      @NonNull LinearLayout shareUserItem) {
    this.rootView = rootView;
    this.shareChannelItem = shareChannelItem;
    this.shareUserItem = shareUserItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_method_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMethodLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.share_channel_item;
      LinearLayout shareChannelItem = ViewBindings.findChildViewById(rootView, id);
      if (shareChannelItem == null) {
        break missingId;
      }

      id = ViewIds.share_user_item;
      LinearLayout shareUserItem = ViewBindings.findChildViewById(rootView, id);
      if (shareUserItem == null) {
        break missingId;
      }

      return new ActivityMethodLayoutBinding((LinearLayout) rootView, shareChannelItem,
          shareUserItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
