/*
 * Binds the common_title_bar_trinity_layout layout: a LinearLayout root with title title
 * current and title title tv, reached as typed fields. inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming
 * the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class CommonTitleBarTrinityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View titleTitleCurrent;

  @NonNull
  public final TextView titleTitleTv;

  private CommonTitleBarTrinityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View titleTitleCurrent,
      @NonNull TextView titleTitleTv) {
    this.rootView = rootView;
    this.titleTitleCurrent = titleTitleCurrent;
    this.titleTitleTv = titleTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarTrinityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarTrinityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.common_title_bar_trinity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarTrinityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.title_title_current;
      View titleTitleCurrent = ViewBindings.findChildViewById(rootView, id);
      if (titleTitleCurrent == null) {
        break missingId;
      }

      id = ViewIds.title_title_tv;
      TextView titleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTitleTv == null) {
        break missingId;
      }

      return new CommonTitleBarTrinityLayoutBinding((LinearLayout) rootView, titleTitleCurrent,
          titleTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
