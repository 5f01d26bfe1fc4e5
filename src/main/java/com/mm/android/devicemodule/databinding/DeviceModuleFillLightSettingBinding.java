/*
 * Data binding of the device_module_fill_light_setting layout: fill light item, as public
 * fields. The layout binds no variables, so DeviceModuleFillLightSettingBindingImpl only maps
 * the views; inflate and bind go through DataBindingUtil, which asks the module's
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

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.res5.LayoutIds;

public abstract class DeviceModuleFillLightSettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemView fillLightItem;

  protected DeviceModuleFillLightSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonItemView fillLightItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fillLightItem = fillLightItem;
  }

  @NonNull
  public static DeviceModuleFillLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleFillLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DeviceModuleFillLightSettingBinding>inflateInternal(inflater, LayoutIds.device_module_fill_light_setting, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceModuleFillLightSettingBinding bind(@NonNull View view) {
    return (DeviceModuleFillLightSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.device_module_fill_light_setting);
  }
}
