/*
 * Binds the ring play-times layout to typed fields. The list and every widget of its title bar are
 * looked up individually rather than through a nested title binding. inflate creates the tree and
 * calls bind. bind searches for twelve IDs in a fixed sequence and builds the holder only if all
 * are present. The first absent ID stops the search and is reported in a thrown exception.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Eleven of the twelve view fields belong to the title bar. This layout therefore depends on every
 * title widget being present, including the second left and right images and the texts.
 */
public final class ActivityRingPlayTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView ringTimeList;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final ImageView titleCenterImage;

  @NonNull
  public final RelativeLayout titleCenterLayout;

  @NonNull
  public final LinearLayout titleCenterParent;

  /**
   * The divider is kept as a plain View. Its lookup result is stored without a cast, so any view
   * type with that ID is accepted.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final ImageView titleLeftImage2;

  @NonNull
  public final TextView titleLeftText2;

  @NonNull
  public final ImageView titleRightImage;

  @NonNull
  public final ImageView titleRightImage2;

  @NonNull
  public final TextView titleRightText;

  /**
   * The constructor takes the root plus twelve views in field order. It only copies references and
   * performs no checks, since bind has already verified each one.
   */
  private ActivityRingPlayTimesBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView ringTimeList, @NonNull TextView titleCenter,
      @NonNull ImageView titleCenterImage, @NonNull RelativeLayout titleCenterLayout,
      @NonNull LinearLayout titleCenterParent, @NonNull View titleDivider,
      @NonNull ImageView titleLeftImage, @NonNull ImageView titleLeftImage2,
      @NonNull TextView titleLeftText2, @NonNull ImageView titleRightImage,
      @NonNull ImageView titleRightImage2, @NonNull TextView titleRightText) {
    this.root = root;
    this.ringTimeList = ringTimeList;
    this.titleCenter = titleCenter;
    this.titleCenterImage = titleCenterImage;
    this.titleCenterLayout = titleCenterLayout;
    this.titleCenterParent = titleCenterParent;
    this.titleDivider = titleDivider;
    this.titleLeftImage = titleLeftImage;
    this.titleLeftImage2 = titleLeftImage2;
    this.titleLeftText2 = titleLeftText2;
    this.titleRightImage = titleRightImage;
    this.titleRightImage2 = titleRightImage2;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRingPlayTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingPlayTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately so bind always gets
    // the inflated root and not the parent.
    View root = inflater.inflate(LayoutIds.activity_ring_play_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingPlayTimesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, then the title widgets in order. Each step writes its ID to
      // id before searching, so a break always leaves the failing ID behind.
      id = ViewIds.rv_ring_time;
      RecyclerView ringTimeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ringTimeList == null) {
        break missingId;
      }

      id = ViewIds.title_center;
      TextView titleCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      // For example, if title_center_image is missing, this lookup returns null and the block
      // exits. The eight lookups after it are skipped, and the message reports title_center_image.
      id = ViewIds.title_center_image;
      ImageView titleCenterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleCenterImage == null) {
        break missingId;
      }

      id = ViewIds.title_center_layout;
      RelativeLayout titleCenterLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleCenterLayout == null) {
        break missingId;
      }

      id = ViewIds.title_center_parent;
      LinearLayout titleCenterParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleCenterParent == null) {
        break missingId;
      }

      id = ViewIds.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = ViewIds.title_left_image;
      ImageView titleLeftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleLeftImage == null) {
        break missingId;
      }

      id = ViewIds.title_left_image2;
      ImageView titleLeftImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleLeftImage2 == null) {
        break missingId;
      }

      id = ViewIds.title_left_text2;
      TextView titleLeftText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLeftText2 == null) {
        break missingId;
      }

      id = ViewIds.title_right_image;
      ImageView titleRightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleRightImage == null) {
        break missingId;
      }

      id = ViewIds.title_right_image2;
      ImageView titleRightImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleRightImage2 == null) {
        break missingId;
      }

      id = ViewIds.title_right_text;
      TextView titleRightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      // Each cast above assumes the view with that ID has the expected class. The root must also
      // be a LinearLayout, or construction fails with a ClassCastException.
      return new ActivityRingPlayTimesBinding((LinearLayout) rootView, ringTimeList, titleCenter,
          titleCenterImage, titleCenterLayout, titleCenterParent, titleDivider, titleLeftImage,
          titleLeftImage2, titleLeftText2, titleRightImage, titleRightImage2, titleRightText);
    }
    // The numeric ID left by the break is converted to its resource name. This makes the exception
    // show which title or list view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
