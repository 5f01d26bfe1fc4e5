/*
 * Starts a record search for one device channel over a time range as a background rxThread task,
 * picking the converter's cloud or local search by device id. The task is built with a null
 * Handler, so results come back only through the RecordConverter's own listener.
 */
package com.mm.android.playmodule.mvp.model;

import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import engine.RecordConverter;

public class PictureQueryModel extends PlayModelImpl implements RecordTimeModel {
    @Override
    public void searchRecordsByTime(final RecordConverter player, final Device device, final int channelId, final NET_TIME startTime, final NET_TIME endTime) {
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(null) {
            @Override
            public void doTask() {
                // ids from 1000000 upward belong to cloud devices
                if (device.getId() >= 1000000) {
                    player.searchCloudRecords(device, channelId, startTime, endTime);
                } else {
                    player.searchLocalRecords(device, channelId, startTime, endTime);
                }
            }
        };
        rxThread.createThread(task);
    }
}
