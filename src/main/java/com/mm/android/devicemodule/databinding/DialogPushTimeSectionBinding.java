/*
 * Binds the dialog_push_time_section layout: a LinearLayout root with begin hour wheel, begin
 * minute wheel, cancel button, confirm button, end hour wheel and 2 more views, reached as
 * typed fields. inflate creates the tree from the layout resource and hands the root to bind;
 * bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.antistatic.spinnerwheel.WheelVerticalView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Final binding built only through bind, because the constructor is private, so any instance
 * already holds all seven views and none of its fields is ever null.
 */
public final class DialogPushTimeSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first view bind looks up, so when several views are absent the error names this one.
   */
  @NonNull
  public final WheelVerticalView beginHourWheel;

  @NonNull
  public final WheelVerticalView beginMinuteWheel;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final WheelVerticalView endHourWheel;

  @NonNull
  public final WheelVerticalView endMinuteWheel;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the views positionally in field order, and bind passes them the same way, so swapping
   * two arguments of the same type, such as the hour wheels or the buttons, would still compile
   * but bind the wrong views.
   */
  private DialogPushTimeSectionBinding(@NonNull LinearLayout rootView,
      @NonNull WheelVerticalView beginHourWheel,
      @NonNull WheelVerticalView beginMinuteWheel,
      @NonNull Button cancelButton,
      @NonNull Button confirmButton,
      @NonNull WheelVerticalView endHourWheel,
      @NonNull WheelVerticalView endMinuteWheel,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.beginHourWheel = beginHourWheel;
    this.beginMinuteWheel = beginMinuteWheel;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.endHourWheel = endHourWheel;
    this.endMinuteWheel = endMinuteWheel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was handed to bind, typed as LinearLayout through the covariant
    // override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static DialogPushTimeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and LayoutInflater drops
    // the root's layout_ attributes because there is no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushTimeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's LayoutParams
    // from the parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(LayoutIds.dialog_push_time_section, parent, false);
    // attachToParent set to true needs a non-null parent, or parent.addView throws
    // NullPointerException; the root is added before bind runs, so the lookups work on an attached
    // tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushTimeSectionBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw; the
    // label and the String declared below share a name, which Java allows because labels have
    // their own namespace.
    missingId: {
      id = ViewIds.begin_hour_wheel;
      // The result type is inferred from this variable, so a view under this id of another class
      // throws ClassCastException here instead of producing null.
      WheelVerticalView beginHourWheel = ViewBindings.findChildViewById(rootView, id);
      if (beginHourWheel == null) {
        break missingId;
      }

      id = ViewIds.begin_minute_wheel;
      WheelVerticalView beginMinuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (beginMinuteWheel == null) {
        break missingId;
      }

      id = ViewIds.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.end_hour_wheel;
      WheelVerticalView endHourWheel = ViewBindings.findChildViewById(rootView, id);
      if (endHourWheel == null) {
        break missingId;
      }

      id = ViewIds.end_minute_wheel;
      WheelVerticalView endMinuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (endMinuteWheel == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the LinearLayout cast throws
      // ClassCastException if the layout's root is another type.
      return new DialogPushTimeSectionBinding((LinearLayout) rootView, beginHourWheel,
          beginMinuteWheel, cancelButton, confirmButton, endHourWheel, endMinuteWheel, titleText);
    }
    // Example: if both begin wheels exist but cancel_button does not, id still holds
    // ViewIds.cancel_button, and getResourceName returns its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
