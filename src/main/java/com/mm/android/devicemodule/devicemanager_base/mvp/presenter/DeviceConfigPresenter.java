/*
 * Loads and saves a device's list of names through a `DeviceConfigModel`. Results return through
 * two `Handler` fields that check `what` against 20000. A successful save triggers `loadAreas`
 * again, so the view is refreshed from what the device reports. `device` must be set by a dispatch
 * method before either action runs.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceConfigModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceConfigModelImpl;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.contract.AreaSelectPresenter;
import app.contract.NameListView;
import com.ralrevel.add_device.StringResourceIds;

public class DeviceConfigPresenter<T extends NameListView, F extends DeviceConfigModel>  extends BasePresenter<T> implements AreaSelectPresenter {

    private DeviceEntity device;
    /**
     * Always a `DeviceConfigModelImpl` cast to `F`, whatever `F` the caller declares.
     */
    private F model;
    /**
     * Holds the last successfully loaded list; `saveSelection` does not change it, only the reload
     * after saving does.
     */
    private ArrayList<String> nameList;

    public DeviceConfigPresenter(T iView) {
        super(iView);
        model = (F) new DeviceConfigModelImpl();
    }

    @Override
    public DeviceEntity getDevice() {
        return device;
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle != null) {
            // Reads the "deviceEntity" key, and a bundle without it sets `device` to null.
            device = (DeviceEntity) bundle.getSerializable("deviceEntity");
        }
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            device = (DeviceEntity) intent.getSerializableExtra("deviceEntity");
        }
    }

    @Override
    public void loadAreas() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // Uses both the device type and SN, whereas saving needs only the SN.
        model.loadNameList(device.getDeviceType(), device.getSN(), configListHandler);
    }

    @Override
    public void saveSelection(List<String> nameList) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        model.saveNameList(device.getSN(), nameList, saveConfigHandler);
    }

    @Override
    public ArrayList<String> getSelectedNames() {
        return nameList;
    }

    // 20000 is the model's success code
    Handler configListHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            if (msg.what == 20000) {
                nameList = (ArrayList<String>) msg.obj;
                mView.get().showNames(nameList);
            } else {
                mView.get().showToastInfo(StringResourceIds.common_msg_get_cfg_failed, Toast.LENGTH_SHORT);
            }
        }
    };

    Handler saveConfigHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            if (msg.what == 20000) {
                // A successful save reloads the list, which reopens the wait dialog until the
                // fresh list arrives.
                loadAreas();
            } else {
                // A failed save shows the same "get config failed" message as a failed load.
                mView.get().showToastInfo(StringResourceIds.common_msg_get_cfg_failed, Toast.LENGTH_SHORT);
            }
        }
    };
}
