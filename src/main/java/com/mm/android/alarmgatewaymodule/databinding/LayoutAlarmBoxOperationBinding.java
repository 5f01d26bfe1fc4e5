/*
 * Binds a LinearLayout-rooted panel of eight child views (three TextViews, four LinearLayouts and
 * one ImageView) to final typed fields. The static bind method is the only way to get an instance:
 * it looks the ids up under the root in a fixed order, then passes them with the cast root to the
 * private constructor. The first id not found stops the lookups and is reported by its resource
 * name in a NullPointerException.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class LayoutAlarmBoxOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelAlarmBtn;

  @NonNull
  public final TextView cancelAlarmBtnCountDown;

  @NonNull
  public final LinearLayout rlEmergencyAlarm;

  /**
   * The only ImageView field; its neighbours are TextViews or LinearLayouts, so if the view under
   * rtv_alarm_all changes class, this declared type has to change with it.
   */
  @NonNull
  public final ImageView rtvAlarmAll;

  @NonNull
  public final LinearLayout rtvAwayAll;

  @NonNull
  public final LinearLayout rtvDisarmAll;

  @NonNull
  public final LinearLayout rtvHomeAll;

  @NonNull
  public final TextView sosTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LayoutAlarmBoxOperationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelAlarmBtn, @NonNull TextView cancelAlarmBtnCountDown,
      @NonNull LinearLayout rlEmergencyAlarm, @NonNull ImageView rtvAlarmAll,
      @NonNull LinearLayout rtvAwayAll, @NonNull LinearLayout rtvDisarmAll,
      @NonNull LinearLayout rtvHomeAll, @NonNull TextView sosTv) {
    this.rootView = rootView;
    this.cancelAlarmBtn = cancelAlarmBtn;
    this.cancelAlarmBtnCountDown = cancelAlarmBtnCountDown;
    this.rlEmergencyAlarm = rlEmergencyAlarm;
    this.rtvAlarmAll = rtvAlarmAll;
    this.rtvAwayAll = rtvAwayAll;
    this.rtvDisarmAll = rtvDisarmAll;
    this.rtvHomeAll = rtvHomeAll;
    this.sosTv = sosTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmBoxOperationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is overwritten before each one, so a break leaves it on
    // the failing id. Example: if cancel_alarm_btn and cancel_alarm_btn_count_down are found but
    // rl_emergency_alarm is not, the checks stop at the third lookup and the message names
    // rl_emergency_alarm; the later ids are never tried.
    missingId: {
      id = ViewIds.cancel_alarm_btn;
      TextView cancelAlarmBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelAlarmBtn == null) {
        break missingId;
      }

      id = ViewIds.cancel_alarm_btn_count_down;
      TextView cancelAlarmBtnCountDown = ViewBindings.findChildViewById(rootView, id);
      if (cancelAlarmBtnCountDown == null) {
        break missingId;
      }

      id = ViewIds.rl_emergency_alarm;
      LinearLayout rlEmergencyAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlEmergencyAlarm == null) {
        break missingId;
      }

      id = ViewIds.rtv_alarm_all;
      // The generic lookup result is cast to the variable's type on assignment, so a view of
      // another class under this id throws ClassCastException instead of taking the missing-view
      // path.
      ImageView rtvAlarmAll = ViewBindings.findChildViewById(rootView, id);
      if (rtvAlarmAll == null) {
        break missingId;
      }

      id = ViewIds.rtv_away_all;
      LinearLayout rtvAwayAll = ViewBindings.findChildViewById(rootView, id);
      if (rtvAwayAll == null) {
        break missingId;
      }

      id = ViewIds.rtv_disarm_all;
      LinearLayout rtvDisarmAll = ViewBindings.findChildViewById(rootView, id);
      if (rtvDisarmAll == null) {
        break missingId;
      }

      id = ViewIds.rtv_home_all;
      LinearLayout rtvHomeAll = ViewBindings.findChildViewById(rootView, id);
      if (rtvHomeAll == null) {
        break missingId;
      }

      id = ViewIds.sos_tv;
      TextView sosTv = ViewBindings.findChildViewById(rootView, id);
      if (sosTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; a root of any other
      // class throws ClassCastException here, after all eight lookups have succeeded.
      return new LayoutAlarmBoxOperationBinding((LinearLayout) rootView, cancelAlarmBtn,
          cancelAlarmBtnCountDown, rlEmergencyAlarm, rtvAlarmAll, rtvAwayAll, rtvDisarmAll,
          rtvHomeAll, sosTv);
    }
    // Turns the numeric id into its resource name so the exception message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
