/*
 * Binds the activity_shared_arc_permission_list_info layout: the shared ARC device's name and icon, the permission count, one row per permission the share grants,
 * and the rooms the share covers.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.ViewIds;
import app.res5.LayoutIds;
import com.mm.android.devicemodule.devicemanager_phone.widget.PermissionInfoItemView;
import com.mm.android.mobilecommon.widget.CommonTitle;

/**
 * Holds one inflated activity_shared_arc_permission_list_info tree. bind must find 17 child views
 * before the private constructor stores them in final fields, so each one stays non-null for the
 * life of the binding.
 */
public final class ActivitySharedArcPermissionListInfoBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the CommonTitle widget from the mobilecommon module, so the view under common_title
   * must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final ImageView ivDevImg;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPermissionCount;

  /**
   * This is the first of ten PermissionInfoItemView fields, ending with llPermissionArea. bind
   * requires every one of them, so a layout lacking any of the ten cannot be bound.
   */
  @NonNull
  public final PermissionInfoItemView llPermissionAdmin;

  @NonNull
  public final PermissionInfoItemView llPermissionArm;

  @NonNull
  public final PermissionInfoItemView llPermissionDisarm;

  @NonNull
  public final PermissionInfoItemView llPermissionSos;

  @NonNull
  public final PermissionInfoItemView llPermissionSwitch;

  @NonNull
  public final PermissionInfoItemView llPermissionBypass;

  @NonNull
  public final PermissionInfoItemView llPermissionNotifications;

  @NonNull
  public final PermissionInfoItemView llPermissionSnapshot;

  @NonNull
  public final PermissionInfoItemView llPermissionAlarmVideo;

  @NonNull
  public final PermissionInfoItemView llPermissionArea;

  /**
   * The last three fields are checked after all ten permission items. A problem here is reported
   * only if every earlier view was found.
   */
  @NonNull
  public final LinearLayout llRoomInfo;

  /**
   * Declared as a plain View, so any widget under room_list_divider satisfies bind.
   */
  @NonNull
  public final View roomListDivider;

  @NonNull
  public final ListView lvRoomList;

  /**
   * Takes the root followed by the 17 children, in the same order bind looks them up. Two adjacent
   * parameters of the same type could be swapped without a compile error, which would put the
   * wrong view in each field.
   */
  private ActivitySharedArcPermissionListInfoBinding(@NonNull LinearLayout rootView, @NonNull CommonTitle commonTitle, @NonNull ImageView ivDevImg, @NonNull TextView tvDeviceName, @NonNull TextView tvPermissionCount, @NonNull PermissionInfoItemView llPermissionAdmin, @NonNull PermissionInfoItemView llPermissionArm, @NonNull PermissionInfoItemView llPermissionDisarm, @NonNull PermissionInfoItemView llPermissionSos, @NonNull PermissionInfoItemView llPermissionSwitch, @NonNull PermissionInfoItemView llPermissionBypass, @NonNull PermissionInfoItemView llPermissionNotifications, @NonNull PermissionInfoItemView llPermissionSnapshot, @NonNull PermissionInfoItemView llPermissionAlarmVideo, @NonNull PermissionInfoItemView llPermissionArea, @NonNull LinearLayout llRoomInfo, @NonNull View roomListDivider, @NonNull ListView lvRoomList) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivDevImg = ivDevImg;
    this.tvDeviceName = tvDeviceName;
    this.tvPermissionCount = tvPermissionCount;
    this.llPermissionAdmin = llPermissionAdmin;
    this.llPermissionArm = llPermissionArm;
    this.llPermissionDisarm = llPermissionDisarm;
    this.llPermissionSos = llPermissionSos;
    this.llPermissionSwitch = llPermissionSwitch;
    this.llPermissionBypass = llPermissionBypass;
    this.llPermissionNotifications = llPermissionNotifications;
    this.llPermissionSnapshot = llPermissionSnapshot;
    this.llPermissionAlarmVideo = llPermissionAlarmVideo;
    this.llPermissionArea = llPermissionArea;
    this.llRoomInfo = llRoomInfo;
    this.roomListDivider = roomListDivider;
    this.lvRoomList = lvRoomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedArcPermissionListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment, so the root's layout
    // parameters are not tied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedArcPermissionListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root and not the parent; bind needs that
    // root to search and cast.
    View root = inflater.inflate(LayoutIds.activity_shared_arc_permission_list_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedArcPermissionListInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so a break leaves id naming the missing view. Lookups
    // follow field order, which makes the first absent view in that order the only one reported.
    missingId: {
      id = ViewIds.common_title;
      CommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_dev_img;
      // Each assignment fixes the type of its lookup, so a view under iv_dev_img that is not an
      // ImageView throws ClassCastException instead of reaching the missing-view path.
      ImageView ivDevImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDevImg == null) {
        break missingId;
      }

      id = ViewIds.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_count;
      TextView tvPermissionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionCount == null) {
        break missingId;
      }

      // The ten permission items are checked in this order: admin, arm, disarm, sos, switch,
      // bypass, notifications, snapshot, alarm video, area. If both arm and area are missing, the
      // message names arm only.
      id = ViewIds.ll_permission_admin;
      PermissionInfoItemView llPermissionAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionAdmin == null) {
        break missingId;
      }

      id = ViewIds.ll_permission_arm;
      PermissionInfoItemView llPermissionArm = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionArm == null) {
        break missingId;
      }

      id = ViewIds.ll_permission_disarm;
      PermissionInfoItemView llPermissionDisarm = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionDisarm == null) {
        break missingId;
      }

      id = ViewIds.ll_permission_sos;
      PermissionInfoItemView llPermissionSos = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionSos == null) {
        break missingId;
      }

      id = ViewIds.ll_permission_switch;
      PermissionInfoItemView llPermissionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionSwitch == null) {
        break missingId;
      }

      id = ViewIds.ll_permission_bypass;
      PermissionInfoItemView llPermissionBypass = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionBypass == null) {
        break missingId;
      }

      id = ViewIds.ll_permission_notifications;
      PermissionInfoItemView llPermissionNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionNotifications == null) {
        break missingId;
      }

      id = ViewIds.ll_permission_snapshot;
      PermissionInfoItemView llPermissionSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionSnapshot == null) {
        break missingId;
      }

      id = ViewIds.ll_permission_alarm_video;
      PermissionInfoItemView llPermissionAlarmVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionAlarmVideo == null) {
        break missingId;
      }

      id = ViewIds.ll_permission_area;
      PermissionInfoItemView llPermissionArea = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionArea == null) {
        break missingId;
      }

      id = ViewIds.ll_room_info;
      LinearLayout llRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRoomInfo == null) {
        break missingId;
      }

      id = ViewIds.room_list_divider;
      // Any view type under room_list_divider is accepted; only its absence stops the binding.
      View roomListDivider = ViewBindings.findChildViewById(rootView, id);
      if (roomListDivider == null) {
        break missingId;
      }

      id = ViewIds.lv_room_list;
      ListView lvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (lvRoomList == null) {
        break missingId;
      }

      // This is reached only after all 17 lookups succeed. The cast still needs the root to be a
      // LinearLayout.
      return new ActivitySharedArcPermissionListInfoBinding((LinearLayout) rootView, commonTitle, ivDevImg, tvDeviceName, tvPermissionCount, llPermissionAdmin, llPermissionArm, llPermissionDisarm, llPermissionSos, llPermissionSwitch, llPermissionBypass, llPermissionNotifications, llPermissionSnapshot, llPermissionAlarmVideo, llPermissionArea, llRoomInfo, roomListDivider, lvRoomList);
    }
    // Converts the failing id to its package:type/entry name; a missing ll_permission_area, for
    // example, yields a message ending in <package>:id/ll_permission_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
