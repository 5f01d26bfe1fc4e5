/*
 * Data binding of the device_module_occlusion_setting layout: item occlusion area and item
 * occlusion switch, as public fields. The layout binds no variables, so
 * DeviceModuleOcclusionSettingBindingImpl only maps the views; inflate and bind go through
 * DataBindingUtil, which asks the module's DataBinderMapperImpl for the Impl by layout id and
 * root tag.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.res5.LayoutIds;

public abstract class DeviceModuleOcclusionSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemOcclusionArea;

  @NonNull
  public final CommonItemView itemOcclusionSwitch;

  protected DeviceModuleOcclusionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemOcclusionArea,
      CommonItemView itemOcclusionSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOcclusionArea = itemOcclusionArea;
    this.itemOcclusionSwitch = itemOcclusionSwitch;
  }

  @NonNull
  public static DeviceModuleOcclusionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleOcclusionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DeviceModuleOcclusionSettingBinding>inflateInternal(inflater, LayoutIds.device_module_occlusion_setting, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceModuleOcclusionSettingBinding bind(@NonNull View view) {
    return (DeviceModuleOcclusionSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.device_module_occlusion_setting);
  }
}
