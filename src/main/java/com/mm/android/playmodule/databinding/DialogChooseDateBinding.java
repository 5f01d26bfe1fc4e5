/*
 * Binds the dialog_choose_date layout: a LinearLayout root with btn cancel, btn confirm,
 * calendar view, data, iv last month and 6 more views, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.mm.android.playphone.playback.camera.controlviews.land.PBTimeSelectView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds direct references to the eleven child views of one inflated dialog_choose_date tree plus
 * its root. An instance only exists once bind has found all eleven, so callers can use every field
 * without a null check.
 */
public final class DialogChooseDateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the view hosts add to a dialog or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View data;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final LinearLayout layoutMonth;

  @NonNull
  public final LinearLayout layoutTimeSelect;

  @NonNull
  public final PBTimeSelectView pbTimeView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so bind is the single path to an instance. It stores the references as given, tying
   * the binding to that one view tree.
   */
  private DialogChooseDateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancel,
      @NonNull Button btnConfirm,
      @NonNull CalendarView calendarView,
      @NonNull View data,
      @NonNull ImageView ivLastMonth,
      @NonNull ImageView ivNextMonth,
      @NonNull LinearLayout layoutMonth,
      @NonNull LinearLayout layoutTimeSelect,
      @NonNull PBTimeSelectView pbTimeView,
      @NonNull TextView tvMonth,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.calendarView = calendarView;
    this.data = data;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.layoutMonth = layoutMonth;
    this.layoutTimeSelect = layoutTimeSelect;
    this.pbTimeView = pbTimeView;
    this.tvMonth = tvMonth;
    this.tvTime = tvTime;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get LinearLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent: the root gets no layout params from a parent and is
   * left detached.
   */
  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the layout's own root rather than the
    // parent. The parent, when given, only supplies layout params, and attaching is done by the
    // next step.
    View root = inflater.inflate(LayoutIds.dialog_choose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already built from this layout, such as one inflated by a caller. The root
   * must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogChooseDateBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw.
    // Completing all eleven lookups returns from inside it.
    missingId: {
      id = ViewIds.btn_cancel;
      // findChildViewById is generic, so the declared type decides the cast. A view of another
      // class under this id fails with ClassCastException rather than null.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first absence. If both btn_confirm and tv_time
      // are missing, only btn_confirm is reported.
      id = ViewIds.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.data;
      View data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = ViewIds.iv_last_month;
      ImageView ivLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = ViewIds.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = ViewIds.layout_month;
      LinearLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = ViewIds.layout_time_select;
      LinearLayout layoutTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeSelect == null) {
        break missingId;
      }

      id = ViewIds.pb_time_view;
      PBTimeSelectView pbTimeView = ViewBindings.findChildViewById(rootView, id);
      if (pbTimeView == null) {
        break missingId;
      }

      id = ViewIds.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogChooseDateBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          calendarView, data, ivLastMonth, ivNextMonth, layoutMonth, layoutTimeSelect, pbTimeView,
          tvMonth, tvTime);
    }
    // getResourceName gives the full package-qualified name, which makes the message readable. An
    // id unknown to these resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals an absent required view, distinct from the ClassCastException
    // raised for a view of the wrong type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
