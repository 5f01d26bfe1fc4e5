/*
 * Storage-management presenter that hands disk formatting, password change and password
 * verification to task objects. It gets their answers back through the listener callbacks it
 * implements. getDiskInfo separately asks a DecodeModel for a string by serial and channel, then
 * shows it or hides the rights display depending on the returned code.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.os.Message;

import app.contract.AccessRightsView;
import app.contract.StorageManagerPresenter;
import com.company.NetSDK.NET_DEV_DISKSTATE;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DecodeApi;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DecodeModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.params.OUT_QueryRights;
import com.mm.android.mobilecommon.mvp.BasePresenter;

public class DiskPresenter<T extends AccessRightsView, M extends DecodeApi> extends
    BasePresenter<T> implements StorageManagerPresenter,
    com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.DiskVerifyTask.OnVerifyListener,
    com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.DiskFormatTask.OnFormatListener {

    private com.mm.android.devicemodule.devicemanager_base.mvp.model.DecodeApi model;
    protected DHBaseHandler handler;

    public DiskPresenter(T view) {
        super(view);
        model = new DecodeModel();
    }

    @Override
    public void formatDisk(int channel, Device device, NET_DEV_DISKSTATE disk) {
        // The presenter is passed as the task's listener, so the outcome comes back through one of
        // its callbacks.
        new com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.DiskFormatTask(
            device, disk, this, channel).execute();
    }

    @Override
    public void setDiskPassword(String oldPSW, String newPSW) {
        // Only the two passwords are given to this task; it gets no device and no listener.
        new com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.DiskPasswordTask
            (oldPSW, newPSW).execute();
    }

    @Override
    public void verifyDiskPassword(Device device, String oldPsw, String newPsw) {
        new com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.DiskVerifyTask(
            device, this).execute(oldPsw, newPsw);
    }

    @Override
    public void getDiskInfo(String sn, Integer channel) {

        // Clears the pending messages of the previous call's handler before replacing it.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                // what 1 carries the text in obj; any other code hides the rights display.
                if (msg.what == 1) {
                    String rightsName = (String) msg.obj;
                    mView.get().showRightsName(rightsName);
                } else {
                    mView.get().hideRights();
                }
            }
        };

        model.fetchDecodedString(sn, channel, handler);
    }

    @Override
    public void onQueryRights(OUT_QueryRights queryRights) {
        // An nErrorCode of 0 shows the returned rights; any other code clears them.
        if(queryRights.nErrorCode == 0) {
            mView.get().showRights(queryRights);
        } else {
            mView.get().clearRights();
        }
    }

    @Override
    public void onCheckResult(Integer result, int deviceType) {
        // A non-zero result shows the count for the device type; zero sets the type instead.
        if (result != 0) {
            mView.get().showRightsCount(deviceType);
        } else {
            mView.get().setRightsType(deviceType);
        }
    }
}
