/*
 * Wraps the connect-timeout result layout in typed view references. inflate turns the layout into
 * a tree and hands its root to bind, which looks up six required children by id in fixed order.
 * Only when all are found does the private constructor run; otherwise the first missing id is
 * turned into its resource name and thrown, so a layout that drops a view fails on its first bind
 * and not later at a field access.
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
 * Has the same six views as the BLE failure binding, but reads them from a different layout
 * resource.
 */
public final class SmbAddDeviceLinkResultConnectTimeoutViewBinding implements ViewBinding {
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
   * Only bind reaches this constructor, and only with six non-null views.
   */
  private SmbAddDeviceLinkResultConnectTimeoutViewBinding(@NonNull LinearLayout rootView,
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
  public static SmbAddDeviceLinkResultConnectTimeoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceLinkResultConnectTimeoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root itself; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(LayoutIds.smb_add_device_link_result_connect_timeout_view, parent, false);
    // Calls addView directly, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceLinkResultConnectTimeoutViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = AddDeviceViewIds.btn_finish;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SmbAddDeviceLinkResultConnectTimeoutViewBinding((LinearLayout) rootView, btnFinish,
          btnRetryAgain, connectFailText, image, multiLinesView, titleText);
    }
    // id holds the failing lookup: if everything through multiLinesView resolves but tv_title does
    // not, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
