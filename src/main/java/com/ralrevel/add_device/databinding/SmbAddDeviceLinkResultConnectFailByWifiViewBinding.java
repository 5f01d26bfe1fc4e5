/*
 * Wraps the Wi-Fi connect-failure result layout in typed view references. inflate builds the tree
 * and passes its root to bind, which resolves five required children by id, starting with
 * btn_retry_select_wifi. The constructor runs only when every lookup succeeds, so an instance
 * always has all five views; the first absent id is reported by resource name and nothing is
 * returned.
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
import com.ralrevel.add_device.ui.view.MultiLinesView;

/**
 * Has no finish button and no retry-again button; its single action view is btnRetrySelectWifi.
 */
public final class SmbAddDeviceLinkResultConnectFailByWifiViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetrySelectWifi;

  @NonNull
  public final AppCompatTextView connectFailText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MultiLinesView multiLinesView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private SmbAddDeviceLinkResultConnectFailByWifiViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetrySelectWifi, @NonNull AppCompatTextView connectFailText,
      @NonNull AppCompatImageView image, @NonNull MultiLinesView multiLinesView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.btnRetrySelectWifi = btnRetrySelectWifi;
    this.connectFailText = connectFailText;
    this.image = image;
    this.multiLinesView = multiLinesView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceLinkResultConnectFailByWifiViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceLinkResultConnectFailByWifiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; with attach false the result is the layout's own
    // LinearLayout root.
    View root = inflater.inflate(LayoutIds.smb_add_device_link_result_connect_fail_by_wifi_view, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceLinkResultConnectFailByWifiViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = AddDeviceViewIds.btn_retry_select_wifi;
      // The generic lookup is cast at assignment, so a view with this id but another class throws
      // ClassCastException here.
      AppCompatButton btnRetrySelectWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnRetrySelectWifi == null) {
        break missingId;
      }

      id = AddDeviceViewIds.connect_fail_tv;
      AppCompatTextView connectFailText = ViewBindings.findChildViewById(rootView, id);
      if (connectFailText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AddDeviceViewIds.multiLinesView;
      MultiLinesView multiLinesView = ViewBindings.findChildViewById(rootView, id);
      if (multiLinesView == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // bind accepts any View, but this cast throws unless the root is a LinearLayout.
      return new SmbAddDeviceLinkResultConnectFailByWifiViewBinding((LinearLayout) rootView,
          btnRetrySelectWifi, connectFailText, image, multiLinesView, titleText);
    }
    // Example: if btn_retry_select_wifi resolves but connect_fail_tv does not, id still equals
    // AddDeviceViewIds.connect_fail_tv, and that is the name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
