/*
 * Binds the activity_part_channel_type layout: a LinearLayout root with input checked, input
 * item, output checked, output item and title, reached as typed fields. inflate creates the
 * tree from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * View binding for the activity_part_channel_type layout; only bind creates it through the private
 * constructor, so every field holds a view that was already found and is never null.
 */
public final class ActivityPartChannelTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputChecked;

  @NonNull
  public final EditText inputItem;

  /**
   * Typed as plain View, so callers must cast it before using anything beyond View.
   */
  @NonNull
  public final View outputChecked;

  @NonNull
  public final LinearLayout outputItem;

  @NonNull
  public final CommonTitle title;

  /**
   * Stores the views bind found without checking them, so it stays private to bind.
   */
  private ActivityPartChannelTypeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputChecked,
      @NonNull EditText inputItem,
      @NonNull View outputChecked,
      @NonNull LinearLayout outputItem,
      @NonNull CommonTitle title) {
    this.rootView = rootView;
    this.inputChecked = inputChecked;
    this.inputItem = inputItem;
    this.outputChecked = outputChecked;
    this.outputItem = outputItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartChannelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartChannelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build layout params from the
    // parent without adding the view; when attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_part_channel_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartChannelTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that failed;
    // lookups run in field order, so when several views are missing only the first is reported.
    missingId: {
      id = ViewIds.input_checked;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment instead of being reported as missing.
      EditText inputChecked = ViewBindings.findChildViewById(rootView, id);
      if (inputChecked == null) {
        break missingId;
      }

      id = ViewIds.input_item;
      EditText inputItem = ViewBindings.findChildViewById(rootView, id);
      if (inputItem == null) {
        break missingId;
      }

      id = ViewIds.output_checked;
      View outputChecked = ViewBindings.findChildViewById(rootView, id);
      if (outputChecked == null) {
        break missingId;
      }

      id = ViewIds.output_item;
      LinearLayout outputItem = ViewBindings.findChildViewById(rootView, id);
      if (outputItem == null) {
        break missingId;
      }

      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPartChannelTypeBinding((LinearLayout) rootView, inputChecked, inputItem,
          outputChecked, outputItem, title);
    }
    // getResourceName turns the failing id into its full package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
