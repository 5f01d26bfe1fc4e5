/*
 * Binds the activity_take_pic_manual layout: a LinearLayout root with auth code text, capture
 * button, captured image, close button, confirm button and 5 more views, reached as typed
 * fields. inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityTakePicManualBinding implements ViewBinding {
  /**
   * getRoot returns this unchanged. It is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authCodeText;

  @NonNull
  public final Button captureButton;

  @NonNull
  public final ImageView capturedImage;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Typed as plain View, so any view class with the hint_view id is accepted without a class-cast
   * failure.
   */
  @NonNull
  public final View hintView;

  /**
   * Both maskContainer and scanFrame must be FrameLayouts in the layout, or the typed lookup that
   * fills them throws ClassCastException.
   */
  @NonNull
  public final FrameLayout maskContainer;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Button retakeButton;

  @NonNull
  public final FrameLayout scanFrame;

  /**
   * Private; bind is the only caller and passes the ten views in declaration order after checking
   * each is non-null.
   */
  private ActivityTakePicManualBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authCodeText,
      @NonNull Button captureButton,
      @NonNull ImageView capturedImage,
      @NonNull Button closeButton,
      @NonNull Button confirmButton,
      @NonNull View hintView,
      @NonNull FrameLayout maskContainer,
      @NonNull PreviewView previewView,
      @NonNull Button retakeButton,
      @NonNull FrameLayout scanFrame) {
    this.rootView = rootView;
    this.authCodeText = authCodeText;
    this.captureButton = captureButton;
    this.capturedImage = capturedImage;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.hintView = hintView;
    this.maskContainer = maskContainer;
    this.previewView = previewView;
    this.retakeButton = retakeButton;
    this.scanFrame = scanFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePicManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePicManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The addView below is the single attach, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_take_pic_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePicManualBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the ten lookups, so a break leaves it on the failing one. Checks
    // follow alphabetical id order: if both close_button and scan_frame are absent, close_button
    // is named.
    missingId: {
      id = ViewIds.auth_code_text;
      // findChildViewById infers TextView from this variable. A view of another class with this id
      // fails with ClassCastException rather than the missing-id message.
      TextView authCodeText = ViewBindings.findChildViewById(rootView, id);
      if (authCodeText == null) {
        break missingId;
      }

      id = ViewIds.capture_button;
      Button captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = ViewIds.captured_image;
      ImageView capturedImage = ViewBindings.findChildViewById(rootView, id);
      if (capturedImage == null) {
        break missingId;
      }

      id = ViewIds.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.hint_view;
      // Any view class passes this check because the variable is a plain View.
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = ViewIds.mask_container;
      FrameLayout maskContainer = ViewBindings.findChildViewById(rootView, id);
      if (maskContainer == null) {
        break missingId;
      }

      id = ViewIds.preview_view;
      // The lookup requires a PreviewView specifically. A plain View with this id would fail the
      // implicit cast.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = ViewIds.retake_button;
      Button retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = ViewIds.scan_frame;
      FrameLayout scanFrame = ViewBindings.findChildViewById(rootView, id);
      if (scanFrame == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast to LinearLayout here.
      return new ActivityTakePicManualBinding((LinearLayout) rootView, authCodeText, captureButton,
          capturedImage, closeButton, confirmButton, hintView, maskContainer, previewView,
          retakeButton, scanFrame);
    }
    // getResourceName maps the failing numeric id to its qualified resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
