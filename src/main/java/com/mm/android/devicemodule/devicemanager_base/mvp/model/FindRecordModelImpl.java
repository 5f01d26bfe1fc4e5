/*
 * AccessModel of a cloud door-access device, through the door-access service on an RxThread:
 * open gives what 1 with the result code (10000 opened), the state what 1 with the
 * DoorAccessStatus, the records what 1 with "openRecords".
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessStatus;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.RxThread;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import session.AppManager2;

public class FindRecordModelImpl implements AccessModel {

    private static final int TIMEOUT = 30000;
    /** The service's result code of an opened door. */
    private static final int OPENED = 10000;
    /** No answer from the service. */
    private static final int NO_ANSWER = 9;

    private final RxThread rxThread = new RxThread();

    @Override
    public void openDoor(Device device, Handler handler) {
        run(handler, () -> {
            DeviceEntity entity = device.getCloudDevice();
            if (!AppManager2.getDoorAccessProvider().openDoor(entity.getSN(), entity.getUserName(), entity.getRealPwd(), 0, null, TIMEOUT)) {
                throw new BusinessException(NO_ANSWER);
            }
            handler.obtainMessage(1, OPENED).sendToTarget();
        });
    }

    @Override
    public void queryDoorStatus(Device device, Handler handler) {
        run(handler, () -> {
            DeviceEntity entity = device.getCloudDevice();
            DoorAccessStatus status = AppManager2.getDoorAccessProvider().getDoorAccessStatus(entity.getUserName(), entity.getRealPwd(), entity.getSN(), TIMEOUT);
            if (status == null) {
                throw new BusinessException(NO_ANSWER);
            }
            handler.obtainMessage(1, status).sendToTarget();
        });
    }

    @Override
    public void queryOpenRecords(Device device, Handler handler, int count, int index) {
        findOpenRecords(device, handler, 0, 0, 0, 0, 0, 0, 0, count, index);
    }

    @Override
    public void findOpenRecords(Device device, Handler handler, long startTime, int queryMode, int eventType, int status,
                                int stripType, int streamType, int pauseFlag, int pageCount, int pageIndex) {
        run(handler, () -> {
            // The service takes the day (empty for the latest records) and an offset.
            String day = startTime > 0 ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(startTime)) : "";
            List<DoorAccessCardRecordMessage> messages = AppManager2.getDoorAccessProvider().listDoorCardRecords(device.getCloudDevice(), day, pageIndex, TIMEOUT);
            if (messages == null) {
                throw new BusinessException(NO_ANSWER);
            }
            ArrayList<AccessControlOpenRecord> records = new ArrayList<>();
            for (int i = 0; i < messages.size() && i < pageCount; i++) {
                records.add(new AccessControlOpenRecord(-2)); // the messages name no way of opening
            }
            Message msg = handler.obtainMessage(1);
            Bundle data = new Bundle();
            data.putParcelableArrayList("openRecords", records);
            msg.setData(data);
            msg.sendToTarget();
        });
    }

    /** The service holds no search, so there is nothing to end. */
    @Override
    public void stopFindRecords(long findHandle, Handler handler) {
    }

    private void run(Handler handler, AccessDeviceModel.Task task) {
        AccessDeviceModel.run(rxThread, handler, task);
    }
}
