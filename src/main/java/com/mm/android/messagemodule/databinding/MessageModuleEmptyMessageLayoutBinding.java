/*
 * Wraps an inflated empty-message view tree, whose root must be a LinearLayout holding one
 * ImageView and two TextViews, in typed fields. The constructor is private, so callers can only
 * get an instance through bind. bind resolves each child by id beneath the given root and reuses
 * the root itself as contentLayout. If a child is missing, it throws at once with a message naming
 * the first id it could not find. getRoot hands back the root that was passed to bind.
 */
package com.mm.android.messagemodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class MessageModuleEmptyMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorTipImage;

  @NonNull
  public final TextView errorTipText;

  @NonNull
  public final TextView errorTipText2;

  /**
   * Not a child lookup: bind fills this with the root view cast to LinearLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private MessageModuleEmptyMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorTipImage, @NonNull TextView errorTipText,
      @NonNull TextView errorTipText2, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.errorTipImage = errorTipImage;
    this.errorTipText = errorTipText;
    this.errorTipText2 = errorTipText2;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageModuleEmptyMessageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Any break out of this block leaves id holding the id whose lookup failed, which the message
    // below reports.
    missingId: {
      id = ViewIds.error_tip_iv;
      ImageView errorTipImage = ViewBindings.findChildViewById(rootView, id);
      if (errorTipImage == null) {
        break missingId;
      }

      id = ViewIds.error_tip_tv;
      TextView errorTipText = ViewBindings.findChildViewById(rootView, id);
      if (errorTipText == null) {
        break missingId;
      }

      id = ViewIds.error_tip_tv2;
      TextView errorTipText2 = ViewBindings.findChildViewById(rootView, id);
      if (errorTipText2 == null) {
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView;

      return new MessageModuleEmptyMessageLayoutBinding((LinearLayout) rootView, errorTipImage,
          errorTipText, errorTipText2, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
