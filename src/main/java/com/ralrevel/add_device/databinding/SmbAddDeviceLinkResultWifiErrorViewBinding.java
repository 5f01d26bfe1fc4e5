/*
 * Binds a LinearLayout-rooted layout with a retry button, a connect-failure text, an icon and a
 * title to typed fields. Both inflate methods end in bind, which checks the four children in field
 * order and either returns a fully populated binding or throws naming the first missing ID.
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

import com.ralrevel.add_device.AddDeviceViewIds;
import app.res5.LayoutIds;

public final class SmbAddDeviceLinkResultWifiErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from btn_retry_connect_wifi, a different ID from the retry button in the password-limit
   * binding.
   */
  @NonNull
  public final AppCompatButton retryButton;

  /**
   * Bound from connect_fail_tv; icon and titleText below come from image and tv_title.
   */
  @NonNull
  public final AppCompatTextView connectFailText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  private SmbAddDeviceLinkResultWifiErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton retryButton, @NonNull AppCompatTextView connectFailText,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.connectFailText = connectFailText;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceLinkResultWifiErrorViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceLinkResultWifiErrorViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with false, inflate returns the new root, which
    // is attached below if requested.
    View root = inflater.inflate(LayoutIds.smb_add_device_link_result_wifi_error_view, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceLinkResultWifiErrorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Searches the descendants of rootView only; if rootView is not a ViewGroup this returns
      // null and bind fails on this first ID.
      id = AddDeviceViewIds.btn_retry_connect_wifi;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = AddDeviceViewIds.connect_fail_tv;
      AppCompatTextView connectFailText = ViewBindings.findChildViewById(rootView, id);
      if (connectFailText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.image;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new SmbAddDeviceLinkResultWifiErrorViewBinding((LinearLayout) rootView, retryButton,
          connectFailText, icon, titleText);
    }
    // id holds the ID of the failed lookup, since each break comes right after id was set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
