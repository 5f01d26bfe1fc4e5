/*
 * Edits a device the phone keeps (camera or door access; the settings page's edit row, request
 * 200, with "type" "edit", the device's local "id" and its "name"). The field starts with the
 * name; saving stores the new name in the device's record, which the settings page reads back,
 * and closes with RESULT_OK. An empty name is not saved.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.ralrevel.add_device.StringResourceIds;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public class DeviceDetailActivity extends BaseActivity {

    private EditText nameEdit;
    private int deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.device_module_cloud_device_name);
        deviceId = getIntent().getIntExtra("id", -1);

        ((TextView) findViewById(ViewIds.title_center)).setText(StringResourceIds.dev_name);
        findViewById(ViewIds.title_left_image).setOnClickListener(v -> finish());
        TextView saveText = findViewById(ViewIds.title_right_text);
        saveText.setText(StringResourceIds.common_save);
        saveText.setVisibility(View.VISIBLE);
        saveText.setOnClickListener(v -> saveName());
        nameEdit = findViewById(ViewIds.name_edit);
        nameEdit.setText(getIntent().getStringExtra("name"));
    }

    private void saveName() {
        String name = nameEdit.getText().toString().trim();
        Device device = DeviceManager.instance().getDeviceByID(deviceId);
        if (device == null || TextUtils.isEmpty(name)) {
            return;
        }
        device.setDeviceName(name);
        DeviceManager.instance().updateDevice(device);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
