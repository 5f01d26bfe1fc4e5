/*
 * Data binding of the device_module_wide_dynamic_setting layout: common item view, as public
 * fields. The layout binds no variables, so DeviceModuleWideDynamicSettingBindingImpl only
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

import android.widget.ImageView;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.res5.LayoutIds;

public abstract class DeviceModuleWideDynamicSettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemView commonItemView;

  @NonNull
  public final ImageView wideDynamicIv;

  protected DeviceModuleWideDynamicSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonItemView commonItemView, ImageView wideDynamicIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonItemView = commonItemView;
    this.wideDynamicIv = wideDynamicIv;
  }

  @NonNull
  public static DeviceModuleWideDynamicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleWideDynamicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DeviceModuleWideDynamicSettingBinding>inflateInternal(inflater, LayoutIds.device_module_wide_dynamic_setting, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceModuleWideDynamicSettingBinding bind(@NonNull View view) {
    return (DeviceModuleWideDynamicSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.device_module_wide_dynamic_setting);
  }
}
