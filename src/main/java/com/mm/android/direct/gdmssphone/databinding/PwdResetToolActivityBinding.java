/*
 * Binds the pwd_reset_tool_activity layout: a LinearLayout root with rrl other reset method,
 * rtv goto bind platform and rtv reset pwd, reached as typed fields. inflate creates the tree
 * from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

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

public final class PwdResetToolActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rrlOtherResetMethod;

  @NonNull
  public final View rtvGotoBindPlatform;

  @NonNull
  public final View rtvResetPwd;

  private PwdResetToolActivityBinding(@NonNull LinearLayout rootView,
      @NonNull View rrlOtherResetMethod,
      @NonNull View rtvGotoBindPlatform,
      @NonNull View rtvResetPwd) {
    this.rootView = rootView;
    this.rrlOtherResetMethod = rrlOtherResetMethod;
    this.rtvGotoBindPlatform = rtvGotoBindPlatform;
    this.rtvResetPwd = rtvResetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwdResetToolActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwdResetToolActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.pwd_reset_tool_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwdResetToolActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rrl_other_reset_method;
      View rrlOtherResetMethod = ViewBindings.findChildViewById(rootView, id);
      if (rrlOtherResetMethod == null) {
        break missingId;
      }

      id = ViewIds.rtv_goto_bind_platform;
      View rtvGotoBindPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rtvGotoBindPlatform == null) {
        break missingId;
      }

      id = ViewIds.rtv_reset_pwd;
      View rtvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (rtvResetPwd == null) {
        break missingId;
      }

      return new PwdResetToolActivityBinding((LinearLayout) rootView, rrlOtherResetMethod,
          rtvGotoBindPlatform, rtvResetPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
