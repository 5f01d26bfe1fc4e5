/*
 * Binds the layout_share_detail_permission_list layout: a LinearLayout root with cl permission
 * config, cl permission message, cl permission play video, cl permission playback, cl
 * permission video control and 2 more views, reached as typed fields. inflate creates the tree
 * from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.mobilecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds seven child views that are found once; bind is the only way to build an instance, because
 * the constructor is private, and the final fields never change afterwards.
 */
public final class LayoutShareDetailPermissionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ConstraintLayout fields each have their own id, and every one must be present; a
   * layout that lacks any single row fails binding as a whole.
   */
  @NonNull
  public final ConstraintLayout clPermissionConfig;

  @NonNull
  public final ConstraintLayout clPermissionMessage;

  @NonNull
  public final ConstraintLayout clPermissionPlayVideo;

  @NonNull
  public final ConstraintLayout clPermissionPlayback;

  @NonNull
  public final ConstraintLayout clPermissionVideoControl;

  /**
   * llPermissionList is a LinearLayout separate from the root; only rootView is private and is
   * reached through getRoot.
   */
  @NonNull
  public final LinearLayout llPermissionList;

  @NonNull
  public final TextView tvPermissionListTitle;

  private LayoutShareDetailPermissionListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPermissionConfig,
      @NonNull ConstraintLayout clPermissionMessage,
      @NonNull ConstraintLayout clPermissionPlayVideo,
      @NonNull ConstraintLayout clPermissionPlayback,
      @NonNull ConstraintLayout clPermissionVideoControl,
      @NonNull LinearLayout llPermissionList,
      @NonNull TextView tvPermissionListTitle) {
    this.rootView = rootView;
    this.clPermissionConfig = clPermissionConfig;
    this.clPermissionMessage = clPermissionMessage;
    this.clPermissionPlayVideo = clPermissionPlayVideo;
    this.clPermissionPlayback = clPermissionPlayback;
    this.clPermissionVideoControl = clPermissionVideoControl;
    this.llPermissionList = llPermissionList;
    this.tvPermissionListTitle = tvPermissionListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareDetailPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form: no parent supplies layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDetailPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false; the add that follows runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_share_detail_permission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareDetailPermissionListBinding bind(@NonNull View rootView) {
    // id is set before each lookup and still holds the failing id after a break. The lookups
    // follow field order, config first and the title text last; for example, if
    // cl_permission_playback is absent, checking stops at the fourth lookup and the message names
    // that id.
    int id;
    missingId: {
      id = ViewIds.cl_permission_config;
      // Each lookup searches below rootView's direct children at any depth, so nesting inside the
      // rows does not matter.
      ConstraintLayout clPermissionConfig = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionConfig == null) {
        break missingId;
      }

      id = ViewIds.cl_permission_message;
      ConstraintLayout clPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionMessage == null) {
        break missingId;
      }

      id = ViewIds.cl_permission_play_video;
      ConstraintLayout clPermissionPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionPlayVideo == null) {
        break missingId;
      }

      id = ViewIds.cl_permission_playback;
      ConstraintLayout clPermissionPlayback = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionPlayback == null) {
        break missingId;
      }

      id = ViewIds.cl_permission_video_control;
      ConstraintLayout clPermissionVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionVideoControl == null) {
        break missingId;
      }

      id = ViewIds.ll_permission_list;
      LinearLayout llPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionList == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_list_title;
      TextView tvPermissionListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionListTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root class throws ClassCastException here,
      // after all seven lookups have passed.
      return new LayoutShareDetailPermissionListBinding((LinearLayout) rootView, clPermissionConfig,
          clPermissionMessage, clPermissionPlayVideo, clPermissionPlayback,
          clPermissionVideoControl, llPermissionList, tvPermissionListTitle);
    }
    // The thrown NullPointerException carries the full resource name; for example, it ends in
    // tv_permission_list_title when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
