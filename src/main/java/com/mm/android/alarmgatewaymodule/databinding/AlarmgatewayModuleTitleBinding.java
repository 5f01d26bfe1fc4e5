/*
 * Binds the alarmgateway_module_title layout: a LinearLayout root with b, back button, g, q,
 * title center and 8 more views, reached as typed fields. inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming
 * the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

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
 * View binding for the alarmgateway_module_title layout, also bound nested by
 * ActivitySceneSettingBinding for its title_bar include; several fields are looked up through the
 * same id, so they refer to the same view object.
 */
public final class AlarmgatewayModuleTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * b, g and q are bound to ids of the same names below.
   */
  @NonNull
  public final TextView b;

  /**
   * Looked up by title_left_image, the same id used for titleLeft and titleLeftImage, so all three
   * fields hold one ImageView.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView g;

  @NonNull
  public final View q;

  /**
   * titleCenter, titleCenterText, titleText and tvTitle all come from title_center, so setting
   * text through any of them changes the same TextView.
   */
  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final TextView titleCenterText;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final ImageView titleLeftImage;

  /**
   * Looked up by title_right_image.
   */
  @NonNull
  public final ImageView titleRight;

  /**
   * titleRightText and tvTitleRight both come from title_right_text and hold the same TextView.
   */
  @NonNull
  public final TextView titleRightText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Private; bind passes one view per field and repeats a view wherever fields share an id.
   */
  private AlarmgatewayModuleTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView b,
      @NonNull ImageView backButton,
      @NonNull ImageView g,
      @NonNull View q,
      @NonNull TextView titleCenter,
      @NonNull TextView titleCenterText,
      @NonNull ImageView titleLeft,
      @NonNull ImageView titleLeftImage,
      @NonNull ImageView titleRight,
      @NonNull TextView titleRightText,
      @NonNull TextView titleText,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.b = b;
    this.backButton = backButton;
    this.g = g;
    this.q = q;
    this.titleCenter = titleCenter;
    this.titleCenterText = titleCenterText;
    this.titleLeft = titleLeft;
    this.titleLeftImage = titleLeftImage;
    this.titleRight = titleRight;
    this.titleRightText = titleRightText;
    this.titleText = titleText;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmgatewayModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmgatewayModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true it must not be null, because
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.alarmgateway_module_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmgatewayModuleTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so the throw after the block names the failing id; once an id's
    // first search succeeds, later searches for that id find the same view, so only first searches
    // can fail, in the order b, title_left_image, g, q, title_center, title_right_image,
    // title_right_text.
    missingId: {
      id = ViewIds.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = ViewIds.title_left_image;
      // This is the first title_left_image search, so a missing left image is reported here,
      // before g and q are checked.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = ViewIds.q;
      // Kept as plain View, so q needs a cast for anything specific to a subclass.
      View q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = ViewIds.title_center;
      // All four title_center fields are declared TextView, so a view of another class under that
      // id throws ClassCastException at this first lookup.
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = ViewIds.title_center;
      TextView titleCenterText = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterText == null) {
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

      id = ViewIds.title_right_image;
      ImageView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = ViewIds.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      id = ViewIds.title_center;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.title_center;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.title_right_text;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException, including when
      // the layout is reached through ActivitySceneSettingBinding.
      return new AlarmgatewayModuleTitleBinding((LinearLayout) rootView, b, backButton, g, q,
          titleCenter, titleCenterText, titleLeft, titleLeftImage, titleRight, titleRightText,
          titleText, tvTitle, tvTitleRight);
    }
    // getResourceName turns the missing id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
