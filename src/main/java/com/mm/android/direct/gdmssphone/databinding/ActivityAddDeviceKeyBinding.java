/*
 * Binds the activity_add_device_key layout: a LinearLayout root with et pwd, et pwd safe and
 * tv device sn, reached as typed fields. inflate creates the tree from the layout resource and
 * hands the root to bind; bind looks each view up by id and throws naming the first one that
 * is absent.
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
 * Every field is final and is set only by the private constructor, so an instance only ever comes
 * from bind, with all three views present.
 */
public final class ActivityAddDeviceKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearPasswordEditText etPwd;

  @NonNull
  public final ClearPasswordEditText etPwdSafe;

  @NonNull
  public final TextView tvDeviceSn;

  private ActivityAddDeviceKeyBinding(@NonNull LinearLayout rootView,
      @NonNull ClearPasswordEditText etPwd,
      @NonNull ClearPasswordEditText etPwdSafe,
      @NonNull TextView tvDeviceSn) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwdSafe = etPwdSafe;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to turn the root's own layout_width and
    // layout_height attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root itself; attaching happens on the next lines
    // only when asked, and in that case parent must not be null.
    View root = inflater.inflate(LayoutIds.activity_add_device_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceKeyBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up at each step, so after a break it names the view
    // that was not found.
    int id;
    missingId: {
      // The lookups run in field order: et_pwd, then et_pwd_safe, then tv_device_sn. The first one
      // that returns null skips every later lookup.
      id = ViewIds.et_pwd;
      ClearPasswordEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = ViewIds.et_pwd_safe;
      ClearPasswordEditText etPwdSafe = ViewBindings.findChildViewById(rootView, id);
      if (etPwdSafe == null) {
        break missingId;
      }

      id = ViewIds.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddDeviceKeyBinding((LinearLayout) rootView, etPwd, etPwdSafe, tvDeviceSn);
    }
    // getResourceName gives the full "package:id/name" form, so the exception message shows which
    // entry of the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
