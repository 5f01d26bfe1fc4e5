/*
 * Exposes the views of the storage_manager_layout layout as typed fields, including the included
 * title view wrapped in its own DeviceModuleTitleBinding. The inflate overloads build the tree and
 * pass its root to bind. bind looks up each required child by id, stops and throws at the first
 * one absent, and otherwise returns one instance whose fields never change.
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

import com.mm.android.mobilecommon.widget.CommonItemContainer;
import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class StorageManagerLayoutBinding implements ViewBinding {
  /**
   * This is the outer view of the layout, produced by casting the view given to bind. A root that
   * is not a LinearLayout fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemContainer alarmRecordingSettingCic;

  @NonNull
  public final CommonItemView alarmRecordingSettingCiv;

  @NonNull
  public final LinearLayout diskLayoutParent;

  @NonNull
  public final CommonItemContainer normalRecordingSettingCic;

  @NonNull
  public final CommonItemView normalRecordingSettingCiv;

  @NonNull
  public final CommonItemView sdcardRecordTimeSection;

  @NonNull
  public final CommonItemContainer sdcardRecordTimeSectionCic;

  /**
   * This holds a nested binding over the included title view rather than the view itself, so
   * callers reach the title's children through this object.
   */
  @NonNull
  public final DeviceModuleTitleBinding title;

  /**
   * Called only from bind, once every lookup, including the nested title binding, has succeeded.
   */
  private StorageManagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemContainer alarmRecordingSettingCic,
      @NonNull CommonItemView alarmRecordingSettingCiv, @NonNull LinearLayout diskLayoutParent,
      @NonNull CommonItemContainer normalRecordingSettingCic,
      @NonNull CommonItemView normalRecordingSettingCiv,
      @NonNull CommonItemView sdcardRecordTimeSection,
      @NonNull CommonItemContainer sdcardRecordTimeSectionCic,
      @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.alarmRecordingSettingCic = alarmRecordingSettingCic;
    this.alarmRecordingSettingCiv = alarmRecordingSettingCiv;
    this.diskLayoutParent = diskLayoutParent;
    this.normalRecordingSettingCic = normalRecordingSettingCic;
    this.normalRecordingSettingCiv = normalRecordingSettingCiv;
    this.sdcardRecordTimeSection = sdcardRecordTimeSection;
    this.sdcardRecordTimeSectionCic = sdcardRecordTimeSectionCic;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params, and the
    // caller is left to place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout params, and attaching is
    // done by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.storage_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageManagerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so breaking out on the first null leaves it naming
    // exactly the view that was not found. Later views are not searched once one is missing.
    missingId: {
      id = ViewIds.alarm_recording_setting_cic;
      CommonItemContainer alarmRecordingSettingCic = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecordingSettingCic == null) {
        break missingId;
      }

      id = ViewIds.alarm_recording_setting_civ;
      CommonItemView alarmRecordingSettingCiv = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecordingSettingCiv == null) {
        break missingId;
      }

      id = ViewIds.disk_layout_parent;
      LinearLayout diskLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (diskLayoutParent == null) {
        break missingId;
      }

      id = ViewIds.normal_recording_setting_cic;
      CommonItemContainer normalRecordingSettingCic = ViewBindings.findChildViewById(rootView, id);
      if (normalRecordingSettingCic == null) {
        break missingId;
      }

      id = ViewIds.normal_recording_setting_civ;
      CommonItemView normalRecordingSettingCiv = ViewBindings.findChildViewById(rootView, id);
      if (normalRecordingSettingCiv == null) {
        break missingId;
      }

      id = ViewIds.sdcard_record_time_section;
      CommonItemView sdcardRecordTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (sdcardRecordTimeSection == null) {
        break missingId;
      }

      id = ViewIds.sdcard_record_time_section_cic;
      CommonItemContainer sdcardRecordTimeSectionCic = ViewBindings.findChildViewById(rootView, id);
      if (sdcardRecordTimeSectionCic == null) {
        break missingId;
      }

      id = ViewIds.title;
      // This is fetched as a plain View because it is passed to DeviceModuleTitleBinding.bind
      // rather than stored directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside DeviceModuleTitleBinding.bind
      // propagates out of this method unchanged instead of using the message below.
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      return new StorageManagerLayoutBinding((LinearLayout) rootView, alarmRecordingSettingCic,
          alarmRecordingSettingCiv, diskLayoutParent, normalRecordingSettingCic,
          normalRecordingSettingCiv, sdcardRecordTimeSection, sdcardRecordTimeSectionCic,
          binding_title);
    }
    // For example, if the disk_layout_parent lookup returned null, id is
    // ViewIds.disk_layout_parent, and the exception message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
