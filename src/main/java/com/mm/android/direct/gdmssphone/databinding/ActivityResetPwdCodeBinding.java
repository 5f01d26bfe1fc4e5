/*
 * Binds the activity_reset_pwd_code layout: a LinearLayout root with device code and rtv know,
 * reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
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

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityResetPwdCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceCode;

  @NonNull
  public final View rtvKnow;

  private ActivityResetPwdCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceCode,
      @NonNull View rtvKnow) {
    this.rootView = rootView;
    this.deviceCode = deviceCode;
    this.rtvKnow = rtvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_reset_pwd_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.device_code;
      TextView deviceCode = ViewBindings.findChildViewById(rootView, id);
      if (deviceCode == null) {
        break missingId;
      }

      id = ViewIds.rtv_know;
      View rtvKnow = ViewBindings.findChildViewById(rootView, id);
      if (rtvKnow == null) {
        break missingId;
      }

      return new ActivityResetPwdCodeBinding((LinearLayout) rootView, deviceCode, rtvKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
