/*
 * Binds the activity_new_take_pic_manual layout: a LinearLayout root with close button,
 * confirm button, gallery button, preview image, retake button and 2 more views, reached as
 * typed fields. inflate creates the tree from the layout resource and hands the root to bind;
 * bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityNewTakePicManualBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts the view it receives to LinearLayout, so a layout
   * whose top element is any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Button retakeButton;

  @NonNull
  public final Button shutterButton;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so every instance comes from bind, and only after all seven lookups have returned
   * non-null views.
   */
  private ActivityNewTakePicManualBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton,
      @NonNull Button confirmButton,
      @NonNull Button galleryButton,
      @NonNull ImageView previewImage,
      @NonNull Button retakeButton,
      @NonNull Button shutterButton,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.galleryButton = galleryButton;
    this.previewImage = previewImage;
    this.retakeButton = retakeButton;
    this.shutterButton = shutterButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTakePicManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned tree is detached and the caller must
    // place it in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTakePicManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The explicit
    // addView below is the only attach, so the tree is added once. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_new_take_pic_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTakePicManualBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at any break it holds the id that just failed.
    // Lookups run in the listed order: if confirm_button and retake_button are both absent, the
    // message names confirm_button.
    missingId: {
      id = ViewIds.close_button;
      // findChildViewById takes its type from this variable. A view with this id that is not a
      // Button raises ClassCastException here, not the missing-id error.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.gallery_button;
      Button galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = ViewIds.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = ViewIds.retake_button;
      Button retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = ViewIds.shutter_button;
      Button shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      id = ViewIds.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new ActivityNewTakePicManualBinding((LinearLayout) rootView, closeButton,
          confirmButton, galleryButton, previewImage, retakeButton, shutterButton, viewFinder);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
