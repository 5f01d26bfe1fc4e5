/*
 * Data binding of the device_module_multiple_channel_union_setting layout: tab layout, title
 * and view pager, as public fields. The layout binds no variables, so
 * DeviceModuleMultipleChannelUnionSettingBindingImpl only maps the views; inflate and bind go
 * through DataBindingUtil, which asks the module's DataBinderMapperImpl for the Impl by layout
 * id and root tag.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.res5.LayoutIds;

public abstract class DeviceModuleMultipleChannelUnionSettingBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitle title;

  @NonNull
  public final ViewPager2 viewPager;

  protected DeviceModuleMultipleChannelUnionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      CommonTitle title,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DeviceModuleMultipleChannelUnionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleMultipleChannelUnionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DeviceModuleMultipleChannelUnionSettingBinding>inflateInternal(inflater, LayoutIds.device_module_multiple_channel_union_setting, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceModuleMultipleChannelUnionSettingBinding bind(@NonNull View view) {
    return (DeviceModuleMultipleChannelUnionSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.device_module_multiple_channel_union_setting);
  }
}
