/*
 * The device and channel picker that the play, door, access, alarm and arc entries open for a
 * result. It hosts DeviceShowListFragment, which hands the chosen channels or device back through
 * setResult and finish. Callers describe the screen with the string extras "type" (singleopen or
 * multiopen) and "source" (live, playback, playback_only_camera, door, access, alarm, arc); they
 * are turned into the "chooseMode" and "data_type" ordinals the fragment's presenter reads. All
 * other extras ("deviceId", "openChannels" ...) go to the fragment unchanged.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devlist;

import android.os.Bundle;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.utils.ConstantHelper;

public class DeviceListActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The fragment manager restores the picker itself.
            return;
        }
        Bundle bundle = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        bundle.putInt("chooseMode", chooseModeOf(getIntent().getStringExtra("type")).ordinal());
        bundle.putInt("data_type", dataTypeOf(getIntent().getStringExtra("source")).ordinal());
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, DeviceShowListFragment.newInstance(bundle))
                .commit();
    }

    private static ConstantHelper.DeviceListChooseMode chooseModeOf(String type) {
        return "multiopen".equals(type) ? ConstantHelper.DeviceListChooseMode.multiple : ConstantHelper.DeviceListChooseMode.single;
    }

    /**
     * "live" and any source without a data type of its own list the preview devices.
     */
    private static ConstantHelper.DeviceListDataType dataTypeOf(String source) {
        for (ConstantHelper.DeviceListDataType dataType : ConstantHelper.DeviceListDataType.values()) {
            if (dataType.name().equals(source)) {
                return dataType;
            }
        }
        return ConstantHelper.DeviceListDataType.preview;
    }
}
