/*
 * Binds the smb_add_device_dev_type_search_activity layout: a LinearLayout root with et device
 * type, group history, iv back, iv clear history, layout empty result and 2 more views,
 * reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the search layout's root and seven required child views. It is built only by bind, which
 * checks each view before construction.
 */
public final class SmbAddDeviceDevTypeSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDeviceType;

  /**
   * Plain View type, so any view class carrying the group_history id satisfies bind.
   */
  @NonNull
  public final View groupHistory;

  /**
   * Declared as AppCompatImageView, so the view under iv_back must be that class or a subclass.
   * iv_clear_history only needs to be an ImageView.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivClearHistory;

  /**
   * One of two LinearLayout children. Each lookup casts to LinearLayout, so another container
   * class under these ids throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutEmptyResult;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final RecyclerView rvDeviceType;

  /**
   * Only bind calls this, after confirming all seven views are non-null, so the fields never hold
   * null.
   */
  private SmbAddDeviceDevTypeSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDeviceType,
      @NonNull View groupHistory,
      @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivClearHistory,
      @NonNull LinearLayout layoutEmptyResult,
      @NonNull LinearLayout layoutHistory,
      @NonNull RecyclerView rvDeviceType) {
    this.rootView = rootView;
    this.etDeviceType = etDeviceType;
    this.groupHistory = groupHistory;
    this.ivBack = ivBack;
    this.ivClearHistory = ivClearHistory;
    this.layoutEmptyResult = layoutEmptyResult;
    this.layoutHistory = layoutHistory;
    this.rvDeviceType = rvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceDevTypeSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root's XML layout_ attributes are not turned into
    // layout params in this case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceDevTypeSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself, which bind
    // requires. The parent, if given, only shapes the layout params.
    View root = inflater.inflate(LayoutIds.smb_add_device_dev_type_search_activity, parent, false);
    // Attaching happens only here, by hand. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceDevTypeSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the view that was
    // missing. With several absent, only the earliest in this order (et_device_type first) is
    // reported.
    missingId: {
      id = ViewIds.et_device_type;
      EditText etDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceType == null) {
        break missingId;
      }

      id = ViewIds.group_history;
      View groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = ViewIds.layout_empty_result;
      // The search covers views under rootView, not the root itself, and the result is cast to the
      // declared type on assignment.
      LinearLayout layoutEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyResult == null) {
        break missingId;
      }

      id = ViewIds.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = ViewIds.rv_device_type;
      RecyclerView rvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceType == null) {
        break missingId;
      }

      // Reached only if none of the seven lookups broke out. The root cast to LinearLayout happens
      // here, last.
      return new SmbAddDeviceDevTypeSearchActivityBinding((LinearLayout) rootView, etDeviceType,
          groupHistory, ivBack, ivClearHistory, layoutEmptyResult, layoutHistory, rvDeviceType);
    }
    // getResourceName yields package:type/entry. A missing history list, for instance, produces a
    // message ending in ":id/layout_history".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
