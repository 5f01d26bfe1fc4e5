/*
 * Binds the item_vto_door layout: a LinearLayout root with iv open door, iv open door1, iv
 * open door2, iv service status, iv vto and 10 more views, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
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
 * With fifteen child views, this is the largest binding here. bind must find all fifteen before it
 * builds an instance, so each final field is non-null from construction on. Both inflate overloads
 * inflate the layout and hand the root to bind, and getRoot returns that root as a LinearLayout. A
 * missing view surfaces as one NullPointerException naming the first absent id, in field order,
 * not as separate null fields.
 */
public final class ItemVtoDoorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpenDoor;

  @NonNull
  public final ImageView ivOpenDoor1;

  @NonNull
  public final ImageView ivOpenDoor2;

  @NonNull
  public final ImageView ivServiceStatus;

  @NonNull
  public final ImageView ivVto;

  @NonNull
  public final LinearLayout layoutDoubleDoor;

  @NonNull
  public final LinearLayout layoutOpenDoor;

  @NonNull
  public final LinearLayout layoutOpenDoor1;

  @NonNull
  public final LinearLayout layoutOpenDoor2;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View maskView;

  /**
   * Also a plain View; its lookup can only fail by absence, never by a class mismatch.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvOpenDoor;

  @NonNull
  public final TextView tvOpenDoor1;

  @NonNull
  public final TextView tvOpenDoor2;

  /**
   * Private, so an instance can come only from bind, which passes views it has already found;
   * fields are assigned once and never reassigned.
   */
  private ItemVtoDoorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOpenDoor,
      @NonNull ImageView ivOpenDoor1,
      @NonNull ImageView ivOpenDoor2,
      @NonNull ImageView ivServiceStatus,
      @NonNull ImageView ivVto,
      @NonNull LinearLayout layoutDoubleDoor,
      @NonNull LinearLayout layoutOpenDoor,
      @NonNull LinearLayout layoutOpenDoor1,
      @NonNull LinearLayout layoutOpenDoor2,
      @NonNull View maskView,
      @NonNull View placeholderView,
      @NonNull TextView tvDeviceName,
      @NonNull TextView tvOpenDoor,
      @NonNull TextView tvOpenDoor1,
      @NonNull TextView tvOpenDoor2) {
    this.rootView = rootView;
    this.ivOpenDoor = ivOpenDoor;
    this.ivOpenDoor1 = ivOpenDoor1;
    this.ivOpenDoor2 = ivOpenDoor2;
    this.ivServiceStatus = ivServiceStatus;
    this.ivVto = ivVto;
    this.layoutDoubleDoor = layoutDoubleDoor;
    this.layoutOpenDoor = layoutOpenDoor;
    this.layoutOpenDoor1 = layoutOpenDoor1;
    this.layoutOpenDoor2 = layoutOpenDoor2;
    this.maskView = maskView;
    this.placeholderView = placeholderView;
    this.tvDeviceName = tvDeviceName;
    this.tvOpenDoor = tvOpenDoor;
    this.tvOpenDoor1 = tvOpenDoor1;
    this.tvOpenDoor2 = tvOpenDoor2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVtoDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the inflater has no container to build the
    // root's layout params from; the caller adds the root wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVtoDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; when attachToParent is true, parent.addView below
    // attaches instead, which throws if parent is null.
    View root = inflater.inflate(LayoutIds.item_vto_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVtoDoorBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fifteen steps sets id, looks the view up below rootView, and breaks out on null.
    // The break therefore leaves id on the first missing view, and later views are not searched.
    missingId: {
      id = ViewIds.iv_open_door;
      // The assignment checks the found view's class, so an id on a view that is not an ImageView
      // throws ClassCastException instead of reaching the missing-view message.
      ImageView ivOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDoor == null) {
        break missingId;
      }

      id = ViewIds.iv_open_door1;
      ImageView ivOpenDoor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDoor1 == null) {
        break missingId;
      }

      id = ViewIds.iv_open_door2;
      ImageView ivOpenDoor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDoor2 == null) {
        break missingId;
      }

      id = ViewIds.iv_service_status;
      ImageView ivServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceStatus == null) {
        break missingId;
      }

      id = ViewIds.iv_vto;
      ImageView ivVto = ViewBindings.findChildViewById(rootView, id);
      if (ivVto == null) {
        break missingId;
      }

      id = ViewIds.layout_double_door;
      LinearLayout layoutDoubleDoor = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleDoor == null) {
        break missingId;
      }

      id = ViewIds.layout_open_door;
      LinearLayout layoutOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenDoor == null) {
        break missingId;
      }

      id = ViewIds.layout_open_door1;
      LinearLayout layoutOpenDoor1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenDoor1 == null) {
        break missingId;
      }

      id = ViewIds.layout_open_door2;
      LinearLayout layoutOpenDoor2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenDoor2 == null) {
        break missingId;
      }

      id = ViewIds.mask_view;
      // Plain View locals, here and for placeholderView, accept any class; only the absence of the
      // id can fail these two lookups.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = ViewIds.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = ViewIds.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = ViewIds.tv_open_door;
      TextView tvOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDoor == null) {
        break missingId;
      }

      id = ViewIds.tv_open_door1;
      TextView tvOpenDoor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDoor1 == null) {
        break missingId;
      }

      id = ViewIds.tv_open_door2;
      TextView tvOpenDoor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDoor2 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups pass; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ItemVtoDoorBinding((LinearLayout) rootView, ivOpenDoor, ivOpenDoor1, ivOpenDoor2,
          ivServiceStatus, ivVto, layoutDoubleDoor, layoutOpenDoor, layoutOpenDoor1,
          layoutOpenDoor2, maskView, placeholderView, tvDeviceName, tvOpenDoor, tvOpenDoor1,
          tvOpenDoor2);
    }
    // Worked case: if the layout lacks only tv_open_door2, the first fourteen lookups succeed. The
    // fifteenth breaks with id still set to tv_open_door2, and the message ends with that view's
    // package:id/tv_open_door2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
