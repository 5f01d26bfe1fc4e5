/*
 * Wraps the BLE connect-failure result layout in typed view references. inflate builds the tree
 * and hands its root to bind, which resolves six required children by id in a fixed order and
 * builds the binding only when all are found. The first missing id ends the lookup and is reported
 * by its resource name, so the order of the lookups decides which name a broken layout reports.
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
 * Holds views only; it adds no listeners or text, so callers set up the buttons and labels after
 * getting an instance.
 */
public final class SmbAddDeviceLinkResultConnectFailByBleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnFinish;

  @NonNull
  public final AppCompatButton btnRetryAgain;

  @NonNull
  public final AppCompatTextView connectFailText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MultiLinesView multiLinesView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Reached only from bind, after all six lookups succeeded.
   */
  private SmbAddDeviceLinkResultConnectFailByBleViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnFinish, @NonNull AppCompatButton btnRetryAgain,
      @NonNull AppCompatTextView connectFailText, @NonNull AppCompatImageView image,
      @NonNull MultiLinesView multiLinesView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnRetryAgain = btnRetryAgain;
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
  public static SmbAddDeviceLinkResultConnectFailByBleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so the caller sets them
    // when adding getRoot to its own parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceLinkResultConnectFailByBleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, not the parent, so
    // bind always receives the LinearLayout.
    View root = inflater.inflate(LayoutIds.smb_add_device_link_result_connect_fail_by_ble_view, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceLinkResultConnectFailByBleViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = AddDeviceViewIds.btn_finish;
      // A view with this id but another class fails the cast at this assignment with
      // ClassCastException, not with the missing-view error.
      AppCompatTextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = AddDeviceViewIds.btn_retry_again;
      AppCompatButton btnRetryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryAgain == null) {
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

      // rootView must be a LinearLayout or this cast throws.
      return new SmbAddDeviceLinkResultConnectFailByBleViewBinding((LinearLayout) rootView, btnFinish,
          btnRetryAgain, connectFailText, image, multiLinesView, titleText);
    }
    // getResourceName throws Resources.NotFoundException if id is not a resource id; the ids used
    // here come from AddDeviceViewIds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
