/*
 * Binds the activity_arc_add_new_user layout: a LinearLayout root with authority layout, btn
 * add, et holding code, et password and et username, reached as typed fields. inflate creates
 * the tree from the layout resource and hands the root to bind; bind looks each view up by id
 * and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds five views of one inflated tree; the constructor is private, so bind is the only way to
 * get one.
 */
public final class ActivityArcAddNewUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authorityLayout;

  @NonNull
  public final Button btnAdd;

  /**
   * etHoldingCode, etPassword and etUsername share the ClearPasswordEditText type, so swapping two
   * of their ids in the layout would still bind without error.
   */
  @NonNull
  public final ClearPasswordEditText etHoldingCode;

  @NonNull
  public final ClearPasswordEditText etPassword;

  @NonNull
  public final ClearPasswordEditText etUsername;

  private ActivityArcAddNewUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorityLayout,
      @NonNull Button btnAdd,
      @NonNull ClearPasswordEditText etHoldingCode,
      @NonNull ClearPasswordEditText etPassword,
      @NonNull ClearPasswordEditText etUsername) {
    this.rootView = rootView;
    this.authorityLayout = authorityLayout;
    this.btnAdd = btnAdd;
    this.etHoldingCode = etHoldingCode;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcAddNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters written on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcAddNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the returned view the layout's root; the explicit addView
    // that follows requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_arc_add_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcAddNewUserBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the throw after the block reads it to name the
    // missing view.
    int id;
    missingId: {
      // Lookups run in the order authority_layout, btn_add, et_holding_code, et_password,
      // et_username and stop at the first miss: with both et_password and et_username absent, only
      // et_password is named.
      id = ViewIds.authority_layout;
      LinearLayout authorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorityLayout == null) {
        break missingId;
      }

      id = ViewIds.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = ViewIds.et_holding_code;
      ClearPasswordEditText etHoldingCode = ViewBindings.findChildViewById(rootView, id);
      if (etHoldingCode == null) {
        break missingId;
      }

      id = ViewIds.et_password;
      ClearPasswordEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = ViewIds.et_username;
      ClearPasswordEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the tree's root is not a LinearLayout.
      return new ActivityArcAddNewUserBinding((LinearLayout) rootView, authorityLayout, btnAdd,
          etHoldingCode, etPassword, etUsername);
    }
    // getResourceName returns the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
