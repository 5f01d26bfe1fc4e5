/*
 * Binds the four views of the appeal_cancel_done layout. inflate builds the tree and passes it to
 * bind, which finds the image, the button and two text views by ID in a fixed order, and
 * constructs the binding only when all of them are present.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res.LayoutIds;

public final class AppealCancelDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tipTitle;

  /**
   * doneButton, tip and tipTitle are all TextView, so an argument swap in bind would compile yet
   * bind the wrong views.
   */
  private AppealCancelDoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tipImage,
      @NonNull TextView doneButton, @NonNull TextView tip, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.tipImage = tipImage;
    this.doneButton = doneButton;
    this.tip = tip;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppealCancelDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated view, not the parent, because attachToParent is false here; the manual
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(LayoutIds.appeal_cancel_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppealCancelDoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // When several views are absent, only the first in this order is reported. For example, with
    // iv_tip_img and tv_tip both missing, the message names iv_tip_img.
    missingId: {
      id = ViewIds.iv_tip_img;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = ViewIds.rtv_done_btn;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ViewIds.tv_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_title;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // A root of any other type passes all four lookups and then throws ClassCastException at
      // this cast.
      return new AppealCancelDoneBinding((ConstraintLayout) rootView, tipImage, doneButton, tip,
          tipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
