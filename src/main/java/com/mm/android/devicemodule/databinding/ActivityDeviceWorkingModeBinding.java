/*
 * Binds the activity_device_working_mode layout: a LinearLayout root with awake mode option,
 * awake setting layout, awake time interval layout, awake time quantum layout, electricity
 * seek bar and 8 more views, reached as typed fields (title bar wrapped in its own binding).
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Binds thirteen views plus the root. Only bind creates instances, and it builds one only when all
 * thirteen lookups succeed.
 */
public final class ActivityDeviceWorkingModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, as are energyConservationModeOption and normalModeOption, so no subclass
   * methods are reachable on them without a cast.
   */
  @NonNull
  public final View awakeModeOption;

  @NonNull
  public final LinearLayout awakeSettingLayout;

  @NonNull
  public final LinearLayout awakeTimeIntervalLayout;

  @NonNull
  public final LinearLayout awakeTimeQuantumLayout;

  /**
   * Must be a SeekBar or subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SeekBar electricitySeekBar;

  @NonNull
  public final View energyConservationModeOption;

  @NonNull
  public final CommonItemView lowPowerSleepItem;

  @NonNull
  public final LinearLayout modeSettingLayout;

  @NonNull
  public final View normalModeOption;

  @NonNull
  public final LinearLayout powerOnSettingLayout;

  @NonNull
  public final LinearLayout sleepElectricityLayout;

  /**
   * Nested binding for the included title layout rather than a raw view.
   */
  @NonNull
  public final DeviceModuleTitleBinding titleBar;

  /**
   * bind checks only that a view with this id exists and is a RadioGroup, not which buttons it
   * contains.
   */
  @NonNull
  public final RadioGroup workingModeGroup;

  /**
   * Assigns each argument unchanged. The non-null guarantee comes from bind's checks, not from
   * here.
   */
  private ActivityDeviceWorkingModeBinding(@NonNull LinearLayout rootView,
      @NonNull View awakeModeOption,
      @NonNull LinearLayout awakeSettingLayout,
      @NonNull LinearLayout awakeTimeIntervalLayout,
      @NonNull LinearLayout awakeTimeQuantumLayout,
      @NonNull SeekBar electricitySeekBar,
      @NonNull View energyConservationModeOption,
      @NonNull CommonItemView lowPowerSleepItem,
      @NonNull LinearLayout modeSettingLayout,
      @NonNull View normalModeOption,
      @NonNull LinearLayout powerOnSettingLayout,
      @NonNull LinearLayout sleepElectricityLayout,
      @NonNull DeviceModuleTitleBinding titleBar,
      @NonNull RadioGroup workingModeGroup) {
    this.rootView = rootView;
    this.awakeModeOption = awakeModeOption;
    this.awakeSettingLayout = awakeSettingLayout;
    this.awakeTimeIntervalLayout = awakeTimeIntervalLayout;
    this.awakeTimeQuantumLayout = awakeTimeQuantumLayout;
    this.electricitySeekBar = electricitySeekBar;
    this.energyConservationModeOption = energyConservationModeOption;
    this.lowPowerSleepItem = lowPowerSleepItem;
    this.modeSettingLayout = modeSettingLayout;
    this.normalModeOption = normalModeOption;
    this.powerOnSettingLayout = powerOnSettingLayout;
    this.sleepElectricityLayout = sleepElectricityLayout;
    this.titleBar = titleBar;
    this.workingModeGroup = workingModeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceWorkingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceWorkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate, which keeps the return value the layout root
    // for bind. The manual addView below needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_device_working_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceWorkingModeBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it at the id that was not found.
    int id;
    // Any null result breaks out of this labeled block straight to the throw after it.
    missingId: {
      id = ViewIds.awake_mode_option;
      // findChildViewById returns null when no view under rootView carries the id.
      View awakeModeOption = ViewBindings.findChildViewById(rootView, id);
      if (awakeModeOption == null) {
        break missingId;
      }

      id = ViewIds.awake_setting_layout;
      LinearLayout awakeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (awakeSettingLayout == null) {
        break missingId;
      }

      id = ViewIds.awake_time_interval_layout;
      LinearLayout awakeTimeIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (awakeTimeIntervalLayout == null) {
        break missingId;
      }

      id = ViewIds.awake_time_quantum_layout;
      LinearLayout awakeTimeQuantumLayout = ViewBindings.findChildViewById(rootView, id);
      if (awakeTimeQuantumLayout == null) {
        break missingId;
      }

      id = ViewIds.electricity_seek_bar;
      SeekBar electricitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (electricitySeekBar == null) {
        break missingId;
      }

      id = ViewIds.energy_conservation_mode_option;
      View energyConservationModeOption = ViewBindings.findChildViewById(rootView, id);
      if (energyConservationModeOption == null) {
        break missingId;
      }

      id = ViewIds.low_power_sleep_item;
      CommonItemView lowPowerSleepItem = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerSleepItem == null) {
        break missingId;
      }

      id = ViewIds.mode_setting_layout;
      LinearLayout modeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeSettingLayout == null) {
        break missingId;
      }

      id = ViewIds.normal_mode_option;
      View normalModeOption = ViewBindings.findChildViewById(rootView, id);
      if (normalModeOption == null) {
        break missingId;
      }

      id = ViewIds.power_on_setting_layout;
      LinearLayout powerOnSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerOnSettingLayout == null) {
        break missingId;
      }

      id = ViewIds.sleep_electricity_layout;
      LinearLayout sleepElectricityLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepElectricityLayout == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapping happens at the twelfth of thirteen steps. If working_mode_group alone is missing,
      // the title binding has already been built before bind throws.
      DeviceModuleTitleBinding binding_titleBar = DeviceModuleTitleBinding.bind(titleBar);

      id = ViewIds.working_mode_group;
      RadioGroup workingModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (workingModeGroup == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast needs rootView to be a
      // LinearLayout.
      return new ActivityDeviceWorkingModeBinding((LinearLayout) rootView, awakeModeOption,
          awakeSettingLayout, awakeTimeIntervalLayout, awakeTimeQuantumLayout, electricitySeekBar,
          energyConservationModeOption, lowPowerSleepItem, modeSettingLayout, normalModeOption,
          powerOnSettingLayout, sleepElectricityLayout, binding_titleBar, workingModeGroup);
    }
    // Lookup order follows field names, so the message names the earliest missing view. With
    // mode_setting_layout and sleep_electricity_layout both absent, id holds mode_setting_layout
    // at the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
