/*
 * Binds the activity_part_channel_add layout: a LinearLayout root with area layout, area text,
 * channel layout, channel text, name edit and 3 more views, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.ClearEditText;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Every field is final and set once from the views found in one inflated tree, so a binding cannot
 * be pointed at another tree; inflate or bind again to get one for a new view hierarchy.
 */
public final class ActivityPartChannelAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final ClearEditText nameEdit;

  @NonNull
  public final CommonTitle titleBar;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeText;

  /**
   * Private, so instances come only from bind, which checks every argument first. The parameter
   * order must match the call in bind: three parameters are LinearLayouts and three are TextViews,
   * so swapping two of them would still compile but would wire the wrong views to the fields.
   */
  private ActivityPartChannelAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaLayout,
      @NonNull TextView areaText,
      @NonNull LinearLayout channelLayout,
      @NonNull TextView channelText,
      @NonNull ClearEditText nameEdit,
      @NonNull CommonTitle titleBar,
      @NonNull LinearLayout typeLayout,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.areaText = areaText;
    this.channelLayout = channelLayout;
    this.channelText = channelText;
    this.nameEdit = nameEdit;
    this.titleBar = titleBar;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree; the caller decides later where the returned root goes.
   */
  @NonNull
  public static ActivityPartChannelAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartChannelAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so bind gets
    // the layout's own root in both cases; parent is still passed so that root can take layout
    // params from it.
    View root = inflater.inflate(LayoutIds.activity_part_channel_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartChannelAddBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labeled block is left early it still holds the id of the
    // view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If area_text and type_text are
      // both absent, the exception names only area_text.
      id = ViewIds.area_layout;
      LinearLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = ViewIds.area_text;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = ViewIds.channelLayout;
      LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = ViewIds.channel_text;
      TextView channelText = ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      id = ViewIds.name_edit;
      ClearEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      CommonTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = ViewIds.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast assumes the layout's root is
      // a LinearLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityPartChannelAddBinding((LinearLayout) rootView, areaLayout, areaText,
          channelLayout, channelText, nameEdit, titleBar, typeLayout, typeText);
    }
    // getResourceName turns the numeric id into a readable "package:id/entry" name, so a missing
    // name_edit gives a message ending in "id/name_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
