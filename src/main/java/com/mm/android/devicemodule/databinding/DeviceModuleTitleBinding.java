/*
 * Binds the device_module_title layout: a LinearLayout root with back btn, back button, iv
 * back, iv left, right btn and 12 more views, reached as typed fields. inflate creates the
 * tree from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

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
 * Seventeen public fields rest on only four ids. title_left_image backs five ImageView fields and
 * title_right_image three. title_right_text backs five TextView fields and title_center four.
 * Fields that share an id hold the same view object.
 */
public final class DeviceModuleTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as backButton, ivBack, ivLeft and titleLeftImage, so an image or listener set
   * through any of these fields affects all of them.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  /**
   * rightBtn, rightImage and titleRightImage all refer to the one title_right_image view.
   */
  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  /**
   * saveButton and saveText are the title_right_text view, the same one as rightText,
   * titleRightText and tvRight.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView saveText;

  /**
   * title, titleCenter, titleText and tvTitle all point at the title_center view, so text set
   * through one replaces text set through another.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final ImageView titleRightImage;

  @NonNull
  public final TextView titleRightText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order, which is also the argument order in bind. Because many
   * arguments are the same object, a swap between fields that share an id would go unnoticed.
   */
  private DeviceModuleTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn,
      @NonNull ImageView backButton,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivLeft,
      @NonNull ImageView rightBtn,
      @NonNull ImageView rightImage,
      @NonNull TextView rightText,
      @NonNull TextView saveButton,
      @NonNull TextView saveText,
      @NonNull TextView title,
      @NonNull TextView titleCenter,
      @NonNull ImageView titleLeftImage,
      @NonNull ImageView titleRightImage,
      @NonNull TextView titleRightText,
      @NonNull TextView titleText,
      @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backButton = backButton;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.rightBtn = rightBtn;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.saveButton = saveButton;
    this.saveText = saveText;
    this.title = title;
    this.titleCenter = titleCenter;
    this.titleLeftImage = titleLeftImage;
    this.titleRightImage = titleRightImage;
    this.titleRightText = titleRightText;
    this.titleText = titleText;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates device_module_title without attaching; the parent only supplies layout params for
    // the root at this step.
    View root = inflater.inflate(LayoutIds.device_module_title, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleTitleBinding bind(@NonNull View rootView) {
    // After a failed lookup this keeps the id that was being sought, which the code after the
    // block turns into the error message.
    int id;
    missingId: {
      // title_left_image is fetched five times in this method. Each call walks the children again
      // and returns the same view, so a missing title_left_image is caught here at the first
      // lookup.
      id = ViewIds.title_left_image;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds.title_left_image;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.title_left_image;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.title_left_image;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // First check of title_right_image; if it is absent, the error names it here even though
      // later fields also depend on it.
      id = ViewIds.title_right_image;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = ViewIds.title_right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // First check of title_right_text; the next two lookups repeat the same id.
      id = ViewIds.title_right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = ViewIds.title_right_text;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.title_right_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // First check of title_center. If only title_center is absent, the left image, right image
      // and right text lookups all pass and the error names title_center from this step.
      id = ViewIds.title_center;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.title_center;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      // This and every later lookup repeat an id already found above, so once execution gets here
      // the remaining checks cannot fail on an unchanged tree.
      id = ViewIds.title_left_image;
      ImageView titleLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftImage == null) {
        break missingId;
      }

      id = ViewIds.title_right_image;
      ImageView titleRightImage = ViewBindings.findChildViewById(rootView, id);
      if (titleRightImage == null) {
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

      id = ViewIds.title_right_text;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = ViewIds.title_center;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Many of these arguments are the same object; the root cast requires a LinearLayout.
      return new DeviceModuleTitleBinding((LinearLayout) rootView, backBtn, backButton, ivBack,
          ivLeft, rightBtn, rightImage, rightText, saveButton, saveText, title, titleCenter,
          titleLeftImage, titleRightImage, titleRightText, titleText, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With the repeated ids, only four different names can ever appear in this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
