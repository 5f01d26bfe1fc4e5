/*
 * Lists the phone's devices of one module type (the type extra, as DeviceManager keeps them) by
 * name; tapping one opens its push settings (PushConfigActivity) with its deviceId.
 */
package com.mm.android.messagemodule.phone;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.ArrayList;
import java.util.List;

public class DevicePushActivity extends BaseFragmentActivity {

    /**
     * Fully qualified class name of the push settings screen, opened through setClassName so this
     * class needs no compile-time reference to it.
     */
    private static final String PUSH_CONFIG = "com.mm.android.messagemodule.phone.PushConfigActivity";

    /**
     * Kept as a field so the click listener can turn a tapped row position back into its Device;
     * row i of the list is devices.get(i).
     */
    private List<Device> devices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing type extra falls back to 0, and that value is passed to getAllDevice.
        devices = DeviceManager.instance().getAllDevice(getIntent().getIntExtra("type", 0));
        List<String> names = new ArrayList<>();
        // The names are added in the same order as devices, which keeps list positions and device
        // indexes aligned.
        for (Device device : devices) {
            names.add(device.getDeviceName());
        }
        ListView deviceList = new ListView(this);
        deviceList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The position indexes devices directly, so this depends on the one-to-one order built
        // above.
        deviceList.setOnItemClickListener((parent, view, position, id) -> openPushConfig(devices.get(position)));
        setContentView(deviceList);
    }

    private void openPushConfig(Device device) {
        Intent intent = new Intent();
        intent.setClassName(this, PUSH_CONFIG);
        // Only the device id goes to the settings screen.
        intent.putExtra("deviceId", device.getId());
        startActivity(intent);
    }
}
