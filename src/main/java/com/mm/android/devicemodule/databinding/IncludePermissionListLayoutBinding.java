/*
 * Binds the include_permission_list_layout layout: a LinearLayout root with edit permission,
 * iv alarm message, iv configuration, iv playback, iv video control and 2 more views, reached
 * as typed fields. inflate creates the tree from the layout resource and hands the root to
 * bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Six of the seven views are one EditText and five ImageViews, plus a count TextView. bind
 * resolves them all before building an instance, so every field is non-null for the binding's
 * lifetime. The inflate overloads only create the view tree and delegate to bind, and getRoot
 * returns the root bind received, cast to LinearLayout.
 */
public final class IncludePermissionListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPermission;

  @NonNull
  public final ImageView ivAlarmMessage;

  @NonNull
  public final ImageView ivConfiguration;

  @NonNull
  public final ImageView ivPlayback;

  @NonNull
  public final ImageView ivVideoControl;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvPermissionCount;

  /**
   * Private: bind is the only caller, and it has already found every argument.
   */
  private IncludePermissionListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editPermission,
      @NonNull ImageView ivAlarmMessage,
      @NonNull ImageView ivConfiguration,
      @NonNull ImageView ivPlayback,
      @NonNull ImageView ivVideoControl,
      @NonNull ImageView ivVideoPlay,
      @NonNull TextView tvPermissionCount) {
    this.rootView = rootView;
    this.editPermission = editPermission;
    this.ivAlarmMessage = ivAlarmMessage;
    this.ivConfiguration = ivConfiguration;
    this.ivPlayback = ivPlayback;
    this.ivVideoControl = ivVideoControl;
    this.ivVideoPlay = ivVideoPlay;
    this.tvPermissionCount = tvPermissionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePermissionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the inflater then has no container
    // to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePermissionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case, so a non-null parent only supplies layout params;
    // attaching is left to addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(LayoutIds.include_permission_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePermissionListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so when a lookup returns null and breaks out, the code
    // after the block still knows which id failed. Searches follow field order, from
    // edit_permission to tv_permission_count, and stop at the first miss.
    missingId: {
      id = ViewIds.edit_permission;
      // Assigning to an EditText local makes a view with this id but another class throw
      // ClassCastException, not the missing-view message.
      EditText editPermission = ViewBindings.findChildViewById(rootView, id);
      if (editPermission == null) {
        break missingId;
      }

      id = ViewIds.iv_alarm_message;
      ImageView ivAlarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmMessage == null) {
        break missingId;
      }

      id = ViewIds.iv_configuration;
      ImageView ivConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (ivConfiguration == null) {
        break missingId;
      }

      id = ViewIds.iv_playback;
      ImageView ivPlayback = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayback == null) {
        break missingId;
      }

      id = ViewIds.iv_video_control;
      ImageView ivVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoControl == null) {
        break missingId;
      }

      id = ViewIds.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_count;
      TextView tvPermissionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionCount == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new IncludePermissionListLayoutBinding((LinearLayout) rootView, editPermission,
          ivAlarmMessage, ivConfiguration, ivPlayback, ivVideoControl, ivVideoPlay,
          tvPermissionCount);
    }
    // Converts the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
