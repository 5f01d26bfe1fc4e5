/*
 * Binds the activity_share_permission_list_layout layout: a LinearLayout root with layout
 * channel, tv cancel share, tv channel name and tv save, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds one inflated activity_share_permission_list_layout tree. The private constructor makes
 * bind the only source of instances, and the four child fields never change afterwards.
 */
public final class ActivitySharePermissionListLayoutBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutChannel;

  @NonNull
  public final AppCompatTextView tvCancelShare;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final TextView tvSave;

  private ActivitySharePermissionListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutChannel,
      @NonNull AppCompatTextView tvCancelShare,
      @NonNull AppCompatTextView tvChannelName,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.layoutChannel = layoutChannel;
    this.tvCancelShare = tvCancelShare;
    this.tvChannelName = tvChannelName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePermissionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is not attached and gets no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePermissionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater, which would otherwise return parent instead of the
    // new root. Attaching, when asked for, happens by hand just below.
    View root = inflater.inflate(LayoutIds.activity_share_permission_list_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePermissionListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving that view's id in id. If both
    // layout_channel and tv_save are absent, only layout_channel is reported.
    missingId: {
      id = ViewIds.layout_channel;
      LinearLayout layoutChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannel == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel_share;
      // The assignment fixes the type of the lookup result, so a view under tv_cancel_share that
      // is not an AppCompatTextView throws ClassCastException here rather than the missing-view
      // error.
      AppCompatTextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = ViewIds.tv_channel_name;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This is reached only when all four children exist; the root itself must also be a
      // LinearLayout for the cast.
      return new ActivitySharePermissionListLayoutBinding((LinearLayout) rootView, layoutChannel,
          tvCancelShare, tvChannelName, tvSave);
    }
    // getResourceName gives the id in package:type/entry form, and that text is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
