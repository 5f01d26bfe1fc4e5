/*
 * Binds a LinearLayout-rooted layout holding a device name input, several images, time zone and
 * DST rows with a toggle, a Lottie loading view and various texts to twenty-three typed fields.
 * Both inflate methods end in bind, which is also the only caller of the private constructor. bind
 * resolves each child by ID in a fixed order and stops at the first one missing, so a returned
 * binding always has every field set. A missing child or a child of the wrong class makes bind
 * throw instead of returning a partial binding.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrevel.add_device.AddDeviceViewIds;
import app.res5.LayoutIds;
import com.ralrevel.add_device.ui.view.CommonInput;

public final class SmbAddDeviceLinkResultSuccessViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from et_device_name, the first ID bind checks; the lookup order in bind follows the
   * field order.
   */
  @NonNull
  public final CommonInput deviceNameInput;

  /**
   * Bound from image; successImage comes from image_success, and the two ImageViews after it from
   * iv_dst_right and iv_right.
   */
  @NonNull
  public final AppCompatImageView mainImage;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final ImageView dstRightImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * The container fields map to layout_device_name, layout_dst, layout_dst_range,
   * layout_success_device_ic and layout_time_zone; bind assigns each lookup to its declared class,
   * so a child of another class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout deviceNameLayout;

  @NonNull
  public final ConstraintLayout dstLayout;

  @NonNull
  public final ConstraintLayout dstRangeLayout;

  @NonNull
  public final ConstraintLayout successDeviceIconLayout;

  @NonNull
  public final ConstraintLayout timeZoneLayout;

  /**
   * Plain View fields bound from line_dst_zone and line_time_zone, so any view class satisfies
   * them.
   */
  @NonNull
  public final View dstZoneLine;

  @NonNull
  public final View timeZoneLine;

  /**
   * Bound from lv_device_icon_loading.
   */
  @NonNull
  public final LottieAnimationView deviceIconLoading;

  /**
   * The three DST texts come from text_dst, text_dst_range and text_dst_sub; timeZoneSelectText
   * comes from text_time_zone_select.
   */
  @NonNull
  public final AppCompatTextView dstText;

  @NonNull
  public final AppCompatTextView dstRangeText;

  @NonNull
  public final AppCompatTextView dstSubText;

  @NonNull
  public final AppCompatTextView timeZoneSelectText;

  /**
   * Bound from toggle_dst.
   */
  @NonNull
  public final ToggleButton dstToggle;

  /**
   * Bound from tv_add_channel; experiencingText1 and experiencingText2 come from
   * tv_start_experiencing1 and tv_start_experiencing2.
   */
  @NonNull
  public final TextView addChannelText;

  @NonNull
  public final TextView experiencingText1;

  @NonNull
  public final TextView experiencingText2;

  /**
   * Bound from tv_time_zone, a different view from timeZoneSelectText.
   */
  @NonNull
  public final TextView timeZoneText;

  /**
   * Bound from tv_title, the last ID bind checks.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so an instance exists only after bind has found all twenty-three children.
   */
  private SmbAddDeviceLinkResultSuccessViewV2Binding(@NonNull LinearLayout rootView,
      @NonNull CommonInput deviceNameInput, @NonNull AppCompatImageView mainImage,
      @NonNull ImageView successImage, @NonNull ImageView dstRightImage,
      @NonNull ImageView rightImage, @NonNull LinearLayout deviceNameLayout,
      @NonNull ConstraintLayout dstLayout, @NonNull ConstraintLayout dstRangeLayout,
      @NonNull ConstraintLayout successDeviceIconLayout, @NonNull ConstraintLayout timeZoneLayout,
      @NonNull View dstZoneLine, @NonNull View timeZoneLine,
      @NonNull LottieAnimationView deviceIconLoading, @NonNull AppCompatTextView dstText,
      @NonNull AppCompatTextView dstRangeText, @NonNull AppCompatTextView dstSubText,
      @NonNull AppCompatTextView timeZoneSelectText, @NonNull ToggleButton dstToggle,
      @NonNull TextView addChannelText, @NonNull TextView experiencingText1,
      @NonNull TextView experiencingText2, @NonNull TextView timeZoneText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.deviceNameInput = deviceNameInput;
    this.mainImage = mainImage;
    this.successImage = successImage;
    this.dstRightImage = dstRightImage;
    this.rightImage = rightImage;
    this.deviceNameLayout = deviceNameLayout;
    this.dstLayout = dstLayout;
    this.dstRangeLayout = dstRangeLayout;
    this.successDeviceIconLayout = successDeviceIconLayout;
    this.timeZoneLayout = timeZoneLayout;
    this.dstZoneLine = dstZoneLine;
    this.timeZoneLine = timeZoneLine;
    this.deviceIconLoading = deviceIconLoading;
    this.dstText = dstText;
    this.dstRangeText = dstRangeText;
    this.dstSubText = dstSubText;
    this.timeZoneSelectText = timeZoneSelectText;
    this.dstToggle = dstToggle;
    this.addChannelText = addChannelText;
    this.experiencingText1 = experiencingText1;
    this.experiencingText2 = experiencingText2;
    this.timeZoneText = timeZoneText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceLinkResultSuccessViewV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceLinkResultSuccessViewV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; with false, inflate returns the
    // new root rather than the parent.
    View root = inflater.inflate(LayoutIds.smb_add_device_link_result_success_view_v2, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceLinkResultSuccessViewV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AddDeviceViewIds.et_device_name;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null if rootView is not a ViewGroup; in that case bind fails on this first ID,
      // et_device_name.
      CommonInput deviceNameInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameInput == null) {
        break missingId;
      }

      // Each lookup is scoped to this rootView, so other layouts that also use image or tv_title
      // do not interfere.
      id = AddDeviceViewIds.image;
      AppCompatImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = AddDeviceViewIds.image_success;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = AddDeviceViewIds.iv_dst_right;
      ImageView dstRightImage = ViewBindings.findChildViewById(rootView, id);
      if (dstRightImage == null) {
        break missingId;
      }

      id = AddDeviceViewIds.iv_right;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = AddDeviceViewIds.layout_device_name;
      LinearLayout deviceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLayout == null) {
        break missingId;
      }

      id = AddDeviceViewIds.layout_dst;
      ConstraintLayout dstLayout = ViewBindings.findChildViewById(rootView, id);
      if (dstLayout == null) {
        break missingId;
      }

      id = AddDeviceViewIds.layout_dst_range;
      ConstraintLayout dstRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dstRangeLayout == null) {
        break missingId;
      }

      id = AddDeviceViewIds.layout_success_device_ic;
      ConstraintLayout successDeviceIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (successDeviceIconLayout == null) {
        break missingId;
      }

      id = AddDeviceViewIds.layout_time_zone;
      ConstraintLayout timeZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneLayout == null) {
        break missingId;
      }

      id = AddDeviceViewIds.line_dst_zone;
      // Declared as plain View, so only absence can fail this lookup.
      View dstZoneLine = ViewBindings.findChildViewById(rootView, id);
      if (dstZoneLine == null) {
        break missingId;
      }

      id = AddDeviceViewIds.line_time_zone;
      View timeZoneLine = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneLine == null) {
        break missingId;
      }

      id = AddDeviceViewIds.lv_device_icon_loading;
      LottieAnimationView deviceIconLoading = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconLoading == null) {
        break missingId;
      }

      id = AddDeviceViewIds.text_dst;
      AppCompatTextView dstText = ViewBindings.findChildViewById(rootView, id);
      if (dstText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.text_dst_range;
      AppCompatTextView dstRangeText = ViewBindings.findChildViewById(rootView, id);
      if (dstRangeText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.text_dst_sub;
      AppCompatTextView dstSubText = ViewBindings.findChildViewById(rootView, id);
      if (dstSubText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.text_time_zone_select;
      AppCompatTextView timeZoneSelectText = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneSelectText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.toggle_dst;
      ToggleButton dstToggle = ViewBindings.findChildViewById(rootView, id);
      if (dstToggle == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_add_channel;
      TextView addChannelText = ViewBindings.findChildViewById(rootView, id);
      if (addChannelText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_start_experiencing1;
      TextView experiencingText1 = ViewBindings.findChildViewById(rootView, id);
      if (experiencingText1 == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_start_experiencing2;
      TextView experiencingText2 = ViewBindings.findChildViewById(rootView, id);
      if (experiencingText2 == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_time_zone;
      TextView timeZoneText = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here, after every lookup has succeeded.
      return new SmbAddDeviceLinkResultSuccessViewV2Binding((LinearLayout) rootView, deviceNameInput,
          mainImage, successImage, dstRightImage, rightImage, deviceNameLayout, dstLayout,
          dstRangeLayout, successDeviceIconLayout, timeZoneLayout, dstZoneLine, timeZoneLine,
          deviceIconLoading, dstText, dstRangeText, dstSubText, timeZoneSelectText, dstToggle,
          addChannelText, experiencingText1, experiencingText2, timeZoneText, titleText);
    }
    // For example, if toggle_dst is absent, every lookup before it succeeds, id holds toggle_dst
    // when the break fires, and the message names that ID; getResourceName throws
    // Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
