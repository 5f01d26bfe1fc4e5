/*
 * Wraps the device-password-error result layout in typed view references. inflate builds the tree
 * and passes its root to bind, which needs three children: a retry button, an image and a title.
 * An instance exists only when all three are found; the first missing id is reported by resource
 * name.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res5.LayoutIds;
import com.ralrevel.add_device.AddDeviceViewIds;

/**
 * Has no MultiLinesView; btnRetryInputDevicePwd is its only action view.
 */
public final class SmbAddDeviceLinkResultDevicePwdErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetryInputDevicePwd;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private; bind calls it only after all three lookups return views.
   */
  private SmbAddDeviceLinkResultDevicePwdErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetryInputDevicePwd, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.btnRetryInputDevicePwd = btnRetryInputDevicePwd;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceLinkResultDevicePwdErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceLinkResultDevicePwdErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, so the parent only sets its
    // layout params.
    View root = inflater.inflate(LayoutIds.smb_add_device_link_result_device_pwd_error_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceLinkResultDevicePwdErrorViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = AddDeviceViewIds.btn_retry_input_device_pwd;
      // The generic result is cast at assignment, so a view of another class under this id throws
      // ClassCastException.
      AppCompatButton btnRetryInputDevicePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryInputDevicePwd == null) {
        break missingId;
      }

      id = AddDeviceViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new SmbAddDeviceLinkResultDevicePwdErrorViewBinding((LinearLayout) rootView,
          btnRetryInputDevicePwd, image, titleText);
    }
    // If the button and image resolve but tv_title does not, id equals AddDeviceViewIds.tv_title
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
