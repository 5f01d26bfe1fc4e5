/*
 * Binds the playback_calendar_land layout: a LinearLayout root with btn cancel, btn confirm,
 * btn next month, btn prev month, calendar view and 2 more views, reached as typed fields.
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives callers non-null, typed handles on the landscape playback calendar: its seven views,
 * including month-paging buttons and a CalendarView. The private constructor is called only from
 * bind, after every one of the seven lookups has returned a view, so none of the public fields can
 * be null. Both inflate overloads end in bind, and getRoot returns the LinearLayout root.
 */
public final class PlaybackCalendarLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView despite its name, so whatever view carries btn_cancel must be that
   * class or a subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnNextMonth;

  @NonNull
  public final Button btnPrevMonth;

  /**
   * A widget from the com.haibin.calendarview library, found like the others by a generic lookup
   * that casts it on assignment.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStartTime;

  private PlaybackCalendarLandBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancel,
      @NonNull Button btnConfirm,
      @NonNull Button btnNextMonth,
      @NonNull Button btnPrevMonth,
      @NonNull CalendarView calendarView,
      @NonNull TextView tvMonth,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.calendarView = calendarView;
    this.tvMonth = tvMonth;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackCalendarLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned tree stands alone, and the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackCalendarLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the root is added below only on request, which then needs
    // a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.playback_calendar_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackCalendarLandBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order and stop at the first null, so only one missing id is
    // ever reported. If tv_month and tv_start_time are both absent, the error names tv_month,
    // because id was last set to it.
    missingId: {
      id = ViewIds.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.btn_next_month;
      Button btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = ViewIds.btn_prev_month;
      Button btnPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = ViewIds.calendar_view;
      // findChildViewById looks through the root's descendants, not the root, so a root that is
      // not a ViewGroup already fails at btn_cancel.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = ViewIds.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all seven lookups, so a root of another class throws
      // ClassCastException rather than the missing-id error.
      return new PlaybackCalendarLandBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnNextMonth, btnPrevMonth, calendarView, tvMonth, tvStartTime);
    }
    // getResourceName turns the failed id into its package:type/entry name, and that name ends the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
