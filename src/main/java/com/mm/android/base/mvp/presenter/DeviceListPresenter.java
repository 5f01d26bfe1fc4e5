/*
 * Builds the device list for the view. Whenever the screen's Bundle or Intent is dispatched, it
 * reads the "module" string, then walks the model's devices. Each device whose platform value
 * exceeds 1 is wrapped, together with the channels found by its SN, into a DeviceListBean. Beans
 * build up in deviceBeans across dispatches, and getDeviceBeans returns that same live list rather
 * than a snapshot.
 */
package com.mm.android.base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceListBean;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import contract.DeviceListContract;
import contract.DeviceListView;
import model.DeviceEntityModel;
import model.DeviceListModel;

public class DeviceListPresenter<T extends DeviceListView, F extends DeviceListModel> extends BasePresenter<T> implements DeviceListContract {

    protected F model;
    /**
     * Never cleared, so each dispatch only appends; beans already present are skipped through
     * contains, which relies on DeviceListBean's equals.
     */
    private List<DeviceListBean> deviceBeans = new ArrayList<>();
    private String module;

    public DeviceListPresenter(T view) {
        super(view);
        initModel();
    }

    protected void initModel() {
        model = (F) new DeviceEntityModel();
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if(bundle != null){
            module = bundle.getString("module");
        }

        // The device pass runs even when the bundle is null; only module keeps its previous value
        // then.
        List<DeviceEntity> de = model.getDevices();
        DeviceListBean deviceListBean;
        for (int i = 0; i < de.size(); i++) {
            // Example: devices with platform values 0, 1 and 2 yield a single bean, for the device
            // with value 2.
            if (de.get(i).getDevPlatform() > 1) {
                deviceListBean = new DeviceListBean();
                deviceListBean.setDeviceEntity(de.get(i));
                deviceListBean.setChannelEntities(model.getChannels(de.get(i).getSN()));
                if(!deviceBeans.contains(deviceListBean))
                deviceBeans.add(deviceListBean);
            }
        }
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if(intent != null){
            // Same filter-and-wrap pass as dispatchBundleData, with module taken from the intent's
            // "module" extra instead.
            module = intent.getStringExtra("module");
        }

        List<DeviceEntity> de = model.getDevices();
        DeviceListBean deviceListBean;
        for (int i = 0; i < de.size(); i++) {
            if (de.get(i).getDevPlatform() > 1) {
                deviceListBean = new DeviceListBean();
                deviceListBean.setDeviceEntity(de.get(i));
                deviceListBean.setChannelEntities(model.getChannels(de.get(i).getSN()));
                if(!deviceBeans.contains(deviceListBean))
                deviceBeans.add(deviceListBean);
            }
        }
    }

    @Override
    public List<DeviceListBean> getDeviceBeans() {
        return deviceBeans;
    }
}
