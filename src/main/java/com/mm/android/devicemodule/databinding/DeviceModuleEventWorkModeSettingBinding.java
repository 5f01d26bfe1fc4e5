/*
 * Data binding of the device_module_event_work_mode_setting layout: no child views, as public
 * fields. The layout binds no variables, so DeviceModuleEventWorkModeSettingBindingImpl only
 * maps the views; inflate and bind go through DataBindingUtil, which asks the module's
 * DataBinderMapperImpl for the Impl by layout id and root tag.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res5.LayoutIds;

public abstract class DeviceModuleEventWorkModeSettingBinding extends ViewDataBinding {
  protected DeviceModuleEventWorkModeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeviceModuleEventWorkModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleEventWorkModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DeviceModuleEventWorkModeSettingBinding>inflateInternal(inflater, LayoutIds.device_module_event_work_mode_setting, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceModuleEventWorkModeSettingBinding bind(@NonNull View view) {
    return (DeviceModuleEventWorkModeSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.device_module_event_work_mode_setting);
  }
}
