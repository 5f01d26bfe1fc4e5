/*
 * Binds the item_playback_record_type layout, a LinearLayout root with two ImageViews and a
 * TextView. inflate inflates it without attaching, adds it to the parent only when asked and
 * passes it to bind. bind fetches iv_choose, iv_type and tv_type in that order and builds the
 * binding only if all three are found; otherwise it throws a NullPointerException naming the first
 * id it missed.
 */
package com.mm.android.playmodule.databinding;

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
import app.ui.res.ResourceIds;

public final class ItemPlaybackRecordTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvType;

  private ItemPlaybackRecordTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoose, @NonNull ImageView ivType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivType = ivType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaybackRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind always gets the item root. A
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(ResourceIds.item_playback_record_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaybackRecordTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If ivChoose is present but ivType is not, the block exits with id set to the iv_type id, and
    // tv_type is never looked up.
    missingId: {
      id = ViewIds.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = ViewIds.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = ViewIds.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all three children were found; any other root
      // type throws ClassCastException.
      return new ItemPlaybackRecordTypeBinding((LinearLayout) rootView, ivChoose, ivType, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
