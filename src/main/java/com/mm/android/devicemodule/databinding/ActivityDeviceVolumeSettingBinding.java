/*
 * Binds the activity_device_volume_setting layout: a LinearLayout root with device function
 * alarm volume, device function talk volume and title, reached as typed fields (title wrapped
 * in its own binding). inflate creates the tree from the layout resource and hands the root to
 * bind; bind looks each view up by id and throws naming the first one that is absent.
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

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds two item views and the nested title binding beside the root; instances come only from
 * bind.
 */
public final class ActivityDeviceVolumeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView deviceFunctionAlarmVolume;

  @NonNull
  public final CommonItemView deviceFunctionTalkVolume;

  /**
   * The title include, bound as a DeviceModuleTitleBinding so callers reach its views as this
   * object's fields.
   */
  @NonNull
  public final DeviceModuleTitleBinding title;

  /**
   * Stores the arguments as given; bind has already ensured none is null.
   */
  private ActivityDeviceVolumeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView deviceFunctionAlarmVolume,
      @NonNull CommonItemView deviceFunctionTalkVolume,
      @NonNull DeviceModuleTitleBinding title) {
    this.rootView = rootView;
    this.deviceFunctionAlarmVolume = deviceFunctionAlarmVolume;
    this.deviceFunctionTalkVolume = deviceFunctionTalkVolume;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceVolumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root. The optional attach happens
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_device_volume_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceVolumeSettingBinding bind(@NonNull View rootView) {
    // The id currently being looked up, read by the throw after any break.
    int id;
    missingId: {
      id = ViewIds.device_function_alarm_volume;
      // The implicit cast at assignment throws ClassCastException when the view with this id is
      // not a CommonItemView.
      CommonItemView deviceFunctionAlarmVolume = ViewBindings.findChildViewById(rootView, id);
      if (deviceFunctionAlarmVolume == null) {
        break missingId;
      }

      id = ViewIds.device_function_talk_volume;
      CommonItemView deviceFunctionTalkVolume = ViewBindings.findChildViewById(rootView, id);
      if (deviceFunctionTalkVolume == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after both item views were found, since the two earlier checks break out before
      // the title is searched.
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      // The cast requires a LinearLayout root. bind accepts any View, so a root of the wrong type
      // fails here.
      return new ActivityDeviceVolumeSettingBinding((LinearLayout) rootView,
          deviceFunctionAlarmVolume, deviceFunctionTalkVolume, binding_title);
    }
    // getResourceName converts the int id into its full resource name for the message. For
    // example, with device_function_talk_volume absent, id still holds that value at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
