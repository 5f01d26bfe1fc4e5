/*
 * Binds the activity_device_label layout: a LinearLayout root with iv device icon, iv qrcode,
 * layout qrcode, title, tv device name and 5 more views, reached as typed fields (title
 * wrapped in its own binding). inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Wraps ten child views plus the root. bind is the only path to an instance, so a live binding has
 * every field set.
 */
public final class ActivityDeviceLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be a LottieAnimationView or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivDeviceIcon;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * A LinearLayout nested inside the root, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutQrcode;

  /**
   * The included title layout, exposed as its own binding so its views are reached as title's
   * fields.
   */
  @NonNull
  public final DeviceModuleTitleBinding title;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvSafeCode;

  @NonNull
  public final TextView tvSafeCodeTitle;

  @NonNull
  public final TextView tvSaveQrcode;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvSnTitle;

  /**
   * Assigns the ten lookups without checks; bind guarantees they are non-null.
   */
  private ActivityDeviceLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivDeviceIcon,
      @NonNull ImageView ivQrcode,
      @NonNull LinearLayout layoutQrcode,
      @NonNull DeviceModuleTitleBinding title,
      @NonNull TextView tvDeviceName,
      @NonNull TextView tvSafeCode,
      @NonNull TextView tvSafeCodeTitle,
      @NonNull TextView tvSaveQrcode,
      @NonNull TextView tvSn,
      @NonNull TextView tvSnTitle) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivQrcode = ivQrcode;
    this.layoutQrcode = layoutQrcode;
    this.title = title;
    this.tvDeviceName = tvDeviceName;
    this.tvSafeCode = tvSafeCode;
    this.tvSafeCodeTitle = tvSafeCodeTitle;
    this.tvSaveQrcode = tvSaveQrcode;
    this.tvSn = tvSn;
    this.tvSnTitle = tvSnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent layout params, suited to a caller such as
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, since an attaching inflate would return the parent
    // instead of the layout root that bind expects. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(LayoutIds.activity_device_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceLabelBinding bind(@NonNull View rootView) {
    // Records the id under test; after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = ViewIds.iv_device_icon;
      LottieAnimationView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = ViewIds.layout_qrcode;
      LinearLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = ViewIds.title;
      // Found as a plain View, then handed to the title binding's bind. This is the fourth of ten
      // steps, so a failure in any of the last six lookups occurs after the title has already been
      // bound.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      id = ViewIds.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = ViewIds.tv_safe_code;
      TextView tvSafeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeCode == null) {
        break missingId;
      }

      id = ViewIds.tv_safe_code_title;
      TextView tvSafeCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeCodeTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_save_qrcode;
      TextView tvSaveQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrcode == null) {
        break missingId;
      }

      id = ViewIds.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = ViewIds.tv_sn_title;
      TextView tvSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded here. The LinearLayout cast throws ClassCastException if bind
      // was given a root of another type.
      return new ActivityDeviceLabelBinding((LinearLayout) rootView, ivDeviceIcon, ivQrcode,
          layoutQrcode, binding_title, tvDeviceName, tvSafeCode, tvSafeCodeTitle, tvSaveQrcode,
          tvSn, tvSnTitle);
    }
    // Names the first missing id in lookup order. If tv_safe_code (sixth) and tv_sn (ninth) are
    // both absent, the block is left at tv_safe_code and tv_sn is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
