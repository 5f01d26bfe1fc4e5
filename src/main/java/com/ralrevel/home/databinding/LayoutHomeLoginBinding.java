/*
 * Binds a larger layout to typed references through twenty-two child lookups, two of which are
 * kept as nested bindings instead of plain views. bind searches for each id in a fixed order.
 * Right after finding the cl_add_device_container and ll_no_permission_layout views, it binds them
 * with LayoutHomeEmptyBinding and LayoutHomeNoPermissionBinding, so failures inside those
 * sub-layouts surface at that point. Once every lookup succeeds, the private constructor stores
 * the root and all references in final fields. The first missing id ends binding with a
 * NullPointerException naming that resource.
 */
package com.ralrevel.home.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talberel.huadesign.widgets.PointImageView;
import com.google.android.material.tabs.TabLayout;
import com.ralrevel.home.ui.widget.HomeBoardView;
import com.ralrevel.home.ui.widget.SmbHomeAppBarLayout;
import com.ralrevel.home.ui.widget.SmbHomeCoordinatorLayout;
import com.ralrevel.home.ui.widget.SmbHomeLoadRefreshLayout;
import com.ralrevel.widget.SmbSearchView;

import app.ids.ViewIds;

public final class LayoutHomeLoginBinding implements ViewBinding {
  /**
   * Typed as plain View because bind never casts the root, so any view class can be the root here,
   * unlike LayoutHomeEmptyBinding, which requires a ConstraintLayout.
   */
  @NonNull
  private final View rootView;

  /**
   * Stored as a bare View, so any view class carrying anchor_view is accepted without a cast
   * failure.
   */
  @NonNull
  public final View anchorView;

  /**
   * A nested binding, not a view: the container itself is reached through
   * clAddDeviceContainer.getRoot(), which is the view found by id cl_add_device_container.
   */
  @NonNull
  public final LayoutHomeEmptyBinding clAddDeviceContainer;

  @NonNull
  public final ConstraintLayout clGroupContaier;

  @NonNull
  public final ConstraintLayout clSpaceTab;

  @NonNull
  public final ConstraintLayout clTopTextContainer;

  @NonNull
  public final FrameLayout flFunction;

  @NonNull
  public final HomeBoardView hbv;

  @NonNull
  public final AppCompatImageView ivAddDevice;

  @NonNull
  public final AppCompatImageView ivGroupsSetting;

  @NonNull
  public final AppCompatImageView ivHongDunSafeBox;

  @NonNull
  public final PointImageView ivMessage;

  /**
   * Also a nested binding rather than a view, created by LayoutHomeNoPermissionBinding.bind from
   * the child found with id ll_no_permission_layout.
   */
  @NonNull
  public final LayoutHomeNoPermissionBinding llNoPermissionLayout;

  @NonNull
  public final SmbHomeLoadRefreshLayout lryLoginLayout;

  @NonNull
  public final NestedScrollView nsvEmpty;

  @NonNull
  public final SmbHomeAppBarLayout shabl;

  @NonNull
  public final SmbHomeCoordinatorLayout shcl;

  @NonNull
  public final SmbSearchView ssv;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvPlayMultiCamera;

