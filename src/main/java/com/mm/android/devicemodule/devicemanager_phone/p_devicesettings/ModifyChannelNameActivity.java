/*
 * Renames one channel of a device (the settings page's channel-name row, request 215; the intent
 * carries the "device" and its "channelNum"). The field starts with the channel's stored name;
 * saving hands the typed name to ChannelNamePresenter, which renames the channel and tells the
 * settings page; the page then closes. An empty name is not saved.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.ChannelModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ChannelNamePresenter;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.ralrevel.add_device.StringResourceIds;

import app.contract.DeviceAddressView;
import app.ids.LayoutIds;
import app.ids.ViewIds;

public class ModifyChannelNameActivity extends BaseMvpActivity<ChannelNamePresenter<DeviceAddressView, ChannelModel>> implements DeviceAddressView {

    private EditText nameEdit;

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_cloud_device_name);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChannelNamePresenter<>(this, this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(ViewIds.title_center)).setText(StringResourceIds.remote_chn_chn_name);
        findViewById(ViewIds.title_left_image).setOnClickListener(v -> finish());
        TextView saveText = findViewById(ViewIds.title_right_text);
        saveText.setText(StringResourceIds.common_save);
        saveText.setVisibility(View.VISIBLE);
        saveText.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(getAddress())) {
                mPresenter.restartDevice();
            }
        });
        nameEdit = findViewById(ViewIds.name_edit);
    }

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
    }

    @Override
    public String getAddress() {
        return nameEdit.getText().toString().trim();
    }

    @Override
    public void showAddress(String address) {
        nameEdit.setText(address);
    }

    /** The channel is renamed: the page closes. */
    @Override
    public void showAddressEmpty() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
