/*
 * Holds typed references to the views of a weekly schedule screen: a LinearLayout and a
 * ScheduleTimeView for each day from Monday to Sunday, plus a title area bound through
 * DeviceModuleTitleBinding. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind, which resolves every required
 * child and only then builds the instance. All fields are final and set once in the private
 * constructor, so a binding never changes after it is created.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.devicemodule.devicemanager_phone.widget.ScheduleTimeView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityScheduleTimeListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFri;

  @NonNull
  public final LinearLayout llMon;

  @NonNull
  public final LinearLayout llSat;

  @NonNull
  public final LinearLayout llSun;

  @NonNull
  public final LinearLayout llThu;

  @NonNull
  public final LinearLayout llTue;

  @NonNull
  public final LinearLayout llWed;

  @NonNull
  public final ScheduleTimeView scheduleViewFri;

  @NonNull
  public final ScheduleTimeView scheduleViewMon;

  @NonNull
  public final ScheduleTimeView scheduleViewSat;

  @NonNull
  public final ScheduleTimeView scheduleViewSun;

  @NonNull
  public final ScheduleTimeView scheduleViewThu;

  @NonNull
  public final ScheduleTimeView scheduleViewTue;

  @NonNull
  public final ScheduleTimeView scheduleViewWed;

  @NonNull
  public final DeviceModuleTitleBinding title;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can be null.
   */
  private ActivityScheduleTimeListNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFri, @NonNull LinearLayout llMon, @NonNull LinearLayout llSat,
      @NonNull LinearLayout llSun, @NonNull LinearLayout llThu, @NonNull LinearLayout llTue,
      @NonNull LinearLayout llWed, @NonNull ScheduleTimeView scheduleViewFri,
      @NonNull ScheduleTimeView scheduleViewMon, @NonNull ScheduleTimeView scheduleViewSat,
      @NonNull ScheduleTimeView scheduleViewSun, @NonNull ScheduleTimeView scheduleViewThu,
      @NonNull ScheduleTimeView scheduleViewTue, @NonNull ScheduleTimeView scheduleViewWed,
      @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.llFri = llFri;
    this.llMon = llMon;
    this.llSat = llSat;
    this.llSun = llSun;
    this.llThu = llThu;
    this.llTue = llTue;
    this.llWed = llWed;
    this.scheduleViewFri = scheduleViewFri;
    this.scheduleViewMon = scheduleViewMon;
    this.scheduleViewSat = scheduleViewSat;
    this.scheduleViewSun = scheduleViewSun;
    this.scheduleViewThu = scheduleViewThu;
    this.scheduleViewTue = scheduleViewTue;
    this.scheduleViewWed = scheduleViewWed;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleTimeListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleTimeListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. The parent
    // is still passed so the root's layout params are built for it. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_schedule_time_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTimeListNewBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each lookup leaves this block on the first null, and lookups run in the order written, so
    // only the first missing view is reported. Example: if all seven ll_* views are found but
    // schedule_view_fri is absent, the break there skips every later lookup, and id still equals
    // ViewIds.schedule_view_fri when the exception is built.
    missingId: {
      id = ViewIds.ll_fri;
      LinearLayout llFri = ViewBindings.findChildViewById(rootView, id);
      if (llFri == null) {
        break missingId;
      }

      id = ViewIds.ll_mon;
      LinearLayout llMon = ViewBindings.findChildViewById(rootView, id);
      if (llMon == null) {
        break missingId;
      }

      id = ViewIds.ll_sat;
      LinearLayout llSat = ViewBindings.findChildViewById(rootView, id);
      if (llSat == null) {
        break missingId;
      }

      id = ViewIds.ll_sun;
      LinearLayout llSun = ViewBindings.findChildViewById(rootView, id);
      if (llSun == null) {
        break missingId;
      }

      id = ViewIds.ll_thu;
      LinearLayout llThu = ViewBindings.findChildViewById(rootView, id);
      if (llThu == null) {
        break missingId;
      }

      id = ViewIds.ll_tue;
      LinearLayout llTue = ViewBindings.findChildViewById(rootView, id);
      if (llTue == null) {
        break missingId;
      }

      id = ViewIds.ll_wed;
      LinearLayout llWed = ViewBindings.findChildViewById(rootView, id);
      if (llWed == null) {
        break missingId;
      }

      id = ViewIds.schedule_view_fri;
      ScheduleTimeView scheduleViewFri = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewFri == null) {
        break missingId;
      }

      id = ViewIds.schedule_view_mon;
      ScheduleTimeView scheduleViewMon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewMon == null) {
        break missingId;
      }

      id = ViewIds.schedule_view_sat;
      ScheduleTimeView scheduleViewSat = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewSat == null) {
        break missingId;
      }

      id = ViewIds.schedule_view_sun;
      ScheduleTimeView scheduleViewSun = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewSun == null) {
        break missingId;
      }

      id = ViewIds.schedule_view_thu;
      ScheduleTimeView scheduleViewThu = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewThu == null) {
        break missingId;
      }

      id = ViewIds.schedule_view_tue;
      ScheduleTimeView scheduleViewTue = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewTue == null) {
        break missingId;
      }

      id = ViewIds.schedule_view_wed;
      ScheduleTimeView scheduleViewWed = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewWed == null) {
        break missingId;
      }

      id = ViewIds.title;
      // The title is fetched as a plain View and then handed to DeviceModuleTitleBinding.bind,
      // which does its own lookups inside that view.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityScheduleTimeListNewBinding((LinearLayout) rootView, llFri, llMon, llSat,
          llSun, llThu, llTue, llWed, scheduleViewFri, scheduleViewMon, scheduleViewSat,
          scheduleViewSun, scheduleViewThu, scheduleViewTue, scheduleViewWed, binding_title);
    }
    // Reached only through a break. getResourceName turns the numeric id into the resource's name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
