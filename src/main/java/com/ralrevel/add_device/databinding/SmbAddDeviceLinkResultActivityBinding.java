/*
 * Binds the smb_add_device_link_result_activity layout: a LinearLayout root with btn finish,
 * btn retry again, multi lines view, result container and title text, reached as typed fields.
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.ui.view.MultiLinesView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Built only by bind through the private constructor, so every field refers to a view that was
 * present when bind ran.
 */
public final class SmbAddDeviceLinkResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the btn_finish view to this field's type, so the layout must declare an
   * AppCompatTextView or a subclass for that id.
   */
  @NonNull
  public final AppCompatTextView btnFinish;

  @NonNull
  public final AppCompatButton btnRetryAgain;

  /**
   * A custom view from the ui.view package; the lookup casts to it, so the layout must use that
   * class for this id.
   */
  @NonNull
  public final MultiLinesView multiLinesView;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final TextView titleText;

  private SmbAddDeviceLinkResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnFinish,
      @NonNull AppCompatButton btnRetryAgain,
      @NonNull MultiLinesView multiLinesView,
      @NonNull FrameLayout resultContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnRetryAgain = btnRetryAgain;
    this.multiLinesView = multiLinesView;
    this.resultContainer = resultContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceLinkResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceLinkResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.smb_add_device_link_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceLinkResultActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the failing id; with btn_finish
    // and btn_retry_again present but multiLinesView missing, the message names multiLinesView.
    missingId: {
      id = ViewIds.btn_finish;
      AppCompatTextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = ViewIds.btn_retry_again;
      AppCompatButton btnRetryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryAgain == null) {
        break missingId;
      }

      // This id is in camelCase, unlike the others, so its resource name in any message keeps that
      // spelling.
      id = ViewIds.multiLinesView;
      MultiLinesView multiLinesView = ViewBindings.findChildViewById(rootView, id);
      if (multiLinesView == null) {
        break missingId;
      }

      id = ViewIds.result_container;
      FrameLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new SmbAddDeviceLinkResultActivityBinding((LinearLayout) rootView, btnFinish,
          btnRetryAgain, multiLinesView, resultContainer, titleText);
    }
    // getResourceName returns the full package:type/entry form, so the message carries the whole
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
