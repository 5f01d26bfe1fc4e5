/*
 * Reads the door bell references of a device from the cloud on a worker thread and posts the
 * related bells' serials to the handler: what 20000 with the list, or the error code of the
 * BusinessException with no list.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import session.AppManager2;

public class DeviceSnListModelImpl implements DeviceSnListModel {

    @Override
    public void querySnList(final DeviceEntity device, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<DoorBellRefInfo> refs = AppManager2.getSassProvider().listDoorBellRefs(device.getSN(), "", 10000);
                    ArrayList<String> snList = new ArrayList<>();
                    if (refs != null) {
                        for (DoorBellRefInfo ref : refs) {
                            snList.add(ref.getSmallBellId());
                        }
                    }
                    handler.obtainMessage(20000, snList).sendToTarget();
                } catch (BusinessException e) {
                    handler.obtainMessage(e.errorCode).sendToTarget();
                }
            }
        }).start();
    }
}
