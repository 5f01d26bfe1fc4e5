/*
 * Builds a typed holder for the privacy-mode settings layout. It exposes the plan row, the
 * time-section row and the title bar. Both inflate overloads end in bind, which looks up each view
 * by ID in a fixed order. bind returns the holder only when every view exists; otherwise it throws
 * with the name of the first missing ID.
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

public final class ActivityPrivacyModeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CommonItemView privacyPlan;

  @NonNull
  public final CommonItemView timeSection;

  @NonNull
  public final DeviceModuleTitleBinding titleBinding;

  /**
   * The constructor is private, so instances come only from bind, after all three views have been
   * checked.
   */
  private ActivityPrivacyModeSettingBinding(@NonNull LinearLayout root,
      @NonNull CommonItemView privacyPlan, @NonNull CommonItemView timeSection,
      @NonNull DeviceModuleTitleBinding titleBinding) {
    this.root = root;
    this.privacyPlan = privacyPlan;
    this.timeSection = timeSection;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPrivacyModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means bind receives the layout's own root,
    // not the parent.
    View root = inflater.inflate(LayoutIds.activity_privacy_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyModeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the single failure path. id still holds the ID of the
    // lookup that returned null.
    missingId: {
      id = ViewIds.device_setting_privacy_plan;
      CommonItemView privacyPlan = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPlan == null) {
        break missingId;
      }

      id = ViewIds.device_setting_privacy_time_section;
      CommonItemView timeSection = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (timeSection == null) {
        break missingId;
      }

      id = ViewIds.title;
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      // The title view found above is handed to the title binding's own bind. That method may
      // check the title's inner views in turn.
      DeviceModuleTitleBinding binding_titleBinding = DeviceModuleTitleBinding.bind(titleBinding);

      return new ActivityPrivacyModeSettingBinding((LinearLayout) rootView, privacyPlan, timeSection,
          binding_titleBinding);
    }
    // The failure path converts the numeric ID into its resource name. The exception message then
    // names the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