  @NonNull
  public final AppCompatTextView tvSpace;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private and reached only through bind, which passes the nested bindings in place of the two
   * container views it found.
   */
  private LayoutHomeLoginBinding(@NonNull View rootView, @NonNull View anchorView,
      @NonNull LayoutHomeEmptyBinding clAddDeviceContainer,
      @NonNull ConstraintLayout clGroupContaier, @NonNull ConstraintLayout clSpaceTab,
      @NonNull ConstraintLayout clTopTextContainer, @NonNull FrameLayout flFunction,
      @NonNull HomeBoardView hbv, @NonNull AppCompatImageView ivAddDevice,
      @NonNull AppCompatImageView ivGroupsSetting, @NonNull AppCompatImageView ivHongDunSafeBox,
      @NonNull PointImageView ivMessage,
      @NonNull LayoutHomeNoPermissionBinding llNoPermissionLayout,
      @NonNull SmbHomeLoadRefreshLayout lryLoginLayout, @NonNull NestedScrollView nsvEmpty,
      @NonNull SmbHomeAppBarLayout shabl, @NonNull SmbHomeCoordinatorLayout shcl,
      @NonNull SmbSearchView ssv, @NonNull TabLayout tl, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvPlayMultiCamera, @NonNull AppCompatTextView tvSpace,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.clAddDeviceContainer = clAddDeviceContainer;
    this.clGroupContaier = clGroupContaier;
    this.clSpaceTab = clSpaceTab;
    this.clTopTextContainer = clTopTextContainer;
    this.flFunction = flFunction;
    this.hbv = hbv;
    this.ivAddDevice = ivAddDevice;
    this.ivGroupsSetting = ivGroupsSetting;
    this.ivHongDunSafeBox = ivHongDunSafeBox;
    this.ivMessage = ivMessage;
    this.llNoPermissionLayout = llNoPermissionLayout;
    this.lryLoginLayout = lryLoginLayout;
    this.nsvEmpty = nsvEmpty;
    this.shabl = shabl;
    this.shcl = shcl;
    this.ssv = ssv;
    this.tl = tl;
    this.tvLogin = tvLogin;
    this.tvPlayMultiCamera = tvPlayMultiCamera;
    this.tvSpace = tvSpace;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLoginBinding bind(@NonNull View rootView) {
    // Assigned only on the failure path before break missingId; a successful bind returns from
    // inside the labeled block without reading it.
    int id;
    missingId: {
      // Each lookup is generic, so the found view is cast to the declared local type at
      // assignment; a child with the right id but the wrong class throws ClassCastException
      // instead of the missing-id error.
      View anchorView = ViewBindings.findChildViewById(rootView, ViewIds.anchor_view);
      if (anchorView == null) {
        id = ViewIds.anchor_view;
        break missingId;
      }

      // Looked up as a plain View because it is only handed to the nested bind, which casts it to
      // ConstraintLayout itself.
      View clAddDeviceContainer = ViewBindings.findChildViewById(rootView, ViewIds.cl_add_device_container);
      if (clAddDeviceContainer == null) {
        id = ViewIds.cl_add_device_container;
        break missingId;
      }
      // Runs before any later outer id is checked. Example: if cl_add_device_container exists but
      // lacks aciv_recognize_icon, the NullPointerException names aciv_recognize_icon even when
      // tv_login is also missing, because the nested bind throws first.
      LayoutHomeEmptyBinding binding_clAddDeviceContainer = LayoutHomeEmptyBinding.bind(clAddDeviceContainer);

      ConstraintLayout clGroupContaier = ViewBindings.findChildViewById(rootView, ViewIds.cl_group_contaier);
      if (clGroupContaier == null) {
        id = ViewIds.cl_group_contaier;
        break missingId;
      }

      ConstraintLayout clSpaceTab = ViewBindings.findChildViewById(rootView, ViewIds.cl_space_tab);
      if (clSpaceTab == null) {
        id = ViewIds.cl_space_tab;
        break missingId;
      }

      ConstraintLayout clTopTextContainer = ViewBindings.findChildViewById(rootView, ViewIds.cl_top_text_container);
      if (clTopTextContainer == null) {
        id = ViewIds.cl_top_text_container;
        break missingId;
      }

      FrameLayout flFunction = ViewBindings.findChildViewById(rootView, ViewIds.fl_function);
      if (flFunction == null) {
        id = ViewIds.fl_function;
        break missingId;
      }

      HomeBoardView hbv = ViewBindings.findChildViewById(rootView, ViewIds.hbv);
      if (hbv == null) {
        id = ViewIds.hbv;
        break missingId;
      }

      AppCompatImageView ivAddDevice = ViewBindings.findChildViewById(rootView, ViewIds.iv_add_device);
      if (ivAddDevice == null) {
        id = ViewIds.iv_add_device;
        break missingId;
      }

      AppCompatImageView ivGroupsSetting = ViewBindings.findChildViewById(rootView, ViewIds.iv_groups_setting);
      if (ivGroupsSetting == null) {
        id = ViewIds.iv_groups_setting;
        break missingId;
      }

      AppCompatImageView ivHongDunSafeBox = ViewBindings.findChildViewById(rootView, ViewIds.iv_hong_dun_safe_box);
      if (ivHongDunSafeBox == null) {
        id = ViewIds.iv_hong_dun_safe_box;
        break missingId;
      }

      PointImageView ivMessage = ViewBindings.findChildViewById(rootView, ViewIds.iv_message);
      if (ivMessage == null) {
        id = ViewIds.iv_message;
        break missingId;
      }

      // Same pattern as the add-device container: found as a View, then wrapped by its own binding
      // before the remaining outer lookups continue.
      View llNoPermissionLayout = ViewBindings.findChildViewById(rootView, ViewIds.ll_no_permission_layout);
      if (llNoPermissionLayout == null) {
        id = ViewIds.ll_no_permission_layout;
        break missingId;
      }
      // Whatever LayoutHomeNoPermissionBinding.bind throws propagates out of this bind unchanged,
      // since nothing here catches it.
      LayoutHomeNoPermissionBinding binding_llNoPermissionLayout = LayoutHomeNoPermissionBinding.bind(llNoPermissionLayout);

      SmbHomeLoadRefreshLayout lryLoginLayout = ViewBindings.findChildViewById(rootView, ViewIds.lry_login_layout);
      if (lryLoginLayout == null) {
        id = ViewIds.lry_login_layout;
        break missingId;
      }

      NestedScrollView nsvEmpty = ViewBindings.findChildViewById(rootView, ViewIds.nsv_empty);
      if (nsvEmpty == null) {
        id = ViewIds.nsv_empty;
        break missingId;
      }

      SmbHomeAppBarLayout shabl = ViewBindings.findChildViewById(rootView, ViewIds.shabl);
      if (shabl == null) {
        id = ViewIds.shabl;
        break missingId;
      }

      SmbHomeCoordinatorLayout shcl = ViewBindings.findChildViewById(rootView, ViewIds.shcl);
      if (shcl == null) {
        id = ViewIds.shcl;
        break missingId;
      }

      SmbSearchView ssv = ViewBindings.findChildViewById(rootView, ViewIds.ssv);
      if (ssv == null) {
        id = ViewIds.ssv;
        break missingId;
      }

      TabLayout tl = ViewBindings.findChildViewById(rootView, ViewIds.tl);
      if (tl == null) {
        id = ViewIds.tl;
        break missingId;
      }

      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, ViewIds.tv_login);
      if (tvLogin == null) {
        id = ViewIds.tv_login;
        break missingId;
      }

      AppCompatTextView tvPlayMultiCamera = ViewBindings.findChildViewById(rootView, ViewIds.tv_play_multi_camera);
      if (tvPlayMultiCamera == null) {
        id = ViewIds.tv_play_multi_camera;
        break missingId;
      }

      AppCompatTextView tvSpace = ViewBindings.findChildViewById(rootView, ViewIds.tv_space);
      if (tvSpace == null) {
        id = ViewIds.tv_space;
        break missingId;
      }

      // Last lookup: control reaches the constructor call below only when vp2 is also present.
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, ViewIds.vp2);
      if (vp2 == null) {
        id = ViewIds.vp2;
        break missingId;
      }

      // rootView is passed through uncast, and the two nested bindings replace the raw container
      // views found earlier, matching the field types.
      return new LayoutHomeLoginBinding(rootView, anchorView, binding_clAddDeviceContainer,
          clGroupContaier, clSpaceTab, clTopTextContainer, flFunction, hbv, ivAddDevice,
          ivGroupsSetting, ivHongDunSafeBox, ivMessage, binding_llNoPermissionLayout,
          lryLoginLayout, nsvEmpty, shabl, shcl, ssv, tl, tvLogin, tvPlayMultiCamera, tvSpace, vp2);
    }
    // Example: a layout missing only tv_space leaves id as tv_space, and getResourceName turns it
    // into the package:type/entry name placed after the message prefix; an id with no resource
    // would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
