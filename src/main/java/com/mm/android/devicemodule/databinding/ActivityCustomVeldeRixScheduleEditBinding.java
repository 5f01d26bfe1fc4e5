/*
 * Binds the activity_custom_velde_rix_schedule_edit layout: a LinearLayout root with
 * brightness item, color item, color ring, delete button, end time item and 9 more views,
 * reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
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

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.widget.ColorRingView;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.widget.ScheduleTimePicker;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.widget.WeekDayPicker;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Typed access to the 14 views of the activity_custom_velde_rix_schedule_edit layout plus its
 * LinearLayout root; instances are created only through bind.
 */
public final class ActivityCustomVeldeRixScheduleEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * brightnessItem and modeItem share the CommonItemView type, so only their ids tell them apart
   * when bound.
   */
  @NonNull
  public final CommonItemView brightnessItem;

  @NonNull
  public final LinearLayout colorItem;

  @NonNull
  public final ColorRingView colorRing;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout endTimeItem;

  /**
   * Start and end each have an item row, a ScheduleTimePicker and a TextView, each bound by its
   * own id.
   */
  @NonNull
  public final ScheduleTimePicker endTimePicker;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final CommonItemView modeItem;

  @NonNull
  public final LinearLayout newScheduleLayout;

  @NonNull
  public final LinearLayout startTimeItem;

  @NonNull
  public final ScheduleTimePicker startTimePicker;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final CommonTitle title;

  @NonNull
  public final WeekDayPicker weekDayPicker;

  /**
   * Parameters follow the order of the lookups in bind. Swapping two of the same type, such as the
   * two pickers, would still compile and silently mix them up.
   */
  private ActivityCustomVeldeRixScheduleEditBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView brightnessItem,
      @NonNull LinearLayout colorItem,
      @NonNull ColorRingView colorRing,
      @NonNull Button deleteButton,
      @NonNull LinearLayout endTimeItem,
      @NonNull ScheduleTimePicker endTimePicker,
      @NonNull TextView endTimeText,
      @NonNull CommonItemView modeItem,
      @NonNull LinearLayout newScheduleLayout,
      @NonNull LinearLayout startTimeItem,
      @NonNull ScheduleTimePicker startTimePicker,
      @NonNull TextView startTimeText,
      @NonNull CommonTitle title,
      @NonNull WeekDayPicker weekDayPicker) {
    this.rootView = rootView;
    this.brightnessItem = brightnessItem;
    this.colorItem = colorItem;
    this.colorRing = colorRing;
    this.deleteButton = deleteButton;
    this.endTimeItem = endTimeItem;
    this.endTimePicker = endTimePicker;
    this.endTimeText = endTimeText;
    this.modeItem = modeItem;
    this.newScheduleLayout = newScheduleLayout;
    this.startTimeItem = startTimeItem;
    this.startTimePicker = startTimePicker;
    this.startTimeText = startTimeText;
    this.title = title;
    this.weekDayPicker = weekDayPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomVeldeRixScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomVeldeRixScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent only afterwards, so bind runs on the
    // same tree either way.
    View root = inflater.inflate(LayoutIds.activity_custom_velde_rix_schedule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomVeldeRixScheduleEditBinding bind(@NonNull View rootView) {
    // The id of the most recent lookup; when a check fails, it still holds that view's id for the
    // error message.
    int id;
    // Views are checked in field order, from brightness_item first to week_day_picker last, and
    // the first missing one ends the block.
    missingId: {
      id = ViewIds.brightness_item;
      // Searches the descendants of rootView; a null result means the layout lacks a view with
      // this id.
      CommonItemView brightnessItem = ViewBindings.findChildViewById(rootView, id);
      if (brightnessItem == null) {
        break missingId;
      }

      id = ViewIds.color_item;
      LinearLayout colorItem = ViewBindings.findChildViewById(rootView, id);
      if (colorItem == null) {
        break missingId;
      }

      id = ViewIds.color_ring;
      ColorRingView colorRing = ViewBindings.findChildViewById(rootView, id);
      if (colorRing == null) {
        break missingId;
      }

      id = ViewIds.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ViewIds.end_time_item;
      LinearLayout endTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (endTimeItem == null) {
        break missingId;
      }

      id = ViewIds.end_time_picker;
      // The end picker is looked up by end_time_picker and the start picker later by
      // start_time_picker; both have the same type, so the ids must not be swapped.
      ScheduleTimePicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = ViewIds.end_time_text;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = ViewIds.mode_item;
      CommonItemView modeItem = ViewBindings.findChildViewById(rootView, id);
      if (modeItem == null) {
        break missingId;
      }

      id = ViewIds.new_schedule_layout;
      LinearLayout newScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newScheduleLayout == null) {
        break missingId;
      }

      id = ViewIds.start_time_item;
      LinearLayout startTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (startTimeItem == null) {
        break missingId;
      }

      id = ViewIds.start_time_picker;
      ScheduleTimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = ViewIds.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.week_day_picker;
      WeekDayPicker weekDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (weekDayPicker == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityCustomVeldeRixScheduleEditBinding((LinearLayout) rootView, brightnessItem,
          colorItem, colorRing, deleteButton, endTimeItem, endTimePicker, endTimeText, modeItem,
          newScheduleLayout, startTimeItem, startTimePicker, startTimeText, title, weekDayPicker);
    }
    // Resolves the id of the failed lookup into its full resource name, so the message names a
    // view such as color_ring rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException naming only the first missing view; any further missing
    // views show up one at a time on later runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
