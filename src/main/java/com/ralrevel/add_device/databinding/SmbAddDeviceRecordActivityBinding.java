/*
 * Binds the smb_add_device_record_activity layout: a LinearLayout root with empty view, record
 * container, record list and record switch, reached as typed fields. inflate creates the tree
 * from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Built only by bind via the private constructor; each field therefore holds a view that was
 * present in the tree under rootView.
 */
public final class SmbAddDeviceRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so bind requires the empty_view id to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FrameLayout recordContainer;

  /**
   * The lookup casts to RecyclerView, so the record_list view must be one; an adapter or layout
   * manager is not set here.
   */
  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final CheckBox recordSwitch;

  private SmbAddDeviceRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView,
      @NonNull FrameLayout recordContainer,
      @NonNull RecyclerView recordList,
      @NonNull CheckBox recordSwitch) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recordContainer = recordContainer;
    this.recordList = recordList;
    this.recordSwitch = recordSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.smb_add_device_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceRecordActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that failed; if
    // only record_switch is missing, all three earlier lookups succeed and the message names
    // record_switch.
    missingId: {
      id = ViewIds.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.record_container;
      FrameLayout recordContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordContainer == null) {
        break missingId;
      }

      id = ViewIds.record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      // The cast to CheckBox happens on assignment, so a view of another class with this id throws
      // ClassCastException rather than taking the null branch.
      id = ViewIds.record_switch;
      CheckBox recordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recordSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SmbAddDeviceRecordActivityBinding((LinearLayout) rootView, emptyView,
          recordContainer, recordList, recordSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
