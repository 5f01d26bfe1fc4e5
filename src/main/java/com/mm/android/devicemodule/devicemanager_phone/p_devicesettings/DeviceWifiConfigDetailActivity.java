/*
 * Shows the IP, gateway, first DNS server and MAC of a device's Wi‑Fi connection. initBundle reads
 * the serialized "wifiInfo" and "device" extras, initView titles the screen with the SSID, and
 * initData asks the injected presenter to load network info by the device SN. The presenter
 * answers through showNetworkInfo. Both extras must be present, because initView and initData
 * dereference them without null checks.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceWifiConfigDetailPresenter;
import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.ids.LayoutIds;

import java.util.List;

import app.contract.DeviceNetworkView;

public class DeviceWifiConfigDetailActivity extends AbstractMultiPresenterActivity implements View.OnClickListener, DeviceNetworkView {

    private CurWifiInfo wifiInfo;
    private DeviceEntity device;
    private TextView ipValue, gateWayValue, dnsValue, macValue;
    private RelativeLayout macLayout;
    /**
     * The presenter is set through the InjectPresenter annotation handled by the base activity,
     * not by this class, and must exist before initData runs.
     */
    @InjectPresenter
    private DeviceWifiConfigDetailPresenter mArcPartEmergencyPresenter;


    @Override
    protected void initBundle() {
        Intent intent = getIntent();
        wifiInfo = (CurWifiInfo) intent.getSerializableExtra("wifiInfo");
        device = (DeviceEntity) intent.getSerializableExtra("device");
    }

    @Override
    protected void initData() {
        mArcPartEmergencyPresenter.loadNetworkInfo(device.getSN(), true);
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_wifi_config_detail);
    }

    /**
     * 组件事件初始化
     */
    @Override
    protected void initView() {
        ImageView btn_back = (ImageView) findViewById(ViewIds.title_left_image);
        btn_back.setBackgroundResource(DrawableRes2.title_btn_back);
        btn_back.setOnClickListener(this);
        TextView titleName = (TextView) findViewById(ViewIds.title_center);
        titleName.setText(wifiInfo.getSSID());

        ipValue = (TextView) findViewById(ViewIds.ipValue);
        gateWayValue = (TextView) findViewById(ViewIds.gateWayValue);
        dnsValue = (TextView) findViewById(ViewIds.dnsValue);
        macValue = (TextView) findViewById(ViewIds.macValue);
        macLayout = (RelativeLayout) findViewById(ViewIds.rl_layout_mac);


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.title_left_image) {
            finish();
        }
    }

    @Override
    public void showNetworkInfo(DeviceNetworkInfo info) {
        // A null result leaves every field at its layout default; no error is shown.
        if (info == null) {
            return;
        }
        ipValue.setText(info.iPAddress);
        gateWayValue.setText(info.defaultGateway);
        List<String> list = info.dnsServers;
        // Only the first DNS server is shown; a null or empty list leaves the field unchanged.
        if (list != null && list.size() > 0) {
            dnsValue.setText(info.dnsServers.get(0));
        }
        String physicalAddress = info.physicalAddress;
        // A null MAC leaves the text unchanged.
        if (physicalAddress != null) {
            macValue.setText(physicalAddress);
        }
    }

}
