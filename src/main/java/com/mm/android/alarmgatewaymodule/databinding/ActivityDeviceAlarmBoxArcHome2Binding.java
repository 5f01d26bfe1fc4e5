/*
 * Binds the alarm box home screen layout to typed fields. One inflate overload passes to the
 * other, which inflates the layout resource and hands the root to bind. bind looks up each
 * required child by id in a fixed order and wraps the two included subtrees in their own binding
 * classes. It then passes everything to the private constructor, so a returned instance always has
 * every field set. The first absent view stops the lookup and raises a NullPointerException that
 * names that view's resource. An instance keeps no other state, only references into the inflated
 * hierarchy.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mm.android.devicemodule.devicemanager_phone.widget.AlarmBoxHomeTitle;

import app.ids.ViewIds;
import app.resources3.ResourceIds2;

/**
 * Fields never change after construction, and the only way to get an instance is through bind,
 * either directly or by way of inflate.
 */
public final class ActivityDeviceAlarmBoxArcHome2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout clDeviceAlarmBoxArcHead;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AlarmBoxHomeTitle ctDeviceBarTitle;

  @NonNull
  public final ImageView ivAlarmBoxIcon;

  @NonNull
  public final ImageView ivRoomMode;

  @NonNull
  public final LinearLayout llRoomMode;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a nested binding, not a view: LayoutAlarmBoxOperationBinding.bind builds it from the
   * view found under IdRes2.title11.
   */
  @NonNull
  public final LayoutAlarmBoxOperationBinding title11;

  /**
   * Nested binding built the same way from the view under IdRes2.title22, using
   * LayoutAlarmBoxAuthTipsBinding.
   */
  @NonNull
  public final LayoutAlarmBoxAuthTipsBinding title22;

  @NonNull
  public final TextView tvRoomMode;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the one place that checks every reference for null before any of them is
   * stored.
   */
  private ActivityDeviceAlarmBoxArcHome2Binding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout clDeviceAlarmBoxArcHead,
      @NonNull CoordinatorLayout container, @NonNull AlarmBoxHomeTitle ctDeviceBarTitle,
      @NonNull ImageView ivAlarmBoxIcon, @NonNull ImageView ivRoomMode,
      @NonNull LinearLayout llRoomMode, @NonNull TabLayout tabLayout,
      @NonNull LayoutAlarmBoxOperationBinding title11,
      @NonNull LayoutAlarmBoxAuthTipsBinding title22, @NonNull TextView tvRoomMode,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clDeviceAlarmBoxArcHead = clDeviceAlarmBoxArcHead;
    this.container = container;
    this.ctDeviceBarTitle = ctDeviceBarTitle;
    this.ivAlarmBoxIcon = ivAlarmBoxIcon;
    this.ivRoomMode = ivRoomMode;
    this.llRoomMode = llRoomMode;
    this.tabLayout = tabLayout;
    this.title11 = title11;
    this.title22 = title22;
    this.tvRoomMode = tvRoomMode;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAlarmBoxArcHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAlarmBoxArcHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below, so bind always receives the
    // layout's own root and never the parent.
    View root = inflater.inflate(ResourceIds2.activity_device_alarm_box_arc_home2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAlarmBoxArcHome2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every successful path returns inside this block, so reaching the code after it means a
    // lookup failed. id is declared outside the block so its failing value survives the break.
    missingId: {
      id = ViewIds.appbar;
      // findChildViewById searches below rootView. The checks run top to bottom, so when several
      // views are missing, only the first in this order is reported.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.cl_device_alarm_box_arc_head;
      LinearLayout clDeviceAlarmBoxArcHead = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceAlarmBoxArcHead == null) {
        break missingId;
      }

      id = ViewIds.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.ct_device_bar_title;
      AlarmBoxHomeTitle ctDeviceBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctDeviceBarTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_alarm_box_icon;
      ImageView ivAlarmBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmBoxIcon == null) {
        break missingId;
      }

      id = ViewIds.ivRoomMode;
      ImageView ivRoomMode = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMode == null) {
        break missingId;
      }

      id = ViewIds.ll_roomMode;
      LinearLayout llRoomMode = ViewBindings.findChildViewById(rootView, id);
      if (llRoomMode == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.title11;
      // The include is found as a plain View and then bound by its own binding class. If that bind
      // throws, the exception leaves this method before title22 and the later ids are checked.
      View title11 = ViewBindings.findChildViewById(rootView, id);
      if (title11 == null) {
        break missingId;
      }
      LayoutAlarmBoxOperationBinding binding_title11 = LayoutAlarmBoxOperationBinding.bind(title11);

      id = ViewIds.title22;
      View title22 = ViewBindings.findChildViewById(rootView, id);
      if (title22 == null) {
        break missingId;
      }
      LayoutAlarmBoxAuthTipsBinding binding_title22 = LayoutAlarmBoxAuthTipsBinding.bind(title22);

      id = ViewIds.tvRoomMode;
      TextView tvRoomMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMode == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException even after every child was found.
      return new ActivityDeviceAlarmBoxArcHome2Binding((FrameLayout) rootView, appbar,
          clDeviceAlarmBoxArcHead, container, ctDeviceBarTitle, ivAlarmBoxIcon, ivRoomMode,
          llRoomMode, tabLayout, binding_title11, binding_title22, tvRoomMode, viewPager);
    }
    // Example: if ll_roomMode is absent, id still holds IdRes2.ll_roomMode at the break.
    // getResourceName turns it into a package:type/entry name, which is appended to the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
