/*
 * Maps this module's six data-binding layouts to their generated binding classes, by layout
 * resource id and by tag string. getDataBinder turns a layout id into a small local index through
 * layoutIds. That index picks a switch case, which checks the root view's tag before it builds the
 * binding. getLayoutId works the other way, from tag string to layout id, through
 * InnerLayoutIdLookup. Both tables are static and filled once. The library mappers from
 * collectDependencies cover layouts this class does not list.
 */
package com.mm.android.devicemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.android.devicemodule.databinding.DeviceModuleDeviceWorkModeBindingImpl;
import com.mm.android.devicemodule.databinding.DeviceModuleEventWorkModeSettingBindingImpl;
import com.mm.android.devicemodule.databinding.DeviceModuleFillLightSettingBindingImpl;
import com.mm.android.devicemodule.databinding.DeviceModuleMultipleChannelUnionSettingBindingImpl;
import com.mm.android.devicemodule.databinding.DeviceModuleOcclusionSettingBindingImpl;
import com.mm.android.devicemodule.databinding.DeviceModuleWideDynamicSettingBindingImpl;

import app.ids.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because a missing key in a SparseIntArray reads as 0, and
     * getDataBinder treats 0 as a layout outside this module.
     */
    private static final int LAYOUT_DEVICEMODULEDEVICEWORKMODE = 1;

    private static final int LAYOUT_DEVICEMODULEEVENTWORKMODESETTING = 2;

    private static final int LAYOUT_DEVICEMODULEFILLLIGHTSETTING = 3;

    private static final int LAYOUT_DEVICEMODULEMULTIPLECHANNELUNIONSETTING = 4;

    private static final int LAYOUT_DEVICEMODULEOCCLUSIONSETTING = 5;

    private static final int LAYOUT_DEVICEMODULEWIDEDYNAMICSETTING = 6;

    /**
     * Keyed by layout resource id, valued by the local index constants above; the capacity of 6
     * matches the six entries put below.
     */
    private static final SparseIntArray
            layoutIds = new SparseIntArray(6);

    static {
        // Each layout needs three entries that agree: one here, a matching case in getDataBinder,
        // and a tag entry in InnerLayoutIdLookup.
        layoutIds.put(LayoutIds.device_module_device_work_mode, LAYOUT_DEVICEMODULEDEVICEWORKMODE);
        layoutIds.put(LayoutIds.device_module_event_work_mode_setting, LAYOUT_DEVICEMODULEEVENTWORKMODESETTING);
        layoutIds.put(LayoutIds.device_module_fill_light_setting, LAYOUT_DEVICEMODULEFILLLIGHTSETTING);
        layoutIds.put(LayoutIds.device_module_multiple_channel_union_setting, LAYOUT_DEVICEMODULEMULTIPLECHANNELUNIONSETTING);
        layoutIds.put(LayoutIds.device_module_occlusion_setting, LAYOUT_DEVICEMODULEOCCLUSIONSETTING);
        layoutIds.put(LayoutIds.device_module_wide_dynamic_setting, LAYOUT_DEVICEMODULEWIDEDYNAMICSETTING);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two library mappers added, which are returned alongside this one
        // for layouts this class does not map.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so it yields "_all"; any other id yields null from
        // SparseArray.get.
        return BrIdHolder.brIds.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id, such as one from another module, reads as 0 here and skips to the
        // null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A null tag cannot match any expected tag string, so it fails early with a generic
            // message before the per-layout check.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: layoutId LayoutIds.device_module_occlusion_setting maps to 5. That selects
            // the occlusion case, which returns a DeviceModuleOcclusionSettingBindingImpl only if
            // the tag equals "layout/device_module_occlusion_setting_0".
            switch(localizedLayoutId) {
                case  LAYOUT_DEVICEMODULEDEVICEWORKMODE: {
                    // The comparison is exact, so any other tag throws IllegalArgumentException,
                    // with the received tag in the message.
                    if("layout/device_module_device_work_mode_0".equals(tag)) {
                        return new DeviceModuleDeviceWorkModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_module_device_work_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEMODULEEVENTWORKMODESETTING: {
                    if("layout/device_module_event_work_mode_setting_0".equals(tag)) {
                        return new DeviceModuleEventWorkModeSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_module_event_work_mode_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEMODULEFILLLIGHTSETTING: {
                    if("layout/device_module_fill_light_setting_0".equals(tag)) {
                        return new DeviceModuleFillLightSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_module_fill_light_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEMODULEMULTIPLECHANNELUNIONSETTING: {
                    if("layout/device_module_multiple_channel_union_setting_0".equals(tag)) {
                        return new DeviceModuleMultipleChannelUnionSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_module_multiple_channel_union_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEMODULEOCCLUSIONSETTING: {
                    if("layout/device_module_occlusion_setting_0".equals(tag)) {
                        return new DeviceModuleOcclusionSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_module_occlusion_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVICEMODULEWIDEDYNAMICSETTING: {
                    if("layout/device_module_wide_dynamic_setting_0".equals(tag)) {
                        return new DeviceModuleWideDynamicSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for device_module_wide_dynamic_setting is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same value used elsewhere to mean no
        // layout.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/device_module_fill_light_setting_0" returns
        // LayoutIds.device_module_fill_light_setting; the key needs both the layout/ prefix and
        // the _0 suffix.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup; otherwise only the first view's tag
        // is checked.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No case builds a binding from several root views, so every path that does not throw
        // returns null.
        return null;
    }

    /**
     * A nested class, so by normal Java class initialization the map is built only when
     * getLayoutId first reads it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/device_module_device_work_mode_0", LayoutIds.device_module_device_work_mode);
            sKeys.put("layout/device_module_event_work_mode_setting_0", LayoutIds.device_module_event_work_mode_setting);
            sKeys.put("layout/device_module_fill_light_setting_0", LayoutIds.device_module_fill_light_setting);
            sKeys.put("layout/device_module_multiple_channel_union_setting_0", LayoutIds.device_module_multiple_channel_union_setting);
            sKeys.put("layout/device_module_occlusion_setting_0", LayoutIds.device_module_occlusion_setting);
            sKeys.put("layout/device_module_wide_dynamic_setting_0", LayoutIds.device_module_wide_dynamic_setting);
        }
    }

    /**
     * Loads lazily, like InnerLayoutIdLookup, and holds the single id-to-name pair read by
     * convertBrIdToString.
     */
    private static class BrIdHolder {
        static final SparseArray<String> brIds = new SparseArray<String>(1);

        static {
            brIds.put(0, "_all");
        }
    }
}
