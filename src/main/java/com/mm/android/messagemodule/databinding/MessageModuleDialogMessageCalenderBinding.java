/*
 * Binds the message_module_dialog_message_calender layout: a LinearLayout root containing a
 * CalendarView from the com.haibin calendar library, next and previous ImageViews and a date
 * TextView. inflate builds the tree and delegates to bind. bind resolves the four children in
 * order and returns the holder only once all are found. The first missing one ends the search with
 * a NullPointerException naming its ID.
 */
package com.mm.android.messagemodule.databinding;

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

import com.haibin.calendarview.CalendarView;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public final class MessageModuleDialogMessageCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final TextView tvDate;

  private MessageModuleDialogMessageCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageModuleDialogMessageCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, not the parent.
    // The conditional addView below is the only place the root gets attached.
    View root = inflater.inflate(LayoutResources.message_module_dialog_message_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageModuleDialogMessageCalenderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id. A null result then breaks to the error path below
    // with the offending ID in hand.
    missingId: {
      id = ViewIds.calendar_view;
      // The assignment casts the found view to the library's CalendarView. A different class under
      // calendar_view throws ClassCastException instead of reaching the missing-view error.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = ViewIds.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MessageModuleDialogMessageCalenderBinding((LinearLayout) rootView, calendarView,
          ivNext, ivPrevious, tvDate);
    }
    // Example: if calendar_view and iv_next exist but iv_previous does not, id is
    // IdRes2.iv_previous and the message names that resource. tv_date is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
