/*
 * Binds the title layout: a LinearLayout root with b, back button, cancel button, delete
 * button, edit button and 10 more views, reached as typed fields. inflate creates the tree
 * from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the root and seventeen required views of the title layout, and only bind creates
 * instances. Several fields are looked up by the same id, so they hold the same view object rather
 * than distinct views.
 */
public final class TitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  /**
   * bind looks this up by title_left_image, not by an id of its own, so it is the same ImageView
   * as titleLeftImage.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final View f;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView titleBack;

  /**
   * titleCenter, titleText, tvTitleCenter and titleTv are all found by title_center. They refer to
   * one TextView, so setting text or visibility through any of them shows through all four.
   */
  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final ImageView titleRightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView back;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private TitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView b,
      @NonNull ImageView backButton,
      @NonNull TextView cancelButton,
      @NonNull TextView deleteButton,
      @NonNull TextView editButton,
      @NonNull View f,
      @NonNull ImageView ivTitleLeft,
      @NonNull ImageView titleBack,
      @NonNull TextView titleCenter,
      @NonNull ImageView titleLeft,
      @NonNull ImageView titleLeftImage,
      @NonNull TextView titleRight,
      @NonNull ImageView titleRightImage,
      @NonNull TextView titleText,
      @NonNull TextView tvTitleCenter,
      @NonNull TextView titleTv,
      @NonNull ImageView back) {
    this.rootView = rootView;
    this.b = b;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.f = f;
    this.ivTitleLeft = ivTitleLeft;
    this.titleBack = titleBack;
    this.titleCenter = titleCenter;
    this.titleLeft = titleLeft;
    this.titleLeftImage = titleLeftImage;
    this.titleRight = titleRight;
    this.titleRightImage = titleRightImage;
    this.titleText = titleText;
    this.tvTitleCenter = tvTitleCenter;
    this.titleTv = titleTv;
    this.back = back;
  }

  /**
   * Returns the view that bind received, already narrowed to LinearLayout by its cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attaching,
    // when asked for, is done by the addView just below.
    View root = inflater.inflate(LayoutIds.title, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. When a lookup fails, its resource name becomes the
    // exception message.
    int id;
    // Each null result breaks out of this block to the throw below. The order of the lookups
    // decides which id is reported. For example, if cancel_button and f are both absent, only
    // cancel_button is named, because it is tried first.
    missingId: {
      id = ViewIds.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // Six lookups use title_left_image: backButton, ivTitleLeft, titleBack, titleLeft,
      // titleLeftImage and back. Each one searches the same root for the same id, so all six get
      // the same ImageView. If that id is absent, the failure is raised here, at its first use.
      id = ViewIds.title_left_image;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ViewIds.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = ViewIds.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // This cannot fail: the same search from the same root already succeeded for backButton
      // above. The same holds for the later title_left_image lookups.
      id = ViewIds.title_left_image;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = ViewIds.title_left_image;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // First lookup by title_center. If this id is absent, the error is raised here, and the
      // three later uses of it are never reached.
      id = ViewIds.title_center;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = ViewIds.title_left_image;
      ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = ViewIds.title_left_image;
      ImageView titleLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftImage == null) {
        break missingId;
      }

      id = ViewIds.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = ViewIds.title_right_image;
      ImageView titleRightImage = ViewBindings.findChildViewById(rootView, id);
      if (titleRightImage == null) {
        break missingId;
      }

      // title_center was already found for titleCenter, so this lookup and the next two always
      // succeed and return that same TextView.
      id = ViewIds.title_center;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = ViewIds.title_center;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = ViewIds.title_left_image;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The repeated views go in as
      // separate arguments, though they are the same objects.
      return new TitleBinding((LinearLayout) rootView, b, backButton, cancelButton, deleteButton,
          editButton, f, ivTitleLeft, titleBack, titleCenter, titleLeft, titleLeftImage, titleRight,
          titleRightImage, titleText, tvTitleCenter, titleTv, back);
    }
    // Reached only through a break. id still names the last lookup tried, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
