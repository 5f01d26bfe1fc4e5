/*
 * Gives typed access to a layout built on a ConstraintLayout, holding a ShareCommonTitle, a
 * fragment container, a user image, two LinearLayouts and three text views. Inflating and binding
 * follow one path: inflate creates the view tree, optionally adds it to a parent, and calls bind.
 * bind looks up each required child in a fixed order. It aborts with NullPointerException at the
 * first view that is missing, and otherwise passes them all to the private constructor.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareCommonTitle;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityShareChannelDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShareCommonTitle, so the view found at common_title must be that class; another
   * type fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ShareCommonTitle commonTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * From here on, field names do not match the ids: userImage comes from iv_user_img, buttonLayout
   * from ll_button, deviceShareLayout from ll_device_share, and the three text fields from their
   * tv_* ids.
   */
  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout deviceShareLayout;

  @NonNull
  public final AppCompatTextView cancelShareText;

  @NonNull
  public final AppCompatTextView channelNameText;

  @NonNull
  public final AppCompatTextView permissionNumText;

  private ActivityShareChannelDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShareCommonTitle commonTitle, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView userImage, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout deviceShareLayout, @NonNull AppCompatTextView cancelShareText,
      @NonNull AppCompatTextView channelNameText, @NonNull AppCompatTextView permissionNumText) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.fragmentContainer = fragmentContainer;
    this.userImage = userImage;
    this.buttonLayout = buttonLayout;
    this.deviceShareLayout = deviceShareLayout;
    this.cancelShareText = cancelShareText;
    this.channelNameText = channelNameText;
    this.permissionNumText = permissionNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareChannelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareChannelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_share_channel_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareChannelDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to the failed lookup. Example: if
    // common_title and fragment_container are found but iv_user_img is not, the message names
    // iv_user_img and no later lookup runs.
    missingId: {
      id = ViewIds.common_title;
      ShareCommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_user_img;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = ViewIds.ll_button;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_device_share;
      LinearLayout deviceShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceShareLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel_share;
      AppCompatTextView cancelShareText = ViewBindings.findChildViewById(rootView, id);
      if (cancelShareText == null) {
        break missingId;
      }

      id = ViewIds.tv_channel_name;
      AppCompatTextView channelNameText = ViewBindings.findChildViewById(rootView, id);
      if (channelNameText == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_num;
      AppCompatTextView permissionNumText = ViewBindings.findChildViewById(rootView, id);
      if (permissionNumText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires a ConstraintLayout root.
      return new ActivityShareChannelDetailLayoutBinding((ConstraintLayout) rootView, commonTitle,
          fragmentContainer, userImage, buttonLayout, deviceShareLayout, cancelShareText,
          channelNameText, permissionNumText);
    }
    // getResourceName converts the id left from the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
