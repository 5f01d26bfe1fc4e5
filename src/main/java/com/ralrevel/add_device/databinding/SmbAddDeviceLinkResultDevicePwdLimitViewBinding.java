/*
 * Binds a LinearLayout-rooted layout with a retry button, an icon, minute and second text views
 * and a title to typed fields. Callers either inflate the layout through inflate, which always
 * ends in bind, or pass an already inflated view straight to bind. bind looks up every child by
 * its ID and builds the object only once all five are found, so every public field is non-null
 * afterwards. The private constructor leaves bind as the only way to create an instance.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.AddDeviceViewIds;
import app.res5.LayoutIds;

public final class SmbAddDeviceLinkResultDevicePwdLimitViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from btn_retry_again; the fields below map to image, tv_minute, tv_second and tv_title,
   * the same order bind checks them.
   */
  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatTextView titleText;

  private SmbAddDeviceLinkResultDevicePwdLimitViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton retryButton, @NonNull AppCompatImageView icon,
      @NonNull TextView minuteText, @NonNull TextView secondText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.icon = icon;
    this.minuteText = minuteText;
    this.secondText = secondText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceLinkResultDevicePwdLimitViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so the root gets no
    // layout params until someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceLinkResultDevicePwdLimitViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; because attachToParent is
    // false here, inflate returns the new root instead of the parent, and attaching happens
    // separately below.
    View root = inflater.inflate(LayoutIds.smb_add_device_link_result_device_pwd_limit_view, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceLinkResultDevicePwdLimitViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AddDeviceViewIds.btn_retry_again;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = AddDeviceViewIds.image;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_minute;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SmbAddDeviceLinkResultDevicePwdLimitViewBinding((LinearLayout) rootView,
          retryButton, icon, minuteText, secondText, titleText);
    }
    // id still holds the ID whose lookup failed, because each break leaves the block right after
    // id was set; getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
