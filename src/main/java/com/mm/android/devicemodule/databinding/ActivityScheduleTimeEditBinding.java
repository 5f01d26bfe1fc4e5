/*
 * Connects the schedule time-editing layout to typed fields. These are a repeat row, a schedule
 * list, an add-new text and the title bar as a nested binding. inflate produces the view tree and
 * sends the root to bind. bind verifies each ID before constructing the immutable holder. If any
 * view is missing, bind throws with that view's resource name, and no instance is created.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityScheduleTimeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This field is declared first, but its view is the last one bind looks up.
   */
  @NonNull
  public final TextView addNewText;

  @NonNull
  public final CommonItemView repeatItem;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final DeviceModuleTitleBinding titleBinding;

  private ActivityScheduleTimeEditBinding(@NonNull LinearLayout root, @NonNull TextView addNewText,
      @NonNull CommonItemView repeatItem, @NonNull RecyclerView scheduleList,
      @NonNull DeviceModuleTitleBinding titleBinding) {
    this.root = root;
    this.addNewText = addNewText;
    this.repeatItem = repeatItem;
    this.scheduleList = scheduleList;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScheduleTimeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleTimeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added manually only when attachToParent is true; that case
    // needs a non-null parent. The root returned by the inflater is then bound.
    View root = inflater.inflate(LayoutIds.activity_schedule_time_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleTimeEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order is repeat row, schedule list, title, add-new text. id follows along, so a
      // failure names the first view missing in this order.
      id = ViewIds.repeat_item_view;
      CommonItemView repeatItem = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (repeatItem == null) {
        break missingId;
      }

      id = ViewIds.schedule_rv;
      RecyclerView scheduleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = ViewIds.title;
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      // The nested title binding is created before the add-new text is checked. If that text is
      // missing, the title binding is built and then discarded when the method throws.
      DeviceModuleTitleBinding binding_titleBinding = DeviceModuleTitleBinding.bind(titleBinding);

      // If both the repeat row and this text were missing, the message would name
      // repeat_item_view, because that check runs first.
      id = ViewIds.tv_add_new;
      TextView addNewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addNewText == null) {
        break missingId;
      }

      return new ActivityScheduleTimeEditBinding((LinearLayout) rootView, addNewText, repeatItem,
          scheduleList, binding_titleBinding);
    }
    // This line runs only after a break. It converts the last attempted ID into a resource name so
    // the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
