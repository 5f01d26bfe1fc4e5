/*
 * Connects the night-light screen's layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds the two item rows and the title bar by
 * ID, binds the title bar as its own nested binding, and stores everything in an immutable holder.
 * A missing view makes bind throw, so a returned instance always has every field filled.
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

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityNightLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CommonItemView nightLightItemView;

  @NonNull
  public final CommonItemView nightLightScheduleItemView;

  /**
   * This is a nested binding for the included title layout, not a plain view, so title widgets are
   * reached through this object.
   */
  @NonNull
  public final DeviceModuleTitleBinding titleBinding;

  private ActivityNightLightBinding(@NonNull LinearLayout root,
      @NonNull CommonItemView nightLightItemView,
      @NonNull CommonItemView nightLightScheduleItemView,
      @NonNull DeviceModuleTitleBinding titleBinding) {
    this.root = root;
    this.nightLightItemView = nightLightItemView;
    this.nightLightScheduleItemView = nightLightScheduleItemView;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNightLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // When attaching is requested, the view is added explicitly below, and the same root then goes
    // to bind. A true flag needs a non-null parent, because the parent is dereferenced.
    View root = inflater.inflate(LayoutIds.activity_night_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightLightBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. Later
    // lookups are skipped. For example, if the schedule row is absent, the title is never searched
    // and the error reports night_light_schedule_item_view.
    missingId: {
      id = ViewIds.night_light_item_view;
      CommonItemView nightLightItemView = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (nightLightItemView == null) {
        break missingId;
      }

      id = ViewIds.night_light_schedule_item_view;
      CommonItemView nightLightScheduleItemView = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (nightLightScheduleItemView == null) {
        break missingId;
      }

      id = ViewIds.title;
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_titleBinding = DeviceModuleTitleBinding.bind(titleBinding);

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // with a ClassCastException.
      return new ActivityNightLightBinding((LinearLayout) rootView, nightLightItemView,
          nightLightScheduleItemView, binding_titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
