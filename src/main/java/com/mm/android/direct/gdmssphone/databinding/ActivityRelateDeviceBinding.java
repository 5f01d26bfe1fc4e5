/*
 * Binds the activity_relate_device layout: a LinearLayout root with et password, et username,
 * rtv next and tv sn, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives typed access to the four views of an activity_relate_device tree. etPassword and
 * etUsername share the type ClearPasswordEditText but are found under different ids.
 */
public final class ActivityRelateDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearPasswordEditText etPassword;

  @NonNull
  public final ClearPasswordEditText etUsername;

  /**
   * Kept as a plain View, so callers that need a more specific type must cast it themselves.
   */
  @NonNull
  public final View rtvNext;

  @NonNull
  public final TextView tvSn;

  private ActivityRelateDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ClearPasswordEditText etPassword,
      @NonNull ClearPasswordEditText etUsername,
      @NonNull View rtvNext,
      @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.rtvNext = rtvNext;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching
    // stays a separate step so the returned view is the inflated root.
    View root = inflater.inflate(LayoutIds.activity_relate_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelateDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.et_password;
      // The target type comes from this assignment. A view with this id but of another class
      // throws ClassCastException here instead of producing null.
      ClearPasswordEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = ViewIds.et_username;
      ClearPasswordEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = ViewIds.rtv_next;
      View rtvNext = ViewBindings.findChildViewById(rootView, id);
      if (rtvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the
      // lookups.
      return new ActivityRelateDeviceBinding((LinearLayout) rootView, etPassword, etUsername,
          rtvNext, tvSn);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
