/*
 * Built by DataBinderMapperImpl for the device_module_wide_dynamic_setting layout once its
 * root carries the tag "layout/device_module_wide_dynamic_setting_0". mapBindings collects the
 * root and the views listed in sViewsWithIds; the layout has no binding expressions, so
 * executeBindings only clears the dirty flag.
 */
package com.mm.android.devicemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;

/**
 * Has no bindable variables or observed fields, so its only mutable state is the dirty flag.
 */
public class DeviceModuleWideDynamicSettingBindingImpl extends DeviceModuleWideDynamicSettingBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root, so
   * the ids start at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.common_item_view, 1);
    sViewsWithIds.put(ViewIds.wide_dynamic_iv, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set and is reset to 1 by the invalidateAll call in the constructor.
   */
  private long mDirtyFlags = -1;

  public DeviceModuleWideDynamicSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root plus the two views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DeviceModuleWideDynamicSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CommonItemView) bindings[1], (ImageView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that marked the root for mapping once the binding holds the view.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single dirty bit is enough because there are no variables to track separately.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted; false tells the caller the variable was not set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing to apply, so clearing the flag is all that is needed for hasPendingBindings to
    // return false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
