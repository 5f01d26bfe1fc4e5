/*
 * Lets the user change a device's ring volume level and choose other ring devices to link to it,
 * passing the network calls to RingVolumeModel through Android Handlers. dispatchBundleData or
 * dispatchIntentData must run first. They supply deviceSN, which every model call uses, and
 * aboutedRingList, which getDeviceList reads without a null check. level caches the last level the
 * device accepted.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.contract.LoadingView2;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingVolumeModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.RingVolumeModelBase;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import session.AppManager2;

import java.util.ArrayList;
import java.util.List;

public class RingVolumePresenter<T extends LoadingView2,F extends RingVolumeModelBase> extends BasePresenter<T> implements app.contract.RingVolumeListPresenter {

    private List<String> aboutedRingList;
    /**
     * Starts at 0 and changes only after a successful save, so asking for the level already held
     * makes no call.
     */
    protected int level;

    private String deviceSN;
    /**
     * Built with the no-argument Handler constructor, so it delivers on the looper of the thread
     * that creates the presenter. A what of 20000 counts as saved; every other value counts as
     * failed.
     */
    Handler saveHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            if (msg.what == 20000) {
                mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success, 20000);
                mView.get().showLoadingDone();
            } else {
                mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
            }
        }
    };
    private F dataModel;

    public RingVolumePresenter(T view) {
        super(view);
        dataModel = (F) new RingVolumeModel();
    }

    @Override
    public  void setPageIndex(final int index) {
        // For example, with level 2, setPageIndex(2) returns at once with no dialog, while
        // setPageIndex(1) shows the dialog and calls the model.
        if(level == index) {
            return;
        }else {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait,false);
            Handler pageHandler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    mView.get().hideProgressDialog();
                    if(!mView.get().isViewActive()){// the view may already be detached
                        return;
                    }
                    // A what of 1 with a false result only hides the dialog, with no message.
                    // Other what values show the tip mapped from arg1.
                    if (msg.what == 1) {
                        boolean result = (boolean) msg.obj;
                        if(result){
                            level = index;
                            mView.get().showToastInfo(StringResourceIds.emap_save_success);
                        }
                    } else {
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                    }
                }
            };
            dataModel.setRingLevel(deviceSN,index,pageHandler);
        }
    }

    @Override
    public int getPageCount() {
        // Returns the last level saved through setPageIndex, or 0 before any save.
        return level;
    }

    @Override
    public void selectDevices(List<String> selectedDeviceList) {
        dataModel.saveLinkedRings(deviceSN,selectedDeviceList,saveHandler);
    }

    @Override
    public void dispatchBundleData(Bundle data) {
        super.dispatchBundleData(data);
        if (data != null) {
            deviceSN = data.getString("devSN");
            aboutedRingList = (List<String>) data.getSerializable("aboutedRingList");
        }
    }

    @Override
    public void dispatchIntentData(Intent data) {
        super.dispatchIntentData(data);
        if (data != null) {
            deviceSN = data.getStringExtra("devSN");
            aboutedRingList = (List<String>) data.getSerializableExtra("aboutedRingList");
        }
    }

    @Override
    public List<DeviceEntity> getDeviceList() {
        // Loads the full device list from DeviceDao for the current account's user name before
        // filtering.
        List<DeviceEntity> tempList = DeviceDao.getInstance(AppManager2.getAppService().getContext(), AppManager2.getAccountService().getUsername(3)).getALLDeviceList();
        List<DeviceEntity> deviceListResult = new ArrayList<>();
        for (DeviceEntity device : tempList) {
            // only device types 6 and 24 are offered, minus those already linked
            if ((device.getDeviceType() == 6 || device.getDeviceType() == 24) ) {
                // An empty linked list skips the inner scan. Otherwise a device is kept only when
                // no entry equals its SN: with ["A"], a type 6 device with SN "A" is dropped and
                // one with SN "B" is kept.
                if(aboutedRingList.size() == 0){
                    deviceListResult.add(device);
                }else {
                    boolean flag = false;
                    for(String str: aboutedRingList){
                        if(str.equals(device.getSN())){
                            flag = true;
                        }
                    }
                    if(!flag){
                        deviceListResult.add(device);
                    }
                }

            }
        }
        return deviceListResult;
    }
}
