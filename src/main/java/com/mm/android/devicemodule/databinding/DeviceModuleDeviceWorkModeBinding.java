/*
 * Data binding of the device_module_device_work_mode layout: common title and recycler view,
 * as public fields. The layout binds no variables, so DeviceModuleDeviceWorkModeBindingImpl
 * only maps the views; inflate and bind go through DataBindingUtil, which asks the module's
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
import androidx.recyclerview.widget.RecyclerView;

import com.galtedex.core.ui.title.CommonTitle;

import app.res5.LayoutIds;

public abstract class DeviceModuleDeviceWorkModeBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final RecyclerView recyclerView;

  protected DeviceModuleDeviceWorkModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitle commonTitle,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DeviceModuleDeviceWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleDeviceWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DeviceModuleDeviceWorkModeBinding>inflateInternal(inflater, LayoutIds.device_module_device_work_mode, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceModuleDeviceWorkModeBinding bind(@NonNull View view) {
    return (DeviceModuleDeviceWorkModeBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.device_module_device_work_mode);
  }
}
