/*
 * Renames a cloud device. The field starts with the device's name; saving sends the new name to
 * the device gateway (for one channel when the intent carries channelNum), stores it in the
 * account's device record, and closes with RESULT_OK and the new "deviceName", which the edit page
 * (request 111) and the settings hub (request 200) read. A failed request leaves the name and shows
 * a toast. The device comes as "deviceEntity" from the edit page and as "device" from the hub.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.ralrevel.add_device.StringResourceIds;

import app.api.legacy.DeviceConfigApi;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import session.AppManager2;

public class CloudDeviceNameActivity extends BaseActivity {

    private EditText nameEdit;
    private DeviceEntity deviceEntity;
    private int channelNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.device_module_cloud_device_name);
        Object device = getIntent().getSerializableExtra("deviceEntity");
        if (device == null) {
            device = getIntent().getSerializableExtra("device");
        }
        deviceEntity = device instanceof DeviceEntity ? (DeviceEntity) device : null;
        channelNum = getIntent().getIntExtra("channelNum", -1);

        ((TextView) findViewById(ViewIds.title_center)).setText(StringResourceIds.cloud_device_name);
        findViewById(ViewIds.title_left_image).setOnClickListener(v -> finish());
        TextView saveText = findViewById(ViewIds.title_right_text);
        saveText.setText(StringResourceIds.common_save);
        saveText.setVisibility(View.VISIBLE);
        saveText.setOnClickListener(v -> saveName());
        nameEdit = findViewById(ViewIds.name_edit);
        nameEdit.setText(deviceEntity == null ? "" : deviceEntity.getDeviceName());
    }

    private void saveName() {
        String name = nameEdit.getText().toString().trim();
        if (deviceEntity == null || TextUtils.isEmpty(name)) {
            return;
        }
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        String sn = deviceEntity.getSN();
        String channelId = channelNum == -1 ? null : String.valueOf(channelNum);
        new Thread(() -> {
            boolean saved;
            try {
                DeviceConfigApi.modifyDeviceName("", sn, channelId, name);
                if (channelId == null) {
                    DeviceDao.getInstance(this, AppManager2.getAccountProvider().getUsername(3)).updateDeviceName(sn, name);
                }
                saved = true;
            } catch (BusinessException e) {
                saved = false;
            }
            boolean done = saved;
            runOnUiThread(() -> onSaved(done, name));
        }).start();
    }

    private void onSaved(boolean saved, String name) {
        dismissProgressDialog();
        if (!saved) {
            showToast(StringResourceIds.emap_save_failed);
            return;
        }
        deviceEntity.setDeviceName(name);
        setResult(Activity.RESULT_OK, new Intent().putExtra("deviceName", name));
        finish();
    }
}
