/*
 * Binds the device_module_awake_time_quantun_setting layout: a LinearLayout root with add
 * button, schedule view and time quantum list, reached as typed fields. inflate creates the
 * tree from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds one reference to each of the layout's three required views plus its root, all set once by
 * the private constructor.
 */
public final class DeviceModuleAwakeTimeQuantunSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  /**
   * Typed as plain View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View scheduleView;

  @NonNull
  public final SwipeRecyclerView timeQuantumList;

  private DeviceModuleAwakeTimeQuantunSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton,
      @NonNull View scheduleView,
      @NonNull SwipeRecyclerView timeQuantumList) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.scheduleView = scheduleView;
    this.timeQuantumList = timeQuantumList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleAwakeTimeQuantunSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleAwakeTimeQuantunSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.device_module_awake_time_quantun_setting, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleAwakeTimeQuantunSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // error message.
    int id;
    missingId: {
      id = ViewIds.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ViewIds.schedule_view;
      // Any view type matches here since the field is a plain View; only a missing id fails.
      View scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = ViewIds.time_quantum_list;
      SwipeRecyclerView timeQuantumList = ViewBindings.findChildViewById(rootView, id);
      if (timeQuantumList == null) {
        break missingId;
      }

      return new DeviceModuleAwakeTimeQuantunSettingBinding((LinearLayout) rootView, addButton,
          scheduleView, timeQuantumList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, a root lacking time_quantum_list but holding the other two views gives a
    // message ending with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
