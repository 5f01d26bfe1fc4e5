/*
 * Binds the device_module_battery_manager_info layout: a LinearLayout root with battery error
 * layout, battery loading view, battery seekbar, device audio detection sensitivity layout,
 * device battery and 5 more views, reached as typed fields. inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming
 * the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.BubbleSeekBar;
import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Exposes the ten required child views of the layout, each checked non-null by bind before the
 * private constructor stores it.
 */
public final class DeviceModuleBatteryManagerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout batteryErrorLayout;

  /**
   * batteryLoadingView, deviceBattery and deviceBatteryEal are typed plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View batteryLoadingView;

  @NonNull
  public final BubbleSeekBar batterySeekbar;

  @NonNull
  public final CommonItemView deviceAudioDetectionSensitivityLayout;

  @NonNull
  public final View deviceBattery;

  @NonNull
  public final View deviceBatteryEal;

  @NonNull
  public final CommonItemView deviceBatteryOsd;

  @NonNull
  public final CommonItemView deviceFunctionWorkDuration;

  @NonNull
  public final CommonItemView deviceFunctionWorkingMode;

  @NonNull
  public final ImageView refreshIv;

  /**
   * Parameter order matches the call in bind; since several parameters share a type, swapping two
   * would compile but store views in the wrong fields.
   */
  private DeviceModuleBatteryManagerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout batteryErrorLayout,
      @NonNull View batteryLoadingView,
      @NonNull BubbleSeekBar batterySeekbar,
      @NonNull CommonItemView deviceAudioDetectionSensitivityLayout,
      @NonNull View deviceBattery,
      @NonNull View deviceBatteryEal,
      @NonNull CommonItemView deviceBatteryOsd,
      @NonNull CommonItemView deviceFunctionWorkDuration,
      @NonNull CommonItemView deviceFunctionWorkingMode,
      @NonNull ImageView refreshIv) {
    this.rootView = rootView;
    this.batteryErrorLayout = batteryErrorLayout;
    this.batteryLoadingView = batteryLoadingView;
    this.batterySeekbar = batterySeekbar;
    this.deviceAudioDetectionSensitivityLayout = deviceAudioDetectionSensitivityLayout;
    this.deviceBattery = deviceBattery;
    this.deviceBatteryEal = deviceBatteryEal;
    this.deviceBatteryOsd = deviceBatteryOsd;
    this.deviceFunctionWorkDuration = deviceFunctionWorkDuration;
    this.deviceFunctionWorkingMode = deviceFunctionWorkingMode;
    this.refreshIv = refreshIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleBatteryManagerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result's root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleBatteryManagerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root even when parent is given; parent
    // then only supplies layout params.
    View root = inflater.inflate(LayoutIds.device_module_battery_manager_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleBatteryManagerInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the message below can name it.
    int id;
    // The labeled block turns each failed check into a jump to the throw, skipping every later
    // lookup and the constructor.
    missingId: {
      id = ViewIds.battery_error_layout;
      LinearLayout batteryErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryErrorLayout == null) {
        break missingId;
      }

      id = ViewIds.battery_loading_view;
      View batteryLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (batteryLoadingView == null) {
        break missingId;
      }

      id = ViewIds.batterySeekbar;
      BubbleSeekBar batterySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (batterySeekbar == null) {
        break missingId;
      }

      id = ViewIds.device_audio_detection_sensitivity_layout;
      CommonItemView deviceAudioDetectionSensitivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceAudioDetectionSensitivityLayout == null) {
        break missingId;
      }

      // Lookups stop at the first absent view: if both device_battery and refresh_iv were missing,
      // only device_battery would be reported, as it is checked earlier.
      id = ViewIds.device_battery;
      View deviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (deviceBattery == null) {
        break missingId;
      }

      id = ViewIds.device_battery_eal;
      View deviceBatteryEal = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryEal == null) {
        break missingId;
      }

      id = ViewIds.device_battery_osd;
      CommonItemView deviceBatteryOsd = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryOsd == null) {
        break missingId;
      }

      id = ViewIds.device_function_work_duration;
      CommonItemView deviceFunctionWorkDuration = ViewBindings.findChildViewById(rootView, id);
      if (deviceFunctionWorkDuration == null) {
        break missingId;
      }

      id = ViewIds.device_function_working_mode;
      CommonItemView deviceFunctionWorkingMode = ViewBindings.findChildViewById(rootView, id);
      if (deviceFunctionWorkingMode == null) {
        break missingId;
      }

      // refresh_iv is the last check; passing it means all ten views exist and the binding can be
      // built.
      id = ViewIds.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout fails with ClassCastException only
      // after all ten lookups have succeeded.
      return new DeviceModuleBatteryManagerInfoBinding((LinearLayout) rootView, batteryErrorLayout,
          batteryLoadingView, batterySeekbar, deviceAudioDetectionSensitivityLayout, deviceBattery,
          deviceBatteryEal, deviceBatteryOsd, deviceFunctionWorkDuration, deviceFunctionWorkingMode,
          refreshIv);
    }
    // Converts the numeric id to its full resource name for the message; an id these resources do
    // not know would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
