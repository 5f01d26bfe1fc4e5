/*
 * Binds the activity_custom_velde_rix_mode layout: a LinearLayout root with add button, bottom
 * layout, name edit, schedule list, title and week day picker, reached as typed fields.
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.widget.WeekDayPicker;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the typed views of the activity_custom_velde_rix_mode layout; instances come only from
 * bind, either directly or through inflate.
 */
public final class ActivityCustomVeldeRixModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final CommonTitle title;

  @NonNull
  public final WeekDayPicker weekDayPicker;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ActivityCustomVeldeRixModeBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton,
      @NonNull LinearLayout bottomLayout,
      @NonNull EditText nameEdit,
      @NonNull RecyclerView scheduleList,
      @NonNull CommonTitle title,
      @NonNull WeekDayPicker weekDayPicker) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bottomLayout = bottomLayout;
    this.nameEdit = nameEdit;
    this.scheduleList = scheduleList;
    this.title = title;
    this.weekDayPicker = weekDayPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomVeldeRixModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomVeldeRixModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself afterwards; with
    // attachToParent true, a null parent causes a NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.activity_custom_velde_rix_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomVeldeRixModeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this labelled block on a miss, which skips the constructor call
    // and falls through to the throw below.
    missingId: {
      id = ViewIds.add_button;
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when none matches.
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ViewIds.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = ViewIds.schedule_list;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = ViewIds.title;
      // The title is bound directly as a CommonTitle, unlike ActivityBrightnessBinding, which
      // wraps its title in a nested binding.
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.week_day_picker;
      WeekDayPicker weekDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (weekDayPicker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here
      // even when all six children were found.
      return new ActivityCustomVeldeRixModeBinding((LinearLayout) rootView, addButton, bottomLayout,
          nameEdit, scheduleList, title, weekDayPicker);
    }
    // Turns the numeric id into its resource name, in the package:id/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as a NullPointerException, with the name appended to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
