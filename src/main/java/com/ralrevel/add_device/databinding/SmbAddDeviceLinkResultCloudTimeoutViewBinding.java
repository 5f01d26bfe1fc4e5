/*
 * Wraps the cloud-timeout result layout in typed view references. inflate builds the view tree
 * from the layout, then bind walks that tree and resolves eight required children by id. If any
 * child is absent or of the wrong class, bind fails before an instance exists, so callers never
 * hold a partly filled binding. The root must be a LinearLayout, and getRoot returns that same
 * view for the caller to place on screen.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Every field is final and set once by the private constructor, so the references always point
 * into the single tree given to bind; inflating again makes a new binding with new views.
 */
public final class SmbAddDeviceLinkResultCloudTimeoutViewBinding implements ViewBinding {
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
  public final ImageView simIcon;

  @NonNull
  public final MultiLinesView multiLinesView;

  @NonNull
  public final LinearLayout subTitleLayout;

  @NonNull
  public final AppCompatTextView titleText;

  private SmbAddDeviceLinkResultCloudTimeoutViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnFinish, @NonNull AppCompatButton btnRetryAgain,
      @NonNull AppCompatTextView connectFailText, @NonNull AppCompatImageView image,
      @NonNull ImageView simIcon, @NonNull MultiLinesView multiLinesView,
      @NonNull LinearLayout subTitleLayout, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnRetryAgain = btnRetryAgain;
    this.connectFailText = connectFailText;
    this.image = image;
    this.simIcon = simIcon;
    this.multiLinesView = multiLinesView;
    this.subTitleLayout = subTitleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceLinkResultCloudTimeoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceLinkResultCloudTimeoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach is
    // false so inflate returns the layout's own root and not the parent, which is the view bind
    // must receive.
    View root = inflater.inflate(LayoutIds.smb_add_device_link_result_cloud_timeout_view, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceLinkResultCloudTimeoutViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = AddDeviceViewIds.btn_finish;
      // The generic result is cast to the declared type at assignment, so a view with this id but
      // another class throws ClassCastException here instead of taking the break.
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

      id = AddDeviceViewIds.iv_sim;
      ImageView simIcon = ViewBindings.findChildViewById(rootView, id);
      if (simIcon == null) {
        break missingId;
      }

      id = AddDeviceViewIds.multiLinesView;
      MultiLinesView multiLinesView = ViewBindings.findChildViewById(rootView, id);
      if (multiLinesView == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_sub_title;
      // The view under tv_sub_title has to be a LinearLayout for this assignment to succeed.
      LinearLayout subTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLayout == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast lets bind accept any View, but throws ClassCastException unless the root really
      // is a LinearLayout.
      return new SmbAddDeviceLinkResultCloudTimeoutViewBinding((LinearLayout) rootView, btnFinish,
          btnRetryAgain, connectFailText, image, simIcon, multiLinesView, subTitleLayout,
          titleText);
    }
    // id still holds the lookup that failed: if btn_finish, btn_retry_again and connect_fail_tv
    // resolve but image does not, id equals AddDeviceViewIds.image and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
